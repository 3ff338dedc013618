package com.dorvovan.protobufs;

import com.squareup.wire.Message$Builder;

public final class CPBCuratedFoodRestrictionResponse$Builder
  extends Message$Builder<CPBCuratedFoodRestrictionResponse>
{
  public CPBCuratedFoodRestriction state;
  
  public CPBCuratedFoodRestrictionResponse$Builder() {}
  
  /**
   * A null message leaves state null. Otherwise state refers to the same object as the source
   * response's.
   */
  public CPBCuratedFoodRestrictionResponse$Builder(CPBCuratedFoodRestrictionResponse message)
  {
    super(message);
    if (message == null) {
      return;
    }
    state = message.state;
  }
  
  public final CPBCuratedFoodRestrictionResponse$Builder state(CPBCuratedFoodRestriction state)
  {
    this.state = state;
    return this;
  }
  
  /**
   * Builds even when state is unset, so the response may carry no restriction.
   */
  public final CPBCuratedFoodRestrictionResponse build()
  {
    return new CPBCuratedFoodRestrictionResponse(this);
  }
}
