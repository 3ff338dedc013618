/*
 * Immutable Wire message wrapping one nested CPBAuthToken message under tag 1, built through its
 * Builder. Equality and the hash code delegate to the token's own equals and hashCode.
 */
package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class CPBPasswordResetResponse extends Message {

    /**
     * No datatype is given, unlike the string fields in the sibling messages, and there is no
     * DEFAULT_ constant for this field. An unset token stays null.
     */
    @ProtoField(tag = 1)
    public final CPBAuthToken token;

    CPBPasswordResetResponse(CPBPasswordResetResponse.Builder builder) {
        super(builder);
        this.token = builder.token;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof CPBPasswordResetResponse)) return false;
        return equals(token, ((CPBPasswordResetResponse) other).token);
    }

    /**
     * A null token hashes to 0, which is never cached, so it is recomputed on each call.
     */
    @Override
    public final int hashCode() {
        int result = hashCode;
        return result != 0 ? result : (hashCode = token != null ? token.hashCode() : 0);
    }

public static final class Builder extends Message.Builder<CPBPasswordResetResponse> {

    public CPBAuthToken token;

    public Builder() {
    }

    public Builder(CPBPasswordResetResponse message) {
        super(message);
        if (message == null) return;
        this.token = message.token;
    }

    public final CPBPasswordResetResponse.Builder token(CPBAuthToken token) {
        this.token = token;
        return this;
    }

    @Override
    public final CPBPasswordResetResponse build() {
        return new CPBPasswordResetResponse(this);
    }
}
}
