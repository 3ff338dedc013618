package com.dorvovan.protobufs;

import com.squareup.wire.Message$Builder;

public final class CPBTestMessage6$Builder extends
		Message$Builder<CPBTestMessage6> {
	public Integer optional_number;

	public CPBTestMessage6$Builder() {
	}

	/**
	 * super(message) runs before the null check, so a null message gives an empty builder.
	 */
	public CPBTestMessage6$Builder(CPBTestMessage6 message) {
		super(message);
		if (message == null)
			return;
		this.optional_number = message.optional_number;
	}

	public final CPBTestMessage6$Builder optional_number(Integer value) {
		this.optional_number = value;
		return this;
	}

	@Override
	public final CPBTestMessage6 build() {
		return new CPBTestMessage6(this);
	}
}
