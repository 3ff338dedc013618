package com.dorvovan.protobufs;

import com.squareup.wire.Message$Builder;

import java.util.List;

public final class CPBHouseholdInventoryRequest$Builder
  extends Message$Builder<CPBHouseholdInventoryRequest>
{
  public List<CPBHouseholdIngredient> ingredients;
  public List<CPBShoppingListItem> items;
  
  public CPBHouseholdInventoryRequest$Builder() {}
  
  public CPBHouseholdInventoryRequest$Builder(CPBHouseholdInventoryRequest request)
  {
    super(request);
    if (request == null) {
      return;
    }
    // Copies the message's lists so that edits made through the builder cannot touch the immutable
    // message.
    this.ingredients = CPBHouseholdInventoryRequest.copyOf(request.ingredients);
    this.items = CPBHouseholdInventoryRequest.copyOf(request.items);
  }
  
  public final CPBHouseholdInventoryRequest$Builder ingredients(List<CPBHouseholdIngredient> list)
  {
    // checkForNulls rejects a list holding a null element, because a repeated field cannot encode
    // a null entry.
    this.ingredients = checkForNulls(list);
    return this;
  }
  
  public final CPBHouseholdInventoryRequest$Builder items(List<CPBShoppingListItem> list)
  {
    this.items = checkForNulls(list);
    return this;
  }
  
  /**
   * No field is required. The message constructor copies whatever lists are set, including unset
   * ones.
   */
  public final CPBHouseholdInventoryRequest build()
  {
    return new CPBHouseholdInventoryRequest(this);
  }
}
