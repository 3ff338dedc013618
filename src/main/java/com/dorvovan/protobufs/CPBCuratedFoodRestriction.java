/*
 * Wire protobuf message wrapping one nested ingredient-node message. The Builder sets it, build()
 * passes the Builder to the package-private constructor, and equality and hashing depend only on
 * that field.
 */
package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class CPBCuratedFoodRestriction extends Message
{
	@ProtoField(tag=1)
	public final CPBCuratedIngredientNode node;
	

	CPBCuratedFoodRestriction(CPBCuratedFoodRestriction.Builder builder)
	{
		super(builder);
		this.node = builder.node;
	}

	public final boolean equals(Object obj)
	{
		if (obj == this)
			return true;
		if (!(obj instanceof CPBCuratedFoodRestriction))
			return false;
		return equals(this.node, ((CPBCuratedFoodRestriction)obj).node);
	}

	public final int hashCode()
	{
		int result = this.hashCode;
		if (result == 0)
		{
			// A null node hashes to 0, which leaves the cache marker at 0, so this computation
			// reruns on each call.
			result = this.node != null ? this.node.hashCode() : 0;
			this.hashCode = result;
		}
		return result;
	}

public static final class Builder
  extends Message.Builder<CPBCuratedFoodRestriction>
{
  public CPBCuratedIngredientNode node;
  
  public Builder() {}
  
  public Builder(CPBCuratedFoodRestriction message)
  {
    super(message);
    if (message == null) {
      return;
    }
    // Copies the node reference, so the nested message is shared.
    node = message.node;
  }
  
  public final CPBCuratedFoodRestriction.Builder node(CPBCuratedIngredientNode node)
  {
    this.node = node;
    return this;
  }
  
  public final CPBCuratedFoodRestriction build()
  {
    return new CPBCuratedFoodRestriction(this);
  }
}
}
