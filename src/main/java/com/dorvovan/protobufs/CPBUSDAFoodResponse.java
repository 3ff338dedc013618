package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Wraps a single food, which stays null if the builder never set it.
 */
public final class CPBUSDAFoodResponse extends Message {

	@ProtoField(tag = 1)
	public final CPBUSDAFood food;

	CPBUSDAFoodResponse(CPBUSDAFoodResponse$Builder builder) {
		super(builder);
		this.food = builder.food;
	}

	@Override
	public final boolean equals(Object o) {
		if (o == this)
			return true;
		if (!(o instanceof CPBUSDAFoodResponse))
			return false;
		CPBUSDAFoodResponse other = (CPBUSDAFoodResponse) o;
		return equals(food, other.food);
	}

	@Override
	public final int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// With food null the hash is 0, which the cache treats as not yet computed.
			result = food != null ? food.hashCode() : 0;
			hashCode = result;
		}
		return result;
	}
}
