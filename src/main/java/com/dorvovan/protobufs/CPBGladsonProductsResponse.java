/*
 * Carries zero or more products as repeated tag 1, each element encoded as its own nested message
 * in list order. The Builder collects the list, and build freezes it through immutableCopyOf.
 * equals and hashCode cover that single list.
 */
package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class CPBGladsonProductsResponse extends Message {

  public static final List<CPBGladsonProduct> DEFAULT_PRODUCTS = Collections.emptyList();

  @ProtoField(tag = 1, label = Message.Label.REPEATED)
  public final List<CPBGladsonProduct> products;

  CPBGladsonProductsResponse(CPBGladsonProductsResponse.Builder builder) {
    super(builder);
    this.products = immutableCopyOf(builder.products);
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CPBGladsonProductsResponse)) return false;
    CPBGladsonProductsResponse o = (CPBGladsonProductsResponse)other;
    return equals(products, o.products);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    // A null list adds 1, and an empty list also hashes to 1 under the List contract, so both give
    // 1, which is never 0 and therefore stays cached.
    return result != 0 ? result : (hashCode = products != null ? products.hashCode() : 1);
  }


public static final class Builder extends Message.Builder<CPBGladsonProductsResponse> {

  public List<CPBGladsonProduct> products;

  public Builder() {
  }

  public Builder(CPBGladsonProductsResponse message) {
    super(message);
    if (message == null) return;
    this.products = CPBGladsonProductsResponse.copyOf(message.products);
  }

  public final CPBGladsonProductsResponse.Builder products(List<CPBGladsonProduct> products) {
    // checkForNulls is applied before storing, as with every repeated field in these messages.
    this.products = checkForNulls(products);
    return this;
  }

  @Override public final CPBGladsonProductsResponse build() {
    return new CPBGladsonProductsResponse(this);
  }
}
}
