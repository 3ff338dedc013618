package com.dorvovan.protobufs;

import com.squareup.wire.Message$Builder;

public final class CPBPasswordTokenRequest$Builder extends Message$Builder<CPBPasswordTokenRequest> {

    /**
     * Email associated with the account
     */
    public String email;

    public String reset_token;

    public CPBPasswordTokenRequest$Builder() {
    }

    /**
     * A null message leaves email and reset_token null.
     */
    public CPBPasswordTokenRequest$Builder(CPBPasswordTokenRequest message) {
        super(message);
        if (message == null) return;
        this.email = message.email;
        this.reset_token = message.reset_token;
    }

    /**
     * Email associated with the account
     */
    public final CPBPasswordTokenRequest$Builder email(String email) {
        this.email = email;
        return this;
    }

    /**
     * Accepts any string or null, and no format check is made.
     */
    public final CPBPasswordTokenRequest$Builder reset_token(String reset_token) {
        this.reset_token = reset_token;
        return this;
    }

    @Override
    public final CPBPasswordTokenRequest build() {
        // Each call builds a new message from the current fields.
        return new CPBPasswordTokenRequest(this);
    }
}
