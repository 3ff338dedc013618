/*
 * Wire protobuf message holding one food-restriction message in its state field, shaped like the
 * request type. The Builder collects the value, build() calls the constructor, and only state
 * drives equals and hashCode.
 */
package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class CPBCuratedFoodRestrictionResponse extends Message
{
	@ProtoField(tag=1)
	public final CPBCuratedFoodRestriction state;
	

	CPBCuratedFoodRestrictionResponse(CPBCuratedFoodRestrictionResponse.Builder builder)
	{
		super(builder);
		this.state = builder.state;
	}

	public final boolean equals(Object obj)
	{
		if (obj == this)
			return true;
		if (!(obj instanceof CPBCuratedFoodRestrictionResponse))
			return false;
		return equals(this.state, ((CPBCuratedFoodRestrictionResponse)obj).state);
	}

	public final int hashCode()
	{
		// Reads the cached value first; only a zero cache triggers computing the state's hash.
		int result = this.hashCode;
		if (result == 0)
		{
			result = this.state != null ? this.state.hashCode() : 0;
			this.hashCode = result;
		}
		return result;
	}

public static final class Builder
  extends Message.Builder<CPBCuratedFoodRestrictionResponse>
{
  public CPBCuratedFoodRestriction state;
  
  public Builder() {}
  
  public Builder(CPBCuratedFoodRestrictionResponse message)
  {
    super(message);
    if (message == null) {
      return;
    }
    state = message.state;
  }
  
  /**
   * Replaces any earlier state, including one copied from an existing message.
   */
  public final CPBCuratedFoodRestrictionResponse.Builder state(CPBCuratedFoodRestriction state)
  {
    this.state = state;
    return this;
  }
  
  public final CPBCuratedFoodRestrictionResponse build()
  {
    return new CPBCuratedFoodRestrictionResponse(this);
  }
}
}
