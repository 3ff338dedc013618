package com.dorvovan.protobufs;

import com.squareup.wire.Message$Builder;

public final class CPBHouseholdResponse$Builder
  extends Message$Builder<CPBHouseholdResponse>
{
  public CPBHousehold household;
  
  public CPBHouseholdResponse$Builder() {}
  
  /**
   * A null response yields an empty builder.
   */
  public CPBHouseholdResponse$Builder(CPBHouseholdResponse response)
  {
    super(response);
    if (response == null) {
      return;
    }
    this.household = response.household;
  }
  
  public final CPBHouseholdResponse$Builder household(CPBHousehold household)
  {
    this.household = household;
    return this;
  }
  
  /**
   * No field is required, so build() always succeeds, even when household is null.
   */
  public final CPBHouseholdResponse build()
  {
    return new CPBHouseholdResponse(this);
  }
}
