/*
 * Represents a 2D point as an immutable Wire message whose x and y are declared as unsigned 32-bit
 * fields and held in Java Integer fields. Points are made through the Builder, compared by both
 * coordinates, and hashed once with the result cached.
 */
package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * A point in a 2D coordinate system
 */
public final class CPBPoint extends Message {

    public static final Integer DEFAULT_X = Integer.valueOf(0);
    public static final Integer DEFAULT_Y = Integer.valueOf(0);

    @ProtoField(tag = 1, type = Message.Datatype.UINT32)
    public final Integer x;

    @ProtoField(tag = 2, type = Message.Datatype.UINT32)
    public final Integer y;

    CPBPoint(CPBPoint.Builder builder) {
        super(builder);
        this.x = builder.x;
        this.y = builder.y;
    }

    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof CPBPoint)) {
            return false;
        }
        CPBPoint o = (CPBPoint) other;
        return equals(this.x, o.x) && equals(this.y, o.y);
    }

    public final int hashCode() {
        // The hash is x*37 + y, with null counting as 0; for x=1, y=2 that is 1*37+2 = 39. The
        // origin (0,0) hashes to 0, which is never treated as cached, so it is recomputed on each
        // call.
        int result = this.hashCode;
        if (result == 0) {
            int hashCode;
            int i;
            if (this.x != null) {
                hashCode = this.x.hashCode();
            } else {
                hashCode = 0;
            }
            i = hashCode * 37;
            if (this.y != null) {
                hashCode = this.y.hashCode();
            } else {
                hashCode = 0;
            }
            result = i + hashCode;
            this.hashCode = result;
        }
        return result;
    }

public static final class Builder extends Message.Builder<CPBPoint> {

    public Integer x;
    public Integer y;

    /**
     * Copies both coordinates from an existing point; null gives an empty builder whose unset
     * coordinates stay null in the built point.
     */
    public Builder(CPBPoint message) {
        super(message);
        if (message != null) {
            this.x = message.x;
            this.y = message.y;
        }
    }

    public final CPBPoint.Builder x(Integer x) {
        this.x = x;
        return this;
    }

    public final CPBPoint.Builder y(Integer y) {
        this.y = y;
        return this;
    }

    public Builder() {
    }

    @Override
    public final CPBPoint build() {
        return new CPBPoint(this);
    }
}
}
