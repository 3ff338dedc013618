package com.dorvovan.protobufs;

import com.squareup.wire.Message$Builder;

import java.util.List;

public final class CPBGladsonProductsResponse$Builder extends Message$Builder<CPBGladsonProductsResponse> {

  public List<CPBGladsonProduct> products;

  public CPBGladsonProductsResponse$Builder() {
  }

  public CPBGladsonProductsResponse$Builder(CPBGladsonProductsResponse message) {
    super(message);
    if (message == null) return;
    this.products = CPBGladsonProductsResponse.copyOf(message.products);
  }

  /**
   * Only this setter applies checkForNulls. Writing the public products field directly skips it,
   * and build() takes whatever list is there.
   */
  public final CPBGladsonProductsResponse$Builder products(List<CPBGladsonProduct> products) {
    this.products = checkForNulls(products);
    return this;
  }

  @Override public final CPBGladsonProductsResponse build() {
    return new CPBGladsonProductsResponse(this);
  }
}
