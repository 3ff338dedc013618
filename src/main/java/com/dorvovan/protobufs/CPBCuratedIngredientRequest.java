/*
 * Wire message wrapping one embedded CPBCuratedIngredient in field state, built through its nested
 * Builder either from scratch or from an existing request. Equality and hashing depend only on
 * state, and instanceof keeps a request from ever equaling a response that carries the same state.
 */
package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class CPBCuratedIngredientRequest extends Message {

  @ProtoField(tag = 1)
  public final CPBCuratedIngredient state;

  CPBCuratedIngredientRequest(CPBCuratedIngredientRequest.Builder builder) {
    super(builder);
    this.state = builder.state;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CPBCuratedIngredientRequest)) return false;
    CPBCuratedIngredientRequest o = (CPBCuratedIngredientRequest) other;
    return equals(state, o.state);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    // Returns the cached value when it is nonzero, otherwise stores the hash of state. A null
    // state yields 0, which leaves the cache empty.
    return result != 0 ? result : (hashCode = state != null ? state.hashCode() : 0);
  }

public static final class Builder extends Message.Builder<CPBCuratedIngredientRequest> {

  public CPBCuratedIngredient state;

  public Builder() {
  }

  public Builder(CPBCuratedIngredientRequest message) {
    super(message);
    if (message == null) return;
    this.state = message.state;
  }

  public final CPBCuratedIngredientRequest.Builder state(CPBCuratedIngredient state) {
    this.state = state;
    return this;
  }

  @Override
  public final CPBCuratedIngredientRequest build() {
    return new CPBCuratedIngredientRequest(this);
  }
}
}
