package com.dorvovan.protobufs;

import com.squareup.wire.Message$Builder;

public final class CPBHouseholdIngredientRequest$Builder
  extends Message$Builder<CPBHouseholdIngredientRequest>
{
  public CPBHouseholdIngredient ingredient;
  
  public CPBHouseholdIngredientRequest$Builder() {}
  
  /**
   * A null request gives an empty builder, and its build() fails until ingredient is set.
   */
  public CPBHouseholdIngredientRequest$Builder(CPBHouseholdIngredientRequest request)
  {
    super(request);
    if (request == null) {
      return;
    }
    this.ingredient = request.ingredient;
  }
  
  public final CPBHouseholdIngredientRequest$Builder ingredient(CPBHouseholdIngredient ingredient)
  {
    this.ingredient = ingredient;
    return this;
  }
  
  public final CPBHouseholdIngredientRequest build()
  {
    // Rejects the build when ingredient is null, because tag 1 is REQUIRED. The constructor itself
    // does not check.
    checkRequiredFields();
    return new CPBHouseholdIngredientRequest(this);
  }
}
