package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Response wrapping a curated food restriction. It has the same shape as the request but is a
 * distinct type, so the two never compare equal.
 */
public final class CPBCuratedFoodRestrictionResponse extends Message
{
	@ProtoField(tag=1)
	public final CPBCuratedFoodRestriction state;
	

	CPBCuratedFoodRestrictionResponse(CPBCuratedFoodRestrictionResponse$Builder builder)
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
		int result = this.hashCode;
		if (result == 0)
		{
			// A null state gives 0, the "not computed" marker, so the hash is recomputed on each
			// call.
			result = this.state != null ? this.state.hashCode() : 0;
			this.hashCode = result;
		}
		return result;
	}
}
