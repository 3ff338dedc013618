package com.dorvovan.protobufs;

import com.squareup.wire.Message$Builder;

import java.util.List;

public final class CPBCuratedIngredientsResponse$Builder extends Message$Builder<CPBCuratedIngredientsResponse> {

  public List<CPBCuratedIngredientNode> nodes;

  public CPBCuratedIngredientsResponse$Builder() {
  }

  /**
   * A null message gives an empty builder, the same as the no-argument constructor.
   */
  public CPBCuratedIngredientsResponse$Builder(CPBCuratedIngredientsResponse message) {
    super(message);
    if (message == null) return;
    this.nodes = CPBCuratedIngredientsResponse.copyOf(message.nodes);
  }

  public final CPBCuratedIngredientsResponse$Builder nodes(List<CPBCuratedIngredientNode> nodes) {
    // checkForNulls throws NullPointerException on a null node entry. A null list is accepted and
    // leaves nodes unset.
    this.nodes = checkForNulls(nodes);
    return this;
  }

  @Override
  public final CPBCuratedIngredientsResponse build() {
    return new CPBCuratedIngredientsResponse(this);
  }
}
