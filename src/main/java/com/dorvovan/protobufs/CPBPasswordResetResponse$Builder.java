package com.dorvovan.protobufs;

import com.squareup.wire.Message$Builder;

public final class CPBPasswordResetResponse$Builder extends Message$Builder<CPBPasswordResetResponse> {

    public CPBAuthToken token;

    public CPBPasswordResetResponse$Builder() {
    }

    /**
     * A null message leaves token null.
     */
    public CPBPasswordResetResponse$Builder(CPBPasswordResetResponse message) {
        super(message);
        if (message == null) return;
        this.token = message.token;
    }

    /**
     * Stores the given token as is, and null clears it.
     */
    public final CPBPasswordResetResponse$Builder token(CPBAuthToken token) {
        this.token = token;
        return this;
    }

    @Override
    public final CPBPasswordResetResponse build() {
        return new CPBPasswordResetResponse(this);
    }
}
