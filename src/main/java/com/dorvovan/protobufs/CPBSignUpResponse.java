/*
 * Immutable Wire protobuf message for a sign-up response holding a household and an auth token.
 * Its Builder's setters return the builder for chaining. build() hands the builder to the
 * package-private constructor, which copies both values into final fields. equals and hashCode use
 * exactly those two fields.
 */
package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Sign-up response sent by the server, carrying the household and an authentication token.
 */
public final class CPBSignUpResponse extends Message {

    @ProtoField(tag = 1)
    public final CPBHousehold household;

    @ProtoField(tag = 2)
    public final CPBAuthToken token;

    CPBSignUpResponse(CPBSignUpResponse.Builder builder) {
        super(builder);
        this.household = builder.household;
        this.token = builder.token;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof CPBSignUpResponse)) return false;
        CPBSignUpResponse o = (CPBSignUpResponse) other;
        return equals(household, o.household)
                && equals(token, o.token);
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // The hash starts from household and folds in token with a multiplier of 37. With both
            // null the result is 0, which reads as not cached, so it is recomputed on each call.
            result = household != null ? household.hashCode() : 0;
            result = result * 37 + (token != null ? token.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

/**
 * Builder for {@link CPBSignUpResponse}.
 */
public static final class Builder extends Message.Builder<CPBSignUpResponse> {
    public CPBHousehold household;
    public CPBAuthToken token;

    public Builder() {
    }

    /**
     * A null message leaves both fields null; otherwise its household and token are carried over
     * for rebuilding.
     */
    public Builder(CPBSignUpResponse message) {
        super(message);
        if (message != null) {
            this.household = message.household;
            this.token = message.token;
        }
    }

    public final CPBSignUpResponse.Builder household(CPBHousehold household) {
        this.household = household;
        return this;
    }

    public final CPBSignUpResponse.Builder token(CPBAuthToken token) {
        this.token = token;
        return this;
    }

    @Override
    public final CPBSignUpResponse build() {
        // No field is checked, so household or token may be null in the built message.
        return new CPBSignUpResponse(this);
    }
}
}
