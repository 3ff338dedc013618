package com.dorvovan.protobufs;

import com.squareup.wire.Message$Builder;

public final class CPBUserResponse$Builder extends
		Message$Builder<CPBUserResponse> {
	public CPBUser user;
	public CPBAuthToken token;

	public CPBUserResponse$Builder() {
	}

	/**
	 * A null message gives an empty builder. Otherwise user and token are shared by reference with
	 * the source.
	 */
	public CPBUserResponse$Builder(CPBUserResponse message) {
		super(message);
		if (message == null)
			return;
		this.user = message.user;
		this.token = message.token;
	}

	public final CPBUserResponse$Builder user(CPBUser value) {
		this.user = value;
		return this;
	}

	public final CPBUserResponse$Builder token(CPBAuthToken value) {
		this.token = value;
		return this;
	}

	@Override
	public final CPBUserResponse build() {
		return new CPBUserResponse(this);
	}
}
