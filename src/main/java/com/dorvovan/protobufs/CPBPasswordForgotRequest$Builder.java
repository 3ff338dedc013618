package com.dorvovan.protobufs;

import com.squareup.wire.Message$Builder;

public final class CPBPasswordForgotRequest$Builder extends Message$Builder<CPBPasswordForgotRequest> {

    /**
     * Email associated with the account
     */
    public String email;

    public CPBPasswordForgotRequest$Builder() {
    }

    /**
     * A null message leaves email null.
     */
    public CPBPasswordForgotRequest$Builder(CPBPasswordForgotRequest message) {
        super(message);
        if (message == null) return;
        this.email = message.email;
    }

    /**
     * Email associated with the account
     */
    public final CPBPasswordForgotRequest$Builder email(String email) {
        // No format check is made on the email, and null is accepted.
        this.email = email;
        return this;
    }

    @Override
    public final CPBPasswordForgotRequest build() {
        return new CPBPasswordForgotRequest(this);
    }
}
