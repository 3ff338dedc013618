/*
 * Wire message carrying one embedded CPBCuratedIngredient in field state at tag 1, created through
 * its nested Builder. Its shape matches CPBCuratedIngredientRequest field for field, yet equals
 * tests instanceof against this class, so the two never compare equal.
 */
package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class CPBCuratedIngredientResponse extends Message {

  @ProtoField(tag = 1)
  public final CPBCuratedIngredient state;

  CPBCuratedIngredientResponse(CPBCuratedIngredientResponse.Builder builder) {
    super(builder);
    this.state = builder.state;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CPBCuratedIngredientResponse)) return false;
    CPBCuratedIngredientResponse o = (CPBCuratedIngredientResponse) other;
    return equals(state, o.state);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    // A nonzero stored value is returned directly; otherwise the hash of state is stored and
    // returned. A null state gives 0, so nothing is cached and the next call recomputes.
    return result != 0 ? result : (hashCode = state != null ? state.hashCode() : 0);
  }

public static final class Builder extends Message.Builder<CPBCuratedIngredientResponse> {

  public CPBCuratedIngredient state;

  public Builder() {
  }

  public Builder(CPBCuratedIngredientResponse message) {
    super(message);
    if (message == null) return;
    this.state = message.state;
  }

  public final CPBCuratedIngredientResponse.Builder state(CPBCuratedIngredient state) {
    this.state = state;
    return this;
  }

  @Override
  public final CPBCuratedIngredientResponse build() {
    return new CPBCuratedIngredientResponse(this);
  }
}
}
