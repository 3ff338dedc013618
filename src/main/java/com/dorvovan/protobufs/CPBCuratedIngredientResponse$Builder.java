package com.dorvovan.protobufs;

import com.squareup.wire.Message$Builder;

public final class CPBCuratedIngredientResponse$Builder extends Message$Builder<CPBCuratedIngredientResponse> {

  public CPBCuratedIngredient state;

  public CPBCuratedIngredientResponse$Builder() {
  }

  /**
   * A null message gives an empty builder. state is shared by reference, not copied.
   */
  public CPBCuratedIngredientResponse$Builder(CPBCuratedIngredientResponse message) {
    super(message);
    if (message == null) return;
    this.state = message.state;
  }

  public final CPBCuratedIngredientResponse$Builder state(CPBCuratedIngredient state) {
    this.state = state;
    return this;
  }

  @Override
  public final CPBCuratedIngredientResponse build() {
    return new CPBCuratedIngredientResponse(this);
  }
}
