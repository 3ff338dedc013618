/*
 * Immutable Wire protobuf message with a UTC start time and two int32 counts, made through its
 * nested Builder; the constructor copies the builder's fields, so later builder changes do not
 * reach a built message.
 */
package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;

public final class CPBAccessApproval extends Message {

  /**
   * Defaults for the int fields; the constructor does not apply them, so unset fields stay null.
   */
  public static final Integer DEFAULT_DAILY_TOTAL = 0;
  public static final Integer DEFAULT_GRANTED = 0;

  @ProtoField(tag = 1)
  public final CPBDateTimeUtc start;

  @ProtoField(tag = 2, type = INT32)
  public final Integer daily_total;

  @ProtoField(tag = 3, type = INT32)
  public final Integer granted;

  CPBAccessApproval(Builder builder) {
    super(builder);
    this.start = builder.start;
    this.daily_total = builder.daily_total;
    this.granted = builder.granted;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CPBAccessApproval)) return false;
    CPBAccessApproval o = (CPBAccessApproval) other;
    return equals(start, o.start)
        && equals(daily_total, o.daily_total)
        && equals(granted, o.granted);
  }

  @Override
  public final int hashCode() {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed. With
    // start null, daily_total 3 and granted 1 the result is 0*37+3 = 3, then 3*37+1 = 112. A
    // message whose fields are all null hashes to 0 and is recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = start != null ? start.hashCode() : 0;
      result = result * 37 + (daily_total != null ? daily_total.hashCode() : 0);
      result = result * 37 + (granted != null ? granted.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<CPBAccessApproval> {

    public CPBDateTimeUtc start;
    public Integer daily_total;
    public Integer granted;

    public Builder() {
    }

    /**
     * Copies a built message's fields for editing; a null message leaves an empty builder.
     */
    public Builder(CPBAccessApproval message) {
      super(message);
      if (message == null) return;
      this.start = message.start;
      this.daily_total = message.daily_total;
      this.granted = message.granted;
    }

    public final Builder start(CPBDateTimeUtc start) {
      this.start = start;
      return this;
    }

    public final Builder daily_total(Integer daily_total) {
      this.daily_total = daily_total;
      return this;
    }

    public final Builder granted(Integer granted) {
      this.granted = granted;
      return this;
    }

    @Override
    public final CPBAccessApproval build() {
      return new CPBAccessApproval(this);
    }
  }
}
