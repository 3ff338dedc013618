/*
 * Returns a household's ingredients as a single repeated field. The Builder checks that the list
 * has no null elements, and the package-private constructor stores an immutable copy of it. The
 * copying Builder constructor gives back a mutable copy for editing. equals compares the lists
 * element by element, and hashCode is cached after the first call.
 */
package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class CPBHouseholdInventoryResponse
  extends Message
{
  public static final List<CPBHouseholdIngredient> DEFAULT_INGREDIENTS = Collections.emptyList();
  @ProtoField(tag=1, label=Message.Label.REPEATED)
  public final List<CPBHouseholdIngredient> ingredients;
  
  CPBHouseholdInventoryResponse(CPBHouseholdInventoryResponse.Builder builder)
  {
    super(builder);
    // The list is copied here, so later changes to the builder's list do not affect the built
    // response.
    this.ingredients = immutableCopyOf(builder.ingredients);
  }
  
  public final boolean equals(Object obj)
  {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof CPBHouseholdInventoryResponse)) {
      return false;
    }
    return equals(this.ingredients, ((CPBHouseholdInventoryResponse)obj).ingredients);
  }
  
  public final int hashCode()
  {
    int i = this.hashCode;
    if (i == 0)
    {
      // A null list is treated as 1, matching the hash of an empty list. A response with no
      // ingredients therefore hashes to 1 whether the list is null or empty.
      i = this.ingredients != null ? this.ingredients.hashCode() : 1;
      this.hashCode = i;
    }
    return i;
  }

public static final class Builder
  extends Message.Builder<CPBHouseholdInventoryResponse>
{
  public List<CPBHouseholdIngredient> ingredients;
  
  public Builder() {}
  
  public Builder(CPBHouseholdInventoryResponse response)
  {
    super(response);
    if (response == null) {
      return;
    }
    // copyOf gives the builder its own list, so editing it leaves the original response unchanged.
    this.ingredients = CPBHouseholdInventoryResponse.copyOf(response.ingredients);
  }
  
  public final CPBHouseholdInventoryResponse.Builder ingredients(List<CPBHouseholdIngredient> list)
  {
    // Fails on a list that contains null elements; the list reference is kept as given until
    // build() copies it.
    this.ingredients = checkForNulls(list);
    return this;
  }
  
  public final CPBHouseholdInventoryResponse build()
  {
    return new CPBHouseholdInventoryResponse(this);
  }
}
}
