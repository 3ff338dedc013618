package com.dorvovan.protobufs;

import com.squareup.wire.Message$Builder;

/**
 * Setters chain and do no checks. build() accepts a null email or password.
 */
public final class CPBLoginRequest$Builder extends Message$Builder<CPBLoginRequest> {
    public String email;
    public String password;

    public CPBLoginRequest$Builder() {
    }

    /**
     * A null message gives an empty builder. Otherwise both strings are taken over.
     */
    public CPBLoginRequest$Builder(CPBLoginRequest message) {
        super(message);
        if (message != null) {
            this.email = message.email;
            this.password = message.password;
        }
    }

    public final CPBLoginRequest$Builder email(String email) {
        this.email = email;
        return this;
    }

    public final CPBLoginRequest$Builder password(String password) {
        this.password = password;
        return this;
    }

    public final CPBLoginRequest build() {
        return new CPBLoginRequest(this);
    }
}
