/*
 * Immutable Wire message holding a width and a height, built through the nested Builder, which
 * copies its two Integer fields into final fields on build(). Unset fields stay null rather than
 * taking the zero defaults. equals compares both values, and hashCode caches the combined result.
 */
package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class CPBDimensions extends Message {

  public static final Integer DEFAULT_WIDTH = 0;
  public static final Integer DEFAULT_HEIGHT = 0;

  /**
   * Encoded as UINT32 but held in a signed Integer, so a wire value above Integer.MAX_VALUE shows
   * up negative in Java.
   */
  @ProtoField(tag = 1, type = Message.Datatype.UINT32)
  public final Integer width;

  @ProtoField(tag = 2, type = Message.Datatype.UINT32)
  public final Integer height;

  CPBDimensions(CPBDimensions.Builder builder) {
    super(builder);
    this.width = builder.width;
    this.height = builder.height;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CPBDimensions)) return false;
    CPBDimensions o = (CPBDimensions) other;
    return equals(width, o.width)
        && equals(height, o.height);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = width != null ? width.hashCode() : 0;
      // Example: width 3 and height 4 give 3 * 37 + 4 = 115.
      result = result * 37 + (height != null ? height.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }


public static final class Builder extends Message.Builder<CPBDimensions> {

  public Integer width;
  public Integer height;

  public Builder() {
  }

  public Builder(CPBDimensions message) {
    super(message);
    if (message == null) return;
    this.width = message.width;
    this.height = message.height;
  }

  public final CPBDimensions.Builder width(Integer width) {
    this.width = width;
    return this;
  }

  public final CPBDimensions.Builder height(Integer height) {
    this.height = height;
    return this;
  }

  @Override
  public final CPBDimensions build() {
    return new CPBDimensions(this);
  }

}
}
