/*
 * Immutable Wire protobuf message that holds two optional strings: a label at tag 1 and a
 * rectangle at tag 2. Callers set values through the nested Builder's chained setters, and build()
 * hands the builder to the package-private constructor, which copies both values into final
 * fields. Equality needs both fields to match under a null-aware comparison. The hash is worked
 * out once and kept in the inherited hashCode field.
 */
package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class OCRBox extends Message {
    public static final String DEFAULT_LABEL = "";
    public static final String DEFAULT_RECTANGLE = "";
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String label;
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String rectangle;

    OCRBox(OCRBox.Builder builder) {
        super(builder);
        this.label = builder.label;
        this.rectangle = builder.rectangle;
    }

    @Override
    public final boolean equals(Object other) {
        boolean same = true;
        if (other == this) {
            return true;
        }
        if (!(other instanceof OCRBox)) {
            return false;
        }
        OCRBox o = (OCRBox) other;
        if (!(equals(this.label, o.label) && equals(this.rectangle, o.rectangle))) {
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
        int rectangleHash = 0;
        int hashCode = this.label != null ? this.label.hashCode() : 0;
        if (this.rectangle != null) {
            rectangleHash = this.rectangle.hashCode();
        }
        // The hash is the label hash times 37 plus the rectangle hash, with a null counting as 0.
        // For example, label null and rectangle null give 0, which reads as not cached and so is
        // recomputed on each call.
        result = (hashCode * 37) + rectangleHash;
        this.hashCode = result;
        return result;
    }

public static final class Builder extends Message.Builder<OCRBox> {
    public String label;
    public String rectangle;

    public Builder() {
    }

    public Builder(OCRBox message) {
        super(message);
        // A null message leaves both label and rectangle null on the new builder.
        if (message != null) {
            this.label = message.label;
            this.rectangle = message.rectangle;
        }
    }

    public final OCRBox.Builder label(String value) {
        this.label = value;
        return this;
    }

    public final OCRBox.Builder rectangle(String value) {
        this.rectangle = value;
        return this;
    }

    @Override
    public final OCRBox build() {
        return new OCRBox(this);
    }
}
}
