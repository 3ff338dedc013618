package com.dorvovan.protobufs;

import com.squareup.wire.Message$Builder;

/**
 * Builder for {@link CPBSignUpRequest}.
 */
public final class CPBSignUpRequest$Builder extends Message$Builder<CPBSignUpRequest> {
    /**
     * Public fields may be set directly or through the chaining setters below.
     */
    public CPBHousehold household;
    public String identifier;
    public String invitation_code;

    public CPBSignUpRequest$Builder() {
    }

    /**
     * A null message leaves every field null; non-null fields share references with the source
     * message.
     */
    public CPBSignUpRequest$Builder(CPBSignUpRequest message) {
        super(message);
        if (message != null) {
            this.household = message.household;
            this.invitation_code = message.invitation_code;
            this.identifier = message.identifier;
        }
    }

    public final CPBSignUpRequest$Builder household(CPBHousehold household) {
        this.household = household;
        return this;
    }

    public final CPBSignUpRequest$Builder invitation_code(String invitation_code) {
        this.invitation_code = invitation_code;
        return this;
    }

    public final CPBSignUpRequest$Builder identifier(String identifier) {
        this.identifier = identifier;
        return this;
    }

    /**
     * No field is labelled required, so nothing is checked before construction.
     */
    @Override
    public final CPBSignUpRequest build() {
        return new CPBSignUpRequest(this);
    }
}
