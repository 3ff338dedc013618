package com.dorvovan.protobufs;

import com.squareup.wire.ProtoEnum;

/**
 * getValue() is the encoded number. PUBLISHED is 0 and is CPBRecipe's default publish state.
 */
public enum CPBRecipe$PublishState
    implements ProtoEnum {
  PUBLISHED(0),
  PRIVATE(1),
  DRAFT(2),
  REVIEW(3);

  private final int value;

  private CPBRecipe$PublishState(int value) {
    this.value = value;
  }

  @Override
  public final int getValue() {
    return value;
  }
}
