package com.dorvovan.protobufs;

import com.squareup.wire.Message$Builder;

/**
 * bounds keeps the OCRBox reference as given, and the built message holds that same immutable
 * instance.
 */
public final class OCRScannedString$Builder extends Message$Builder<OCRScannedString> {
    public OCRBox bounds;
    public String contents;

    public OCRScannedString$Builder() {
    }

    /**
     * A null message leaves both fields null. Otherwise contents and bounds are copied for editing
     * before build().
     */
    public OCRScannedString$Builder(OCRScannedString message) {
        super(message);
        if (message != null) {
            this.contents = message.contents;
            this.bounds = message.bounds;
        }
    }

    public final OCRScannedString$Builder contents(String value) {
        this.contents = value;
        return this;
    }

    public final OCRScannedString$Builder bounds(OCRBox value) {
        this.bounds = value;
        return this;
    }

    @Override
    public final OCRScannedString build() {
        return new OCRScannedString(this);
    }
}
