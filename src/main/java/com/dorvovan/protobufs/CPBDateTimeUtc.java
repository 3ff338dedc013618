/*
 * Immutable Wire message wrapping one string field, dt, set through the nested Builder and copied
 * in by build(). The string is kept as given, with no parsing or format check, and an unset dt
 * stays null rather than DEFAULT_DT.
 */
package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class CPBDateTimeUtc extends Message {

  public static final String DEFAULT_DT = "";

  @ProtoField(tag = 1, type = Message.Datatype.STRING)
  public final String dt;

  CPBDateTimeUtc(CPBDateTimeUtc.Builder builder) {
    super(builder);
    this.dt = builder.dt;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CPBDateTimeUtc)) return false;
    CPBDateTimeUtc o = (CPBDateTimeUtc) other;
    return equals(dt, o.dt);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    // A null dt hashes to 0, which leaves the cache at 0, so the hash is recomputed on each call.
    if (result == 0) {
      result = dt != null ? dt.hashCode() : 0;
      hashCode = result;
    }
    return result;
  }


public static final class Builder extends Message.Builder<CPBDateTimeUtc> {

  public String dt;

  public Builder() {
  }

  public Builder(CPBDateTimeUtc message) {
    super(message);
    if (message == null) return;
    this.dt = message.dt;
  }

  public final CPBDateTimeUtc.Builder dt(String dt) {
    this.dt = dt;
    return this;
  }

  @Override
  public final CPBDateTimeUtc build() {
    return new CPBDateTimeUtc(this);
  }

}
}
