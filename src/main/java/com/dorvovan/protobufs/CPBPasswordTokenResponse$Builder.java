package com.dorvovan.protobufs;

import com.squareup.wire.Message$Builder;

/**
 * Setters return this for chaining. The public fields can also be assigned directly.
 */
public final class CPBPasswordTokenResponse$Builder extends Message$Builder<CPBPasswordTokenResponse> {

    public String email;
    public String reset_token;
    public CPBPasswordTokenResponse$CPBResetTokenState state;
    public CPBDateTimeUtc expiration_time;

    /**
     * A null message leaves every field null, the same as the no-argument constructor.
     */
    public CPBPasswordTokenResponse$Builder(CPBPasswordTokenResponse message) {
        super(message);
        if (message != null) {
            this.email = message.email;
            this.reset_token = message.reset_token;
            this.state = message.state;
            this.expiration_time = message.expiration_time;
        }
    }

    public final CPBPasswordTokenResponse$Builder email(String email) {
        this.email = email;
        return this;
    }

    public final CPBPasswordTokenResponse$Builder reset_token(String reset_token) {
        this.reset_token = reset_token;
        return this;
    }

    public final CPBPasswordTokenResponse$Builder state(CPBPasswordTokenResponse$CPBResetTokenState state) {
        this.state = state;
        return this;
    }

    public final CPBPasswordTokenResponse$Builder expiration_time(CPBDateTimeUtc expiration_time) {
        this.expiration_time = expiration_time;
        return this;
    }

    public CPBPasswordTokenResponse$Builder() {
    }

    @Override
    public final CPBPasswordTokenResponse build() {
        // Each call makes a new message from the current values and does not change the builder.
        return new CPBPasswordTokenResponse(this);
    }
}
