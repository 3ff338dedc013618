package com.dorvovan.protobufs;

import com.squareup.wire.Message$Builder;

/**
 * Each setter returns this so calls can be chained. build() checks nothing and copies the fields
 * as they stand.
 */
public final class OCRBox$Builder extends Message$Builder<OCRBox> {
    public String label;
    public String rectangle;

    public OCRBox$Builder() {
    }

    /**
     * A null message yields an empty builder.
     */
    public OCRBox$Builder(OCRBox message) {
        super(message);
        if (message != null) {
            this.label = message.label;
            this.rectangle = message.rectangle;
        }
    }

    public final OCRBox$Builder label(String value) {
        this.label = value;
        return this;
    }

    public final OCRBox$Builder rectangle(String value) {
        this.rectangle = value;
        return this;
    }

    @Override
    public final OCRBox build() {
        return new OCRBox(this);
    }
}
