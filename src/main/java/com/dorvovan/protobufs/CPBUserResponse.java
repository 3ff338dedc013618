/*
 * Wire protobuf message pairing a CPBUser at tag 1 with a CPBAuthToken at tag 2, both nested
 * messages. Either field may be left null on the Builder. build() passes the builder to the
 * constructor, and equality requires both fields to match.
 */
package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class CPBUserResponse extends Message {

	@ProtoField(tag = 1)
	public final CPBUser user;

	@ProtoField(tag = 2)
	public final CPBAuthToken token;

	CPBUserResponse(CPBUserResponse.Builder builder) {
		super(builder);
		this.user = builder.user;
		this.token = builder.token;
	}

	@Override
	public final boolean equals(Object o) {
		if (o == this)
			return true;
		if (!(o instanceof CPBUserResponse))
			return false;
		CPBUserResponse other = (CPBUserResponse) o;
		return equals(user, other.user) && equals(token, other.token);
	}

	@Override
	public final int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Folds user and then token with a multiplier of 37; with both null the result is
			// 0*37+0 = 0, which is never cached and is recomputed on every call.
			result = user != null ? user.hashCode() : 0;
			result = result * 37 + (token != null ? token.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

public static final class Builder extends
		Message.Builder<CPBUserResponse> {
	public CPBUser user;
	public CPBAuthToken token;

	public Builder() {
	}

	public Builder(CPBUserResponse message) {
		super(message);
		if (message == null)
			return;
		this.user = message.user;
		this.token = message.token;
	}

	public final CPBUserResponse.Builder user(CPBUser value) {
		this.user = value;
		return this;
	}

	public final CPBUserResponse.Builder token(CPBAuthToken value) {
		this.token = value;
		return this;
	}

	@Override
	public final CPBUserResponse build() {
		return new CPBUserResponse(this);
	}
}
}
