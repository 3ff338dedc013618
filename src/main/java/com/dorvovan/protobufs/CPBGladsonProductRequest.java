/*
 * Wraps a single optional product at tag 1 as an immutable Wire message, built through its nested
 * Builder in the same way as the product itself. Equality and hashing delegate entirely to the
 * wrapped product, so two requests are equal when their products are equal or both are absent.
 */
package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class CPBGladsonProductRequest extends Message {

    @ProtoField(tag = 1)
    public final CPBGladsonProduct product;

    CPBGladsonProductRequest(CPBGladsonProductRequest.Builder builder) {
        super(builder);
        this.product = builder.product;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof CPBGladsonProductRequest)) return false;
        CPBGladsonProductRequest o = (CPBGladsonProductRequest)other;
        return equals(product, o.product);
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        // An absent product hashes to 0, which is also the "not computed" marker, so that case is
        // recomputed on each call; it costs only one null check.
        return result != 0 ? result : (hashCode = product != null ? product.hashCode() : 0);
    }


public static final class Builder extends Message.Builder<CPBGladsonProductRequest> {

    public CPBGladsonProduct product;

    public Builder() {
    }

    public Builder(CPBGladsonProductRequest message) {
        super(message);
        if (message == null) return;
        this.product = message.product;
    }

    public final CPBGladsonProductRequest.Builder product(CPBGladsonProduct product) {
        this.product = product;
        return this;
    }

    @Override public final CPBGladsonProductRequest build() {
        return new CPBGladsonProductRequest(this);
    }
}
}
