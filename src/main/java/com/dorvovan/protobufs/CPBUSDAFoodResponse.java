/*
 * Wire protobuf message carrying one CPBUSDAFood at tag 1. Its shape matches the request wrapper:
 * the field is set on the Builder, build() hands the builder to the constructor, and equality and
 * hashing depend only on the nested food.
 */
package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class CPBUSDAFoodResponse extends Message {

	@ProtoField(tag = 1)
	public final CPBUSDAFood food;

	CPBUSDAFoodResponse(CPBUSDAFoodResponse.Builder builder) {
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
			result = food != null ? food.hashCode() : 0;
			hashCode = result;
		}
		return result;
	}

public static final class Builder extends
		Message.Builder<CPBUSDAFoodResponse> {
	public CPBUSDAFood food;

	public Builder() {
	}

	/**
	 * The message's food reference is assigned to the builder, so the builder and the source
	 * message point to the same instance; a null message leaves food null.
	 */
	public Builder(CPBUSDAFoodResponse message) {
		super(message);
		if (message == null)
			return;
		this.food = message.food;
	}

	public final CPBUSDAFoodResponse.Builder food(CPBUSDAFood value) {
		this.food = value;
		return this;
	}

	@Override
	public final CPBUSDAFoodResponse build() {
		return new CPBUSDAFoodResponse(this);
	}
}
}
