/*
 * Wire protobuf message with an email address and an access token as two optional strings, made
 * through the nested Builder. It also defines the State enum that CPBAccessResponse uses to report
 * the outcome of an access request.
 */
package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoEnum;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.STRING;

public final class CPBAccessRequest extends Message {

  /**
   * Empty-string defaults; the constructor leaves unset fields null instead of using these.
   */
  public static final String DEFAULT_EMAIL = "";
  public static final String DEFAULT_ACCESS_TOKEN = "";

  @ProtoField(tag = 1, type = STRING)
  public final String email;

  @ProtoField(tag = 2, type = STRING)
  public final String access_token;

  CPBAccessRequest(Builder builder) {
    super(builder);
    this.email = builder.email;
    this.access_token = builder.access_token;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CPBAccessRequest)) return false;
    CPBAccessRequest o = (CPBAccessRequest) other;
    return equals(email, o.email)
        && equals(access_token, o.access_token);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    // Computed once and cached: email's hash times 37 plus the token's hash, with each null
    // counting as 0. With both fields null the result is 0, so it is recomputed on each call.
    if (result == 0) {
      result = email != null ? email.hashCode() : 0;
      result = result * 37 + (access_token != null ? access_token.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<CPBAccessRequest> {

    public String email;
    public String access_token;

    public Builder() {
    }

    public Builder(CPBAccessRequest message) {
      super(message);
      if (message == null) return;
      this.email = message.email;
      this.access_token = message.access_token;
    }

    public final Builder email(String email) {
      this.email = email;
      return this;
    }

    public final Builder access_token(String access_token) {
      this.access_token = access_token;
      return this;
    }

    @Override
    public final CPBAccessRequest build() {
      return new CPBAccessRequest(this);
    }
  }

  /**
   * Each constant carries its wire number through getValue(). Those numbers are what get encoded,
   * so changing one would misread messages written before the change.
   */
  public enum State implements ProtoEnum {
    UNDEFINED(0),
    QUEUED(1),
    APPROVED(2),
    ALREADY_USER(3),
    DENIED(4);

    private final int value;

    private State(int value) {
      this.value = value;
    }

    @Override public final int getValue() {
      return value;
    }
  }
}
