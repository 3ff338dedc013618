/*
 * Lists recipe instruction states as protobuf enum constants numbered 0 to 2 in declaration order.
 */
package com.dorvovan.protobufs;

import com.squareup.wire.ProtoEnum;

public enum CPBRecipeInstructionState implements ProtoEnum {
  FREE(0),
  BUSY(1),
  TRICE(2);

  private final int value;

  private CPBRecipeInstructionState(int value) {
    this.value = value;
  }

  @Override public final int getValue() {
    return value;
  }
}
