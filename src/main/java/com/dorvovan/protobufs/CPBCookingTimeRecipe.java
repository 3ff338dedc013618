/*
 * Wire protobuf message holding a single resource id. The Builder sets it, build() passes the
 * Builder to the constructor, and equals and hashCode depend on that one field.
 */
package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class CPBCookingTimeRecipe extends Message
{
	@ProtoField(tag=1)
	public final CPBResourceId recipe_id;
	

	CPBCookingTimeRecipe(CPBCookingTimeRecipe.Builder builder)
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
		// The hash is cached in the inherited hashCode field; a null recipe_id gives 0, so the
		// hash is recomputed on each call.
		int result = this.hashCode;
		if (result == 0)
		{
			result = this.recipe_id != null ? this.recipe_id.hashCode() : 0;
			this.hashCode = result;
		}
		return result;
	}

public static final class Builder
  extends Message.Builder<CPBCookingTimeRecipe>
{
  public CPBResourceId recipe_id;
  
  public Builder() {}
  
  public Builder(CPBCookingTimeRecipe message)
  {
    super(message);
    if (message == null) {
      return;
    }
    // Shares the nested message reference rather than copying it.
    recipe_id = message.recipe_id;
  }
  
  public final CPBCookingTimeRecipe.Builder recipe_id(CPBResourceId recipe_id)
  {
    this.recipe_id = recipe_id;
    return this;
  }
  
  public final CPBCookingTimeRecipe build()
  {
    return new CPBCookingTimeRecipe(this);
  }
}
}
