package com.dorvovan.protobufs;

import com.squareup.wire.Message$Builder;

public final class CPBUSDAFoodResponse$Builder extends
		Message$Builder<CPBUSDAFoodResponse> {
	public CPBUSDAFood food;

	public CPBUSDAFoodResponse$Builder() {
	}

	/**
	 * A null message gives an empty builder. Otherwise food is shared by reference with the
	 * source.
	 */
	public CPBUSDAFoodResponse$Builder(CPBUSDAFoodResponse message) {
		super(message);
		if (message == null)
			return;
		this.food = message.food;
	}

	public final CPBUSDAFoodResponse$Builder food(CPBUSDAFood value) {
		this.food = value;
		return this;
	}

	@Override
	public final CPBUSDAFoodResponse build() {
		return new CPBUSDAFoodResponse(this);
	}
}
