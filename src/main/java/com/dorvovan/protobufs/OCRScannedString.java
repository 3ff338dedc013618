/*
 * Immutable Wire protobuf message that pairs scanned text contents at tag 1 with an optional
 * nested OCRBox at tag 2. Builder setters collect the two values, and build() hands the builder to
 * the package-private constructor, which copies them into final fields. Equality and hashing
 * delegate to OCRBox for the bounds. Two messages are therefore equal only when their contents
 * match and their boxes' label and rectangle match as well.
 */
package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class OCRScannedString extends Message {
    public static final String DEFAULT_CONTENTS = "";
    @ProtoField(tag = 2)
    public final OCRBox bounds;
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String contents;

    OCRScannedString(OCRScannedString.Builder builder) {
        super(builder);
        this.contents = builder.contents;
        this.bounds = builder.bounds;
    }

    @Override
    public final boolean equals(Object other) {
        boolean same = true;
        if (other == this) {
            return true;
        }
        if (!(other instanceof OCRScannedString)) {
            return false;
        }
        OCRScannedString o = (OCRScannedString) other;
        if (!(equals(this.contents, o.contents) && equals(this.bounds, o.bounds))) {
            same = false;
        }
        return same;
    }

    @Override
    public final int hashCode() {
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        int boundsHash = 0;
        int hashCode = this.contents != null ? this.contents.hashCode() : 0;
        if (this.bounds != null) {
            boundsHash = this.bounds.hashCode();
        }
        // The hash is the contents hash times 37 plus the OCRBox hash, with nulls counting as 0.
        // With both fields null the result is 0, which is never cached and is recomputed on every
        // call.
        result = (hashCode * 37) + boundsHash;
        this.hashCode = result;
        return result;
    }

public static final class Builder extends Message.Builder<OCRScannedString> {
    public OCRBox bounds;
    public String contents;

    public Builder() {
    }

    public Builder(OCRScannedString message) {
        super(message);
        if (message != null) {
            this.contents = message.contents;
            this.bounds = message.bounds;
        }
    }

    public final OCRScannedString.Builder contents(String value) {
        this.contents = value;
        return this;
    }

    public final OCRScannedString.Builder bounds(OCRBox value) {
        // The built message keeps this same OCRBox reference rather than a copy; sharing is
        // harmless because OCRBox fields are final.
        this.bounds = value;
        return this;
    }

    @Override
    public final OCRScannedString build() {
        return new OCRScannedString(this);
    }
}
}
