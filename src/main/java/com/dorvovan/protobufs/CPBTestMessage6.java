/*
 * Immutable Wire protobuf message with one optional INT32 field at tag 1, assembled only through
 * its nested Builder. The Builder collects the value, build() passes the builder to the
 * package-private constructor, and the message keeps the value in a final field. equals and
 * hashCode compare and hash that single field.
 */
package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class CPBTestMessage6 extends Message {

	/**
	 * Nothing in this class reads this constant; an unset builder field leaves optional_number
	 * null rather than 11.
	 */
	public static final Integer DEFAULT_OPTIONAL_NUMBER = 11;

	@ProtoField(tag = 1, type = Message.Datatype.INT32)
	public final Integer optional_number;

	CPBTestMessage6(CPBTestMessage6.Builder builder) {
		super(builder);
		this.optional_number = builder.optional_number;
	}

	@Override
	public final boolean equals(Object o) {
		if (o == this)
			return true;
		if (!(o instanceof CPBTestMessage6))
			return false;
		CPBTestMessage6 other = (CPBTestMessage6) o;
		return equals(optional_number, other.optional_number);
	}

	@Override
	public final int hashCode() {
		// The inherited hashCode field caches the result, with 0 meaning not yet computed; a value
		// of 11 hashes to 11, but a null field yields 0, which is recomputed on every call.
		int result = hashCode;
		if (result == 0) {
			result = optional_number != null ? optional_number.hashCode() : 0;
			hashCode = result;
		}
		return result;
	}

public static final class Builder extends
		Message.Builder<CPBTestMessage6> {
	public Integer optional_number;

	public Builder() {
	}

	public Builder(CPBTestMessage6 message) {
		super(message);
		if (message == null)
			return;
		this.optional_number = message.optional_number;
	}

	public final CPBTestMessage6.Builder optional_number(Integer value) {
		this.optional_number = value;
		return this;
	}

	@Override
	public final CPBTestMessage6 build() {
		return new CPBTestMessage6(this);
	}
}
}
