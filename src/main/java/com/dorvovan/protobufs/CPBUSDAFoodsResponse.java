/*
 * Wire protobuf message carrying a repeated list of CPBUSDAFood messages at tag 1. The Builder
 * takes the list either through a setter that applies checkForNulls or from an existing message
 * through copyOf. The constructor stores the list after immutableCopyOf, and equals and hashCode
 * both work on the whole list.
 */
package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class CPBUSDAFoodsResponse extends Message {

	public static final List<CPBUSDAFood> DEFAULT_FOODS = Collections
			.emptyList();

	@ProtoField(tag = 1, label = Message.Label.REPEATED)
	public final List<CPBUSDAFood> foods;

	CPBUSDAFoodsResponse(CPBUSDAFoodsResponse.Builder builder) {
		super(builder);
		this.foods = immutableCopyOf(builder.foods);
	}

	@Override
	public final boolean equals(Object o) {
		if (o == this)
			return true;
		if (!(o instanceof CPBUSDAFoodsResponse))
			return false;
		CPBUSDAFoodsResponse other = (CPBUSDAFoodsResponse) o;
		return equals(foods, other.foods);
	}

	@Override
	public final int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// A null list hashes to 1, and under the List contract an empty list also hashes to 1,
			// so both cases cache the same value.
			result = foods != null ? foods.hashCode() : 1;
			hashCode = result;
		}
		return result;
	}

public static final class Builder extends
		Message.Builder<CPBUSDAFoodsResponse> {
	public List<CPBUSDAFood> foods;

	public Builder() {
	}

	public Builder(CPBUSDAFoodsResponse message) {
		super(message);
		if (message == null)
			return;
		this.foods = CPBUSDAFoodsResponse.copyOf(message.foods);
	}

	public final CPBUSDAFoodsResponse.Builder foods(List<CPBUSDAFood> value) {
		this.foods = checkForNulls(value);
		return this;
	}

	@Override
	public final CPBUSDAFoodsResponse build() {
		return new CPBUSDAFoodsResponse(this);
	}
}
}
