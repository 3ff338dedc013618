package com.dorvovan.protobufs;

import com.squareup.wire.ProtoEnum;

/**
 * getValue() is the number encoded for each constant. Keep these numbers stable when adding
 * values.
 */
public enum CPBRecipe$Difficulty
    implements ProtoEnum {
  BEGINNER(0),
  INTERMEDIATE(1),
  ADVANCED(2);

  private final int value;

  private CPBRecipe$Difficulty(int value) {
    this.value = value;
  }

  @Override
  public final int getValue() {
    return value;
  }
}
