package com.dorvovan.protobufs;

import com.squareup.wire.Message$Builder;

public final class CPBPasswordUpdateResponse$Builder extends Message$Builder<CPBPasswordUpdateResponse> {

    public CPBAuthToken token;

    /**
     * A null message gives an empty builder; otherwise token is taken from it.
     */
    public CPBPasswordUpdateResponse$Builder(CPBPasswordUpdateResponse message) {
        super(message);
        if (message != null) {
            this.token = message.token;
        }
    }

    /**
     * Returns this so calls can be chained before build().
     */
    public final CPBPasswordUpdateResponse$Builder token(CPBAuthToken token) {
        this.token = token;
        return this;
    }

    public CPBPasswordUpdateResponse$Builder() {
    }

    @Override
    public final CPBPasswordUpdateResponse build() {
        return new CPBPasswordUpdateResponse(this);
    }
}
