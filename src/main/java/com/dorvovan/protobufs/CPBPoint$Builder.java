package com.dorvovan.protobufs;

import com.squareup.wire.Message$Builder;

public final class CPBPoint$Builder extends Message$Builder<CPBPoint> {

    public Integer x;
    public Integer y;

    /**
     * A null message starts an empty builder. x and y stay null until set, and build() keeps them
     * null.
     */
    public CPBPoint$Builder(CPBPoint message) {
        super(message);
        if (message != null) {
            this.x = message.x;
            this.y = message.y;
        }
    }

    public final CPBPoint$Builder x(Integer x) {
        this.x = x;
        return this;
    }

    public final CPBPoint$Builder y(Integer y) {
        this.y = y;
        return this;
    }

    public CPBPoint$Builder() {
    }

    @Override
    public final CPBPoint build() {
        return new CPBPoint(this);
    }
}
