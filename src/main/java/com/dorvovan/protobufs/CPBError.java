/*
 * Immutable Wire message describing an error as a Type code plus a free-text message, built
 * through the nested Builder. build() copies both builder fields as they are, so unset fields stay
 * null and DEFAULT_TYPE and DEFAULT_MESSAGE are not applied here. equals compares both fields, and
 * hashCode caches their combined hash in the field inherited from Message.
 */
package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import com.squareup.wire.ProtoEnum;

public final class CPBError extends Message {

  public static final String DEFAULT_MESSAGE = "";
  public static final CPBError.Type DEFAULT_TYPE = CPBError.Type.UNKNOWN;

  @ProtoField(tag = 1, type = Message.Datatype.ENUM)
  public final CPBError.Type type;

  @ProtoField(tag = 2, type = Message.Datatype.STRING)
  public final String message;

  CPBError(CPBError.Builder builder) {
    super(builder);
    this.type = builder.type;
    this.message = builder.message;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CPBError)) return false;
    CPBError o = (CPBError) other;
    return equals(type, o.type)
        && equals(message, o.message);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = type != null ? type.hashCode() : 0;
      result = result * 37 + (message != null ? message.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }


public static final class Builder extends Message.Builder<CPBError> {

  public CPBError.Type type;
  public String message;

  public Builder() {
  }

  public Builder(CPBError message) {
    super(message);
    if (message == null) return;
    this.type = message.type;
    // Here message is the source CPBError parameter, so message.message is its text field.
    this.message = message.message;
  }

  public final CPBError.Builder type(CPBError.Type type) {
    this.type = type;
    return this;
  }

  public final CPBError.Builder message(String message) {
    this.message = message;
    return this;
  }

  @Override
  public final CPBError build() {
    return new CPBError(this);
  }

}

public enum Type implements ProtoEnum {

  /**
   * Wire numbers are grouped by subject: 10 to 13 for email, 20 to 23 for password and 30 for
   * version; the numbers, not the declaration order, are what go on the wire.
   */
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

  Type(int value) {
    this.value = value;
  }

  @Override
  public final int getValue() {
    return value;
  }

}
}
