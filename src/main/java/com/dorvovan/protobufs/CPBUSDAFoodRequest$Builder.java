package com.dorvovan.protobufs;

import com.squareup.wire.Message$Builder;

public final class CPBUSDAFoodRequest$Builder extends
		Message$Builder<CPBUSDAFoodRequest> {
	public CPBUSDAFood food;

	public CPBUSDAFoodRequest$Builder() {
	}

	/**
	 * A null message gives an empty builder. Otherwise food is shared by reference with the
	 * source.
	 */
	public CPBUSDAFoodRequest$Builder(CPBUSDAFoodRequest message) {
		super(message);
		if (message == null)
			return;
		this.food = message.food;
	}

	public final CPBUSDAFoodRequest$Builder food(CPBUSDAFood value) {
		this.food = value;
		return this;
	}

	@Override
	public final CPBUSDAFoodRequest build() {
		return new CPBUSDAFoodRequest(this);
	}
}
