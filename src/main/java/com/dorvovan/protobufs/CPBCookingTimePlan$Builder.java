package com.dorvovan.protobufs;

import com.squareup.wire.Message$Builder;

import java.util.List;

public final class CPBCookingTimePlan$Builder
  extends Message$Builder<CPBCookingTimePlan>
{
  public List<CPBCookingTimeRecipe> recipe_offsets;
  
  public CPBCookingTimePlan$Builder() {}
  
  public CPBCookingTimePlan$Builder(CPBCookingTimePlan message)
  {
    super(message);
    if (message == null) {
      return;
    }
    // The list is taken through copyOf, while single-valued fields are assigned directly.
    this.recipe_offsets = CPBCookingTimePlan.copyOf(message.recipe_offsets);
  }
  
  /**
   * checkForNulls screens the list for null elements before it is stored.
   */
  public final CPBCookingTimePlan$Builder recipe_offsets(List<CPBCookingTimeRecipe> recipe_offsets)
  {
    this.recipe_offsets = checkForNulls(recipe_offsets);
    return this;
  }
  
  public final CPBCookingTimePlan build()
  {
    return new CPBCookingTimePlan(this);
  }
}
