/*
 * Lists queue states as protobuf enum constants whose wire numbers leave gaps between groups.
 * Mapping a number back to a constant must therefore match getValue rather than ordinal: FINISHED
 * has ordinal 11 but value 200.
 */
package com.dorvovan.protobufs;

import com.squareup.wire.ProtoEnum;

public enum CPBReceiptQueueState implements ProtoEnum {
  UNPROCESSED(0),
  ACTIVE(1),

  QUEUE_EMPTY(2),
  NO_PHOTOS(3),

  OCR_QUEUED(9),
  OCR_COMPLETE(10),
  OCR_CORRECTED(11),

  TEMPLATE_MATCHED(20),
  TEMPLATE_CORRECTED(21),

  ABBREVIATIONS_GUESSED(30),
  ABBREVIATIONS_SAVED(31),

  FINISHED(200),
  ERROR(400);

  private final int value;

  private CPBReceiptQueueState(int value) {
    this.value = value;
  }

  @Override public final int getValue() {
    return value;
  }
}
