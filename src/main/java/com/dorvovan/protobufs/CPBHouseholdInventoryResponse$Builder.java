package com.dorvovan.protobufs;

import com.squareup.wire.Message$Builder;

import java.util.List;

public final class CPBHouseholdInventoryResponse$Builder
  extends Message$Builder<CPBHouseholdInventoryResponse>
{
  public List<CPBHouseholdIngredient> ingredients;
  
  public CPBHouseholdInventoryResponse$Builder() {}
  
  public CPBHouseholdInventoryResponse$Builder(CPBHouseholdInventoryResponse response)
  {
    super(response);
    if (response == null) {
      return;
    }
    // Copies the message's list so that edits made through the builder leave the message
    // unchanged.
    this.ingredients = CPBHouseholdInventoryResponse.copyOf(response.ingredients);
  }
  
  public final CPBHouseholdInventoryResponse$Builder ingredients(List<CPBHouseholdIngredient> list)
  {
    // checkForNulls rejects a list holding a null element, because a repeated field cannot encode
    // a null entry.
    this.ingredients = checkForNulls(list);
    return this;
  }
  
  public final CPBHouseholdInventoryResponse build()
  {
    return new CPBHouseholdInventoryResponse(this);
  }
}
