package com.dorvovan.protobufs;

import com.squareup.wire.Message$Builder;

/**
 * No field is required, and build() succeeds with token, error and msg all null.
 */
public final class CPBLoginResponse$Builder extends Message$Builder<CPBLoginResponse> {
    public Boolean error;
    public String msg;
    public CPBAuthToken token;

    public CPBLoginResponse$Builder() {
    }

    /**
     * Values are taken only from a non-null message. The token object is shared, not rebuilt.
     */
    public CPBLoginResponse$Builder(CPBLoginResponse message) {
        super(message);
        if (message != null) {
            this.token = message.token;
            this.error = message.error;
            this.msg = message.msg;
        }
    }

    public final CPBLoginResponse$Builder token(CPBAuthToken token) {
        this.token = token;
        return this;
    }

    public final CPBLoginResponse$Builder error(Boolean error) {
        this.error = error;
        return this;
    }

    public final CPBLoginResponse$Builder msg(String msg) {
        this.msg = msg;
        return this;
    }

    public final CPBLoginResponse build() {
        return new CPBLoginResponse(this);
    }
}
