/*
 * Wraps a single auth token in an immutable Wire message that answers a password update. The
 * Builder sets the token and build() freezes it; equality and the cached hash both depend only on
 * that token.
 */
package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Represents a response to a password update request
 */
public final class CPBPasswordUpdateResponse extends Message {

    /** The response element containing an auth token */
    @ProtoField(tag = 1)
    public final CPBAuthToken token;

    CPBPasswordUpdateResponse(CPBPasswordUpdateResponse.Builder builder) {
        super(builder);
        this.token = builder.token;
    }

    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof CPBPasswordUpdateResponse)) {
            return false;
        }
        return equals(this.token, ((CPBPasswordUpdateResponse) other).token);
    }

    public final int hashCode() {
        // Caches the token's hash in the inherited hashCode field; a null token gives 0, which is
        // recomputed on every call because 0 marks an uncomputed value.
        int result = this.hashCode;
        if (result == 0) {
            if (this.token != null) {
                result = this.token.hashCode();
            } else {
                result = 0;
            }
            this.hashCode = result;
        }
        return result;
    }

public static final class Builder extends Message.Builder<CPBPasswordUpdateResponse> {

    public CPBAuthToken token;

    /**
     * A null message leaves the token unset.
     */
    public Builder(CPBPasswordUpdateResponse message) {
        super(message);
        if (message != null) {
            this.token = message.token;
        }
    }

    public final CPBPasswordUpdateResponse.Builder token(CPBAuthToken token) {
        this.token = token;
        return this;
    }

    public Builder() {
    }

    @Override
    public final CPBPasswordUpdateResponse build() {
        return new CPBPasswordUpdateResponse(this);
    }
}
}
