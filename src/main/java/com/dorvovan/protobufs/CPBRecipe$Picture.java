package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.Message$Datatype;
import com.squareup.wire.ProtoField;

/**
 * Image entry holding a url and an order. Unset fields are null and are read through the DEFAULT_
 * constants.
 */
public final class CPBRecipe$Picture extends Message {

  public static final String DEFAULT_URL = "";
  public static final Integer DEFAULT_ORDER = 0;

  @ProtoField(tag = 1, type = Message$Datatype.STRING)
  public final String url;

  @ProtoField(tag = 2, type = Message$Datatype.UINT32)
  public final Integer order;

  CPBRecipe$Picture(CPBRecipe$Picture$Builder builder) {
    super(builder);
    this.url = builder.url;
    this.order = builder.order;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof CPBRecipe$Picture)) {
      return false;
    }
    CPBRecipe$Picture o = (CPBRecipe$Picture) other;
    return equals(url, o.url)
        && equals(order, o.order);
  }

  /**
   * Worked example: with url unset and order 2, the hash is 0 * 37 + 2 = 2, which is then cached.
   */
  @Override
  public final int hashCode() {
    int result = hashCode;
    return result != 0 ? result : (hashCode = (url != null ? url.hashCode() : 0) * 37
        + (order != null ? order.hashCode() : 0));
  }
}
