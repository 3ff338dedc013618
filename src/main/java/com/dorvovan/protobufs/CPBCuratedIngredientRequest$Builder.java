package com.dorvovan.protobufs;

import com.squareup.wire.Message$Builder;

public final class CPBCuratedIngredientRequest$Builder extends Message$Builder<CPBCuratedIngredientRequest> {

  public CPBCuratedIngredient state;

  public CPBCuratedIngredientRequest$Builder() {
  }

  /**
   * A null message gives an empty builder. state is shared by reference, not copied.
   */
  public CPBCuratedIngredientRequest$Builder(CPBCuratedIngredientRequest message) {
    super(message);
    if (message == null) return;
    this.state = message.state;
  }

  public final CPBCuratedIngredientRequest$Builder state(CPBCuratedIngredient state) {
    this.state = state;
    return this;
  }

  @Override
  public final CPBCuratedIngredientRequest build() {
    return new CPBCuratedIngredientRequest(this);
  }
}
