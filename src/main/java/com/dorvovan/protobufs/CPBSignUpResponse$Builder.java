package com.dorvovan.protobufs;

import com.squareup.wire.Message$Builder;

/**
 * Builder for {@link CPBSignUpResponse}.
 */
public final class CPBSignUpResponse$Builder extends Message$Builder<CPBSignUpResponse> {
    public CPBHousehold household;
    public CPBAuthToken token;

    public CPBSignUpResponse$Builder() {
    }

    /**
     * A null message leaves both fields null; references are shared, not duplicated.
     */
    public CPBSignUpResponse$Builder(CPBSignUpResponse message) {
        super(message);
        if (message != null) {
            this.household = message.household;
            this.token = message.token;
        }
    }

    public final CPBSignUpResponse$Builder household(CPBHousehold household) {
        this.household = household;
        return this;
    }

    public final CPBSignUpResponse$Builder token(CPBAuthToken token) {
        this.token = token;
        return this;
    }

    /**
     * No field is labelled required, so nothing is checked before construction.
     */
    @Override
    public final CPBSignUpResponse build() {
        return new CPBSignUpResponse(this);
    }
}
