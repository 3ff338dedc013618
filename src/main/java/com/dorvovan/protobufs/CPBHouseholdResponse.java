/*
 * Wraps one optional household message as a response, built through the nested Builder without
 * checks, so it may carry no household at all. equals compares only the household field, treating
 * two nulls as equal. hashCode is computed from the household and cached in the field inherited
 * from Message.
 */
package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class CPBHouseholdResponse
  extends Message
{
  /**
   * Not required, so this field may be null even after a successful build().
   */
  @ProtoField(tag=1)
  public final CPBHousehold household;
  
  CPBHouseholdResponse(CPBHouseholdResponse.Builder builder)
  {
    super(builder);
    this.household = builder.household;
  }
  
  public final boolean equals(Object obj)
  {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof CPBHouseholdResponse)) {
      return false;
    }
    return equals(this.household, ((CPBHouseholdResponse)obj).household);
  }
  
  public final int hashCode()
  {
    // A stored 0 means no hash is cached yet; a null household hashes to 0 and is recomputed every
    // time.
    int i = this.hashCode;
    if (i == 0)
    {
      i = this.household != null ? this.household.hashCode() : 0;
      this.hashCode = i;
    }
    return i;
  }

public static final class Builder
  extends Message.Builder<CPBHouseholdResponse>
{
  public CPBHousehold household;
  
  public Builder() {}
  
  /**
   * Skips copying when given null; otherwise the builder takes the response's household reference
   * unchanged.
   */
  public Builder(CPBHouseholdResponse response)
  {
    super(response);
    if (response == null) {
      return;
    }
    this.household = response.household;
  }
  
  public final CPBHouseholdResponse.Builder household(CPBHousehold household)
  {
    this.household = household;
    return this;
  }
  
  public final CPBHouseholdResponse build()
  {
    return new CPBHouseholdResponse(this);
  }
}
}
