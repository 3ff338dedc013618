package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.Message$Label;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class CPBCookingTimePlan extends Message
{
	public static final List<CPBCookingTimeRecipe> DEFAULT_RECIPE_OFFSETS = 
			Collections.emptyList();

	/**
	 * Repeated field. Element order is part of equality, because List.equals compares position by
	 * position.
	 */
	@ProtoField(label=Message$Label.REPEATED, tag=1)
	public final List<CPBCookingTimeRecipe> recipe_offsets;

	CPBCookingTimePlan(CPBCookingTimePlan$Builder builder)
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
			// A null list hashes as 1, which matches an empty list's List.hashCode, so null and
			// empty never differ by hash.
			result = this.recipe_offsets != null ? this.recipe_offsets.hashCode() : 1;
			this.hashCode = result;
		}
		return result;
	}
}
