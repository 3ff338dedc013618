package com.dorvovan.protobufs;

import com.squareup.wire.ProtoEnum;

/**
 * getValue() is the number that gets encoded. FREE is 0 and is the default instruction type.
 */
public enum CPBRecipe$Instruction$Type
    implements ProtoEnum {
  FREE(0),
  BUSY(1),
  TRICE(2);

  private final int value;

  private CPBRecipe$Instruction$Type(int value) {
    this.value = value;
  }

  @Override
  public final int getValue() {
    return value;
  }
}
