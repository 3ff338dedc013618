/*
 * Immutable Wire message describing a rectangle as an origin point plus dimensions, in fields 1
 * and 2. The Builder gathers both, build() hands it to the private constructor, and equals and
 * hashCode combine the two fields in that order.
 */
package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class CPBRect extends Message {

    @ProtoField(tag = 1)
    public final CPBPoint origin;

    @ProtoField(tag = 2)
    public final CPBDimensions dimensions;

    private CPBRect(Builder builder) {
        super(builder);
        this.origin = builder.origin;
        this.dimensions = builder.dimensions;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof CPBRect)) return false;
        CPBRect o = (CPBRect) other;
        return equals(origin, o.origin)
                && equals(dimensions, o.dimensions);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = origin != null ? origin.hashCode() : 0;
            // Fields are folded with multiplier 37, and a null field contributes 0. For example,
            // an origin hashing to 5 and dimensions hashing to 2 give 5 * 37 + 2 = 187.
            result = result * 37 + (dimensions != null ? dimensions.hashCode() : 0);
            // The result is stored in the inherited cache, so later calls skip the work unless the
            // total came out as 0.
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<CPBRect> {

        public CPBPoint origin;

        public CPBDimensions dimensions;

        public Builder() {
            super();
        }

        public Builder(CPBRect message) {
            super(message);
            if (message == null) return;
            this.origin = message.origin;
            this.dimensions = message.dimensions;
        }

        public Builder origin(CPBPoint origin) {
            this.origin = origin;
            return this;
        }

        public Builder dimensions(CPBDimensions dimensions) {
            this.dimensions = dimensions;
            return this;
        }

        @Override
        public CPBRect build() {
            return new CPBRect(this);
        }
    }
}
