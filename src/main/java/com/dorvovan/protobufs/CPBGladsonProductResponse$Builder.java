package com.dorvovan.protobufs;

import com.squareup.wire.Message$Builder;

public final class CPBGladsonProductResponse$Builder extends Message$Builder<CPBGladsonProductResponse> {

  public CPBGladsonProduct product;

  public CPBGladsonProductResponse$Builder() {
  }

  /**
   * A null message leaves product null. Otherwise the product reference is shared rather than
   * rebuilt.
   */
  public CPBGladsonProductResponse$Builder(CPBGladsonProductResponse message) {
    super(message);
    if (message == null) return;
    this.product = message.product;
  }

  public final CPBGladsonProductResponse$Builder product(CPBGladsonProduct product) {
    this.product = product;
    return this;
  }

  @Override public final CPBGladsonProductResponse build() {
    return new CPBGladsonProductResponse(this);
  }
}
