package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Wraps a single recipe id. Equality and the hash depend on that field alone.
 */
public final class CPBCookingTimeRecipe extends Message
{
	@ProtoField(tag=1)
	public final CPBResourceId recipe_id;
	

	CPBCookingTimeRecipe(CPBCookingTimeRecipe$Builder builder)
	{
		super(builder);
		this.recipe_id = builder.recipe_id;
	}

	public final boolean equals(Object obj)
	{
		if (obj == this)
			return true;
		if (!(obj instanceof CPBCookingTimeRecipe))
			return false;
		return equals(this.recipe_id, ((CPBCookingTimeRecipe)obj).recipe_id);
	}

	public final int hashCode()
	{
		int result = this.hashCode;
		// Zero also marks the hash as "not computed", so a null recipe_id is recomputed on every
		// call.
		if (result == 0)
		{
			result = this.recipe_id != null ? this.recipe_id.hashCode() : 0;
			this.hashCode = result;
		}
		return result;
	}
}
