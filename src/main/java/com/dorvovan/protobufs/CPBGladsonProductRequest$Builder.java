package com.dorvovan.protobufs;

import com.squareup.wire.Message$Builder;

public final class CPBGladsonProductRequest$Builder extends Message$Builder<CPBGladsonProductRequest> {

    public CPBGladsonProduct product;

    public CPBGladsonProductRequest$Builder() {
    }

    /**
     * A null message gives an empty builder. Otherwise the product reference is shared, since its
     * fields are final.
     */
    public CPBGladsonProductRequest$Builder(CPBGladsonProductRequest message) {
        super(message);
        if (message == null) return;
        this.product = message.product;
    }

    public final CPBGladsonProductRequest$Builder product(CPBGladsonProduct product) {
        this.product = product;
        return this;
    }

    @Override public final CPBGladsonProductRequest build() {
        return new CPBGladsonProductRequest(this);
    }
}
