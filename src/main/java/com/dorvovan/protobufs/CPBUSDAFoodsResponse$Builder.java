package com.dorvovan.protobufs;

import com.squareup.wire.Message$Builder;

import java.util.List;

public final class CPBUSDAFoodsResponse$Builder extends
		Message$Builder<CPBUSDAFoodsResponse> {
	public List<CPBUSDAFood> foods;

	public CPBUSDAFoodsResponse$Builder() {
	}

	public CPBUSDAFoodsResponse$Builder(CPBUSDAFoodsResponse message) {
		super(message);
		if (message == null)
			return;
		// The list goes through copyOf instead of being shared with the source message.
		this.foods = CPBUSDAFoodsResponse.copyOf(message.foods);
	}

	public final CPBUSDAFoodsResponse$Builder foods(List<CPBUSDAFood> value) {
		// checkForNulls is applied to the whole list before it is stored.
		this.foods = checkForNulls(value);
		return this;
	}

	@Override
	public final CPBUSDAFoodsResponse build() {
		return new CPBUSDAFoodsResponse(this);
	}
}
