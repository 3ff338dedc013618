package com.dorvovan.protobufs;

import com.squareup.wire.ProtoEnum;

/**
 * Zero is the default; wire numbers must stay fixed once sent.
 */
public enum CPBDataError$DataType implements ProtoEnum {

  UNKNOWN_DATETYPE(0),

  EMAIL(1),
  PASSWORD(2);

  private final int value;

  CPBDataError$DataType(int value) {
    this.value = value;
  }

  @Override
  public final int getValue() {
    return value;
  }

}
