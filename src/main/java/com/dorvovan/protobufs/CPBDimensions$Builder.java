package com.dorvovan.protobufs;

import com.squareup.wire.Message$Builder;

/**
 * Mutable staging area for CPBDimensions. Nothing here checks that values are non-negative.
 */
public final class CPBDimensions$Builder extends Message$Builder<CPBDimensions> {

  public Integer width;
  public Integer height;

  public CPBDimensions$Builder() {
  }

  /**
   * A null message leaves both fields null.
   */
  public CPBDimensions$Builder(CPBDimensions message) {
    super(message);
    if (message == null) return;
    this.width = message.width;
    this.height = message.height;
  }

  public final CPBDimensions$Builder width(Integer width) {
    this.width = width;
    return this;
  }

  public final CPBDimensions$Builder height(Integer height) {
    this.height = height;
    return this;
  }

  /**
   * No range or presence checks happen here; unset sides stay null.
   */
  @Override
  public final CPBDimensions build() {
    return new CPBDimensions(this);
  }

}
