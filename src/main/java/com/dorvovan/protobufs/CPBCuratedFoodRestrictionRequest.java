/*
 * Wire protobuf message carrying one food-restriction message in its state field. The Builder
 * collects it, and the package-private constructor stores it unchanged. equals and hashCode
 * consider only state.
 */
package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class CPBCuratedFoodRestrictionRequest extends Message
{
	@ProtoField(tag=1)
	public final CPBCuratedFoodRestriction state;
	

	CPBCuratedFoodRestrictionRequest(CPBCuratedFoodRestrictionRequest.Builder builder)
	{
		super(builder);
		this.state = builder.state;
	}

	public final boolean equals(Object obj)
	{
		if (obj == this)
			return true;
		if (!(obj instanceof CPBCuratedFoodRestrictionRequest))
			return false;
		// The instanceof test above guarantees the cast; Message.equals counts two null states as
		// equal.
		return equals(this.state, ((CPBCuratedFoodRestrictionRequest)obj).state);
	}

	public final int hashCode()
	{
		int result = this.hashCode;
		if (result == 0)
		{
			// The hash equals the state's own hash, or 0 when state is null.
			result = this.state != null ? this.state.hashCode() : 0;
			this.hashCode = result;
		}
		return result;
	}

public static final class Builder
  extends Message.Builder<CPBCuratedFoodRestrictionRequest>
{
  public CPBCuratedFoodRestriction state;
  
  public Builder() {}
  
  public Builder(CPBCuratedFoodRestrictionRequest message)
  {
    super(message);
    // A null message leaves state unset.
    if (message == null) {
      return;
    }
    state = message.state;
  }
  
  public final CPBCuratedFoodRestrictionRequest.Builder state(CPBCuratedFoodRestriction state)
  {
    this.state = state;
    return this;
  }
  
  public final CPBCuratedFoodRestrictionRequest build()
  {
    return new CPBCuratedFoodRestrictionRequest(this);
  }
}
}
