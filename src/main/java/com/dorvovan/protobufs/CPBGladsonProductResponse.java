/*
 * Wraps a single optional product at tag 1 as an immutable Wire message, with the same builder
 * flow and delegated equality as the request type. Because of the instanceof check in equals, a
 * response and a request wrapping the same product are never equal.
 */
package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class CPBGladsonProductResponse extends Message {

    @ProtoField(tag = 1)
    public final CPBGladsonProduct product;

    CPBGladsonProductResponse(CPBGladsonProductResponse.Builder builder) {
        super(builder);
        this.product = builder.product;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof CPBGladsonProductResponse)) return false;
        CPBGladsonProductResponse o = (CPBGladsonProductResponse)other;
        return equals(product, o.product);
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        return result != 0 ? result : (hashCode = product != null ? product.hashCode() : 0);
    }


public static final class Builder extends Message.Builder<CPBGladsonProductResponse> {

  public CPBGladsonProduct product;

  public Builder() {
  }

  /**
   * The nested product is taken by reference, so the builder and the source response share the
   * same product object; a null message leaves an empty builder.
   */
  public Builder(CPBGladsonProductResponse message) {
    super(message);
    if (message == null) return;
    this.product = message.product;
  }

  public final CPBGladsonProductResponse.Builder product(CPBGladsonProduct product) {
    this.product = product;
    return this;
  }

  @Override public final CPBGladsonProductResponse build() {
    return new CPBGladsonProductResponse(this);
  }
}
}
