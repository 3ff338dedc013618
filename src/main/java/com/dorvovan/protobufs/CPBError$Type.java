package com.dorvovan.protobufs;

import com.squareup.wire.ProtoEnum;

/**
 * Codes are grouped by tens: email 10s, password 20s, version 30.
 */
public enum CPBError$Type implements ProtoEnum {

  UNKNOWN(0),
  GENERAL(1),

  INVALID_EMAIL(10),
  EMAIL_NOT_FOUND(11),
  EMAIL_ALREADY_EXISTS(12),
  MISSING_EMAIL(13),

  INCORRECT_PASSWORD(20),
  MISSING_PASSWORD(21),
  PASSWORD_TOO_SHORT(22),
  PASSWORD_TOO_LONG(23),

  VERSION_MISMATCH(30);

  private final int value;

  CPBError$Type(int value) {
    this.value = value;
  }

  @Override
  public final int getValue() {
    return value;
  }

}
