/*
 * Wraps one household ingredient as a response message whose only field is marked required. Fields
 * pass from the nested Builder through build(), which checks the required ingredient, into the
 * package-private constructor. equals and hashCode compare and hash only that ingredient, and the
 * hash is cached in the inherited hashCode field.
 */
package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class CPBHouseholdIngredientResponse
  extends Message
{
  /**
   * Marked REQUIRED, so build() refuses a builder in which this field is unset.
   */
  @ProtoField(tag=1, label=Message.Label.REQUIRED)
  public final CPBHouseholdIngredient ingredient;
  
  CPBHouseholdIngredientResponse(CPBHouseholdIngredientResponse.Builder builder)
  {
    super(builder);
    this.ingredient = builder.ingredient;
  }
  
  public final boolean equals(Object obj)
  {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof CPBHouseholdIngredientResponse)) {
      return false;
    }
    return equals(this.ingredient, ((CPBHouseholdIngredientResponse)obj).ingredient);
  }
  
  public final int hashCode()
  {
    // A stored 0 means the hash has not been computed; since a null ingredient also hashes to 0,
    // that case is computed again on each call.
    int i = this.hashCode;
    if (i == 0)
    {
      i = this.ingredient != null ? this.ingredient.hashCode() : 0;
      this.hashCode = i;
    }
    return i;
  }

public static final class Builder
  extends Message.Builder<CPBHouseholdIngredientResponse>
{
  public CPBHouseholdIngredient ingredient;
  
  public Builder() {}
  
  /**
   * A null response leaves the builder empty; otherwise the builder copies the ingredient
   * reference, not a deep copy.
   */
  public Builder(CPBHouseholdIngredientResponse response)
  {
    super(response);
    if (response == null) {
      return;
    }
    this.ingredient = response.ingredient;
  }
  
  public final CPBHouseholdIngredientResponse.Builder ingredient(CPBHouseholdIngredient ingredient)
  {
    this.ingredient = ingredient;
    return this;
  }
  
  public final CPBHouseholdIngredientResponse build()
  {
    // Throws an IllegalStateException when no ingredient was set, so a response can never be built
    // without one.
    checkRequiredFields();
    return new CPBHouseholdIngredientResponse(this);
  }
}
}
