package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.Message$Label;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * Products sit under repeated tag 1, one entry per element. Both equals and hashCode depend on
 * element order.
 */
public final class CPBGladsonProductsResponse extends Message {

  public static final List<CPBGladsonProduct> DEFAULT_PRODUCTS = Collections.emptyList();

  @ProtoField(tag = 1, label = Message$Label.REPEATED)
  public final List<CPBGladsonProduct> products;

  CPBGladsonProductsResponse(CPBGladsonProductsResponse$Builder builder) {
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
    // A null list hashes to 1, the same as an empty list's hashCode, so both forms hash alike.
    return result != 0 ? result : (hashCode = products != null ? products.hashCode() : 1);
  }

}
