package com.dorvovan.protobufs;

import com.squareup.wire.Message$Builder;

public final class CPBCuratedFoodRestriction$Builder
  extends Message$Builder<CPBCuratedFoodRestriction>
{
  public CPBCuratedIngredientNode node;
  
  public CPBCuratedFoodRestriction$Builder() {}
  
  /**
   * A null message gives an empty builder. Otherwise node refers to the same object as the
   * source's.
   */
  public CPBCuratedFoodRestriction$Builder(CPBCuratedFoodRestriction message)
  {
    super(message);
    if (message == null) {
      return;
    }
    node = message.node;
  }
  
  public final CPBCuratedFoodRestriction$Builder node(CPBCuratedIngredientNode node)
  {
    this.node = node;
    return this;
  }
  
  /**
   * The node is not checked, so null passes through to the message.
   */
  public final CPBCuratedFoodRestriction build()
  {
    return new CPBCuratedFoodRestriction(this);
  }
}
