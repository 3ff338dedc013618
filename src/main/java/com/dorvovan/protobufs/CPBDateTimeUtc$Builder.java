package com.dorvovan.protobufs;

import com.squareup.wire.Message$Builder;

/**
 * Mutable staging area for CPBDateTimeUtc.
 */
public final class CPBDateTimeUtc$Builder extends Message$Builder<CPBDateTimeUtc> {

  public String dt;

  public CPBDateTimeUtc$Builder() {
  }

  public CPBDateTimeUtc$Builder(CPBDateTimeUtc message) {
    super(message);
    if (message == null) return;
    this.dt = message.dt;
  }

  public final CPBDateTimeUtc$Builder dt(String dt) {
    this.dt = dt;
    return this;
  }

  /**
   * No validation happens here, so a missing dt stays null.
   */
  @Override
  public final CPBDateTimeUtc build() {
    return new CPBDateTimeUtc(this);
  }

}
