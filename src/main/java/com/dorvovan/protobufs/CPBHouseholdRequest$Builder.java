package com.dorvovan.protobufs;

import com.squareup.wire.Message$Builder;

public final class CPBHouseholdRequest$Builder
  extends Message$Builder<CPBHouseholdRequest>
{
  public CPBHousehold household;
  
  public CPBHouseholdRequest$Builder() {}
  
  /**
   * A null request yields an empty builder.
   */
  public CPBHouseholdRequest$Builder(CPBHouseholdRequest request)
  {
    super(request);
    if (request == null) {
      return;
    }
    this.household = request.household;
  }
  
  public final CPBHouseholdRequest$Builder household(CPBHousehold household)
  {
    this.household = household;
    return this;
  }
  
  /**
   * No field is required, so build() always succeeds, even when household is null.
   */
  public final CPBHouseholdRequest build()
  {
    return new CPBHouseholdRequest(this);
  }
}
