package com.dorvovan.protobufs;

import com.squareup.wire.Message$Builder;

public final class CPBHouseholdIngredientResponse$Builder
  extends Message$Builder<CPBHouseholdIngredientResponse>
{
  public CPBHouseholdIngredient ingredient;
  
  public CPBHouseholdIngredientResponse$Builder() {}
  
  /**
   * A null response gives an empty builder, and its build() fails until ingredient is set.
   */
  public CPBHouseholdIngredientResponse$Builder(CPBHouseholdIngredientResponse response)
  {
    super(response);
    if (response == null) {
      return;
    }
    this.ingredient = response.ingredient;
  }
  
  public final CPBHouseholdIngredientResponse$Builder ingredient(CPBHouseholdIngredient ingredient)
  {
    this.ingredient = ingredient;
    return this;
  }
  
  public final CPBHouseholdIngredientResponse build()
  {
    // Rejects the build when ingredient is null, because tag 1 is REQUIRED. The constructor itself
    // does not check.
    checkRequiredFields();
    return new CPBHouseholdIngredientResponse(this);
  }
}
