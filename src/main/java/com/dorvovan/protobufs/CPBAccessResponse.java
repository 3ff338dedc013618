/*
 * Wire protobuf message carrying one request State as an enum field, built through the nested
 * Builder.
 */
package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.ENUM;

public final class CPBAccessResponse extends Message {

  /**
   * UNDEFINED, with value 0, is the default; the constructor does not fill it in, so an unset
   * state stays null.
   */
  public static final CPBAccessRequest.State DEFAULT_STATE = CPBAccessRequest.State.UNDEFINED;

  @ProtoField(tag = 1, type = ENUM)
  public final CPBAccessRequest.State state;

  CPBAccessResponse(Builder builder) {
    super(builder);
    this.state = builder.state;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CPBAccessResponse)) return false;
    CPBAccessResponse o = (CPBAccessResponse) other;
    return equals(state, o.state);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    // Uses the enum constant's identity hash, which is stable only within one process run, so
    // these hashes should not be stored.
    return result != 0 ? result : (hashCode = state != null ? state.hashCode() : 0);
  }

  public static final class Builder extends Message.Builder<CPBAccessResponse> {

    public CPBAccessRequest.State state;

    public Builder() {
    }

    public Builder(CPBAccessResponse message) {
      super(message);
      if (message == null) return;
      this.state = message.state;
    }

    /**
     * The setter returns the builder so calls can chain before build().
     */
    public final Builder state(CPBAccessRequest.State state) {
      this.state = state;
      return this;
    }

    @Override
    public final CPBAccessResponse build() {
      return new CPBAccessResponse(this);
    }
  }
}
