/*
 * Wraps a repeated list of recipe entries as a Wire protobuf message. The builder's list is
 * checked for null elements when it is set. The constructor stores it through immutableCopyOf, so
 * later edits to the builder's list do not reach a built plan.
 */
package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class CPBCookingTimePlan extends Message
{
	public static final List<CPBCookingTimeRecipe> DEFAULT_RECIPE_OFFSETS = 
			Collections.emptyList();

	@ProtoField(label=Message.Label.REPEATED, tag=1)
	public final List<CPBCookingTimeRecipe> recipe_offsets;

	CPBCookingTimePlan(CPBCookingTimePlan.Builder builder)
	{
		super(builder);
		this.recipe_offsets = immutableCopyOf(builder.recipe_offsets);
	}

	public final boolean equals(Object obj)
	{
		if (obj == this)
			return true;
		if (!(obj instanceof CPBCookingTimePlan))
			return false;
		return equals(this.recipe_offsets, ((CPBCookingTimePlan)obj).recipe_offsets);
	}

	public final int hashCode()
	{
		int result = this.hashCode;
		if (result == 0)
		{
			// A null list hashes to 1, and an empty list also hashes to 1 under List.hashCode, so
			// null and empty give the same hash.
			result = this.recipe_offsets != null ? this.recipe_offsets.hashCode() : 1;
			this.hashCode = result;
		}
		return result;
	}

public static final class Builder
  extends Message.Builder<CPBCookingTimePlan>
{
  public List<CPBCookingTimeRecipe> recipe_offsets;
  
  public Builder() {}
  
  public Builder(CPBCookingTimePlan message)
  {
    super(message);
    if (message == null) {
      return;
    }
    this.recipe_offsets = CPBCookingTimePlan.copyOf(message.recipe_offsets);
  }
  
  /**
   * checkForNulls inspects the list for null elements before it is stored.
   */
  public final CPBCookingTimePlan.Builder recipe_offsets(List<CPBCookingTimeRecipe> recipe_offsets)
  {
    this.recipe_offsets = checkForNulls(recipe_offsets);
    return this;
  }
  
  public final CPBCookingTimePlan build()
  {
    return new CPBCookingTimePlan(this);
  }
}
}
