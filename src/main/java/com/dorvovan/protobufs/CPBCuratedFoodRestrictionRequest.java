package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Request wrapping a curated food restriction. The same restriction type is carried by the
 * matching response.
 */
public final class CPBCuratedFoodRestrictionRequest extends Message
{
	@ProtoField(tag=1)
	public final CPBCuratedFoodRestriction state;
	

	CPBCuratedFoodRestrictionRequest(CPBCuratedFoodRestrictionRequest$Builder builder)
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
		return equals(this.state, ((CPBCuratedFoodRestrictionRequest)obj).state);
	}

	public final int hashCode()
	{
		int result = this.hashCode;
		if (result == 0)
		{
			// A null state hashes to 0, which is also the "not computed" marker, so it is
			// recomputed each time.
			result = this.state != null ? this.state.hashCode() : 0;
			this.hashCode = result;
		}
		return result;
	}
}
