package com.dorvovan.protobufs;

import com.squareup.wire.Message$Builder;

public final class CPBCuratedFoodRestrictionRequest$Builder
  extends Message$Builder<CPBCuratedFoodRestrictionRequest>
{
  public CPBCuratedFoodRestriction state;
  
  public CPBCuratedFoodRestrictionRequest$Builder() {}
  
  /**
   * A null message leaves state null. Otherwise state refers to the same object as the source
   * message's.
   */
  public CPBCuratedFoodRestrictionRequest$Builder(CPBCuratedFoodRestrictionRequest message)
  {
    super(message);
    if (message == null) {
      return;
    }
    state = message.state;
  }
  
  public final CPBCuratedFoodRestrictionRequest$Builder state(CPBCuratedFoodRestriction state)
  {
    this.state = state;
    return this;
  }
  
  /**
   * Builds even when state is unset, so the request may carry no restriction.
   */
  public final CPBCuratedFoodRestrictionRequest build()
  {
    return new CPBCuratedFoodRestrictionRequest(this);
  }
}
