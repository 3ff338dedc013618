package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.Message$Datatype;
import com.squareup.wire.ProtoField;

/**
 * Immutable asset entry of a recipe. Unset fields are null and are read through the DEFAULT_
 * constants.
 */
public final class CPBRecipe$Asset extends Message {

  public static final String DEFAULT_CONTENT_TYPE = "";
  public static final String DEFAULT_URL = "";
  public static final Integer DEFAULT_ORDER = 0;

  @ProtoField(tag = 1, type = Message$Datatype.STRING)
  public final String url;

  @ProtoField(tag = 2, type = Message$Datatype.UINT32)
  public final Integer order;

  @ProtoField(tag = 3, type = Message$Datatype.STRING)
  public final String content_type;

  CPBRecipe$Asset(CPBRecipe$Asset$Builder builder) {
    super(builder);
    this.url = builder.url;
    this.order = builder.order;
    this.content_type = builder.content_type;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof CPBRecipe$Asset)) {
      return false;
    }
    CPBRecipe$Asset o = (CPBRecipe$Asset) other;
    return equals(url, o.url)
        && equals(order, o.order)
        && equals(content_type, o.content_type);
  }

  /**
   * Worked example: with url and content_type unset and order 3, the hash is (0 * 37 + 3) * 37 + 0
   * = 111. A result of 0 is never cached.
   */
  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = url != null ? url.hashCode() : 0;
      result = result * 37 + (order != null ? order.hashCode() : 0);
      result = result * 37 + (content_type != null ? content_type.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
