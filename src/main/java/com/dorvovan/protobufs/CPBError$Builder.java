package com.dorvovan.protobufs;

import com.squareup.wire.Message$Builder;

/**
 * Mutable staging area for CPBError.
 */
public final class CPBError$Builder extends Message$Builder<CPBError> {

  public CPBError$Type type;
  public String message;

  public CPBError$Builder() {
  }

  /**
   * The parameter shadows the message field, hence the explicit this and message prefixes.
   */
  public CPBError$Builder(CPBError message) {
    super(message);
    if (message == null) return;
    this.type = message.type;
    this.message = message.message;
  }

  public final CPBError$Builder type(CPBError$Type type) {
    this.type = type;
    return this;
  }

  public final CPBError$Builder message(String message) {
    this.message = message;
    return this;
  }

  /**
   * Unset type or message stay null in the built error.
   */
  @Override
  public final CPBError build() {
    return new CPBError(this);
  }

}
