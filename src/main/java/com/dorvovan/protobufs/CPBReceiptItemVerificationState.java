/*
 * Lists verification states as protobuf enum constants whose wire numbers 0 to 3 match declaration
 * order.
 */
package com.dorvovan.protobufs;

import com.squareup.wire.ProtoEnum;

public enum CPBReceiptItemVerificationState implements ProtoEnum {
  NOT_REQUESTED(0),
  PENDING(1),
  SKIPPED(2),
  VERIFIED(3);

  private final int value;

  private CPBReceiptItemVerificationState(int value) {
    this.value = value;
  }

  @Override public final int getValue() {
    return value;
  }
}
