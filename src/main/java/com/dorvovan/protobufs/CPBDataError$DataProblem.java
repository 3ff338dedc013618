package com.dorvovan.protobufs;

import com.squareup.wire.ProtoEnum;

/**
 * Each value is the wire number, so existing values must not be renumbered.
 */
public enum CPBDataError$DataProblem implements ProtoEnum {

  UNKNOWN(0),
  MISSING(1),
  INVALID(2),
  INCORRECT(3),
  IN_USE(4),
  NOT_FOUND(5);

  private final int value;

  CPBDataError$DataProblem(int value) {
    this.value = value;
  }

  @Override
  public final int getValue() {
    return value;
  }

}
