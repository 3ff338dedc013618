/*
 * Wraps one household ingredient as a request message whose only field is marked required. The
 * nested Builder holds the ingredient until build(), which checks that required field before
 * calling the package-private constructor. equals and hashCode depend only on that ingredient, and
 * the hash is cached the same way as in the ingredient class.
 */
package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class CPBHouseholdIngredientRequest
  extends Message
{
  /**
   * Being REQUIRED, this field cannot be null on a message produced by build().
   */
  @ProtoField(tag=1, label=Message.Label.REQUIRED)
  public final CPBHouseholdIngredient ingredient;
  
  CPBHouseholdIngredientRequest(CPBHouseholdIngredientRequest.Builder builder)
  {
    super(builder);
    this.ingredient = builder.ingredient;
  }
  
  public final boolean equals(Object obj)
  {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof CPBHouseholdIngredientRequest)) {
      return false;
    }
    return equals(this.ingredient, ((CPBHouseholdIngredientRequest)obj).ingredient);
  }
  
  public final int hashCode()
  {
    // A cached 0 means the hash has not been computed yet; a null ingredient hashes to 0, so in
    // that case the value is recomputed on every call.
    int i = this.hashCode;
    if (i == 0)
    {
      i = this.ingredient != null ? this.ingredient.hashCode() : 0;
      this.hashCode = i;
    }
    return i;
  }

public static final class Builder
  extends Message.Builder<CPBHouseholdIngredientRequest>
{
  public CPBHouseholdIngredient ingredient;
  
  public Builder() {}
  
  /**
   * A null source yields an empty builder; otherwise the builder shares the source's ingredient
   * reference.
   */
  public Builder(CPBHouseholdIngredientRequest request)
  {
    super(request);
    if (request == null) {
      return;
    }
    this.ingredient = request.ingredient;
  }
  
  public final CPBHouseholdIngredientRequest.Builder ingredient(CPBHouseholdIngredient ingredient)
  {
    this.ingredient = ingredient;
    return this;
  }
  
  public final CPBHouseholdIngredientRequest build()
  {
    // Throws an IllegalStateException when ingredient is still null, before any message is
    // created.
    checkRequiredFields();
    return new CPBHouseholdIngredientRequest(this);
  }
}
}
