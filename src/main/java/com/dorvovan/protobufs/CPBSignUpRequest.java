/*
 * Immutable Wire protobuf message for a sign-up request, filled through its nested Builder. The
 * setters store household, invitation_code and identifier on the builder and return it for
 * chaining. build() passes the builder to the package-private constructor, which copies the three
 * values into final fields. equals compares the three fields pairwise, and hashCode combines them
 * once and caches the result in the inherited hashCode field.
 */
package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Sign-up request sent by a client, carrying the household, an optional invitation code
 * and the user's identifier.
 */
public final class CPBSignUpRequest extends Message {

    public static final String DEFAULT_INVITATION_CODE = "";
    public static final String DEFAULT_IDENTIFIER = "";

    @ProtoField(tag = 1)
    public final CPBHousehold household;

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String invitation_code;

    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String identifier;

    /**
     * Only Builder.build() calls this in the shown code; values are copied as set with no defaults
     * applied, so unset fields stay null.
     */
    CPBSignUpRequest(CPBSignUpRequest.Builder builder) {
        super(builder);
        this.household = builder.household;
        this.invitation_code = builder.invitation_code;
        this.identifier = builder.identifier;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof CPBSignUpRequest)) return false;
        CPBSignUpRequest o = (CPBSignUpRequest) other;
        return equals(household, o.household)
                && equals(invitation_code, o.invitation_code)
                && equals(identifier, o.identifier);
    }

    @Override
    public final int hashCode() {
        // A cached value of 0 means not yet computed, so when the fields really hash to 0, for
        // example all three null, the sum is redone on every call.
        int result = hashCode;
        if (result == 0) {
            result = household != null ? household.hashCode() : 0;
            result = result * 37 + (invitation_code != null ? invitation_code.hashCode() : 0);
            // Example: with household and invitation_code null and identifier "a", the result is
            // 0, then 0*37+0 = 0, then 0*37+97 = 97.
            result = result * 37 + (identifier != null ? identifier.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

/**
 * Builder for {@link CPBSignUpRequest}.
 */
public static final class Builder extends Message.Builder<CPBSignUpRequest> {
    public CPBHousehold household;
    public String identifier;
    public String invitation_code;

    public Builder() {
    }

    /**
     * Copies an existing message's fields so it can be altered and rebuilt; a null message leaves
     * all three fields null.
     */
    public Builder(CPBSignUpRequest message) {
        super(message);
        if (message != null) {
            this.household = message.household;
            this.invitation_code = message.invitation_code;
            this.identifier = message.identifier;
        }
    }

    public final CPBSignUpRequest.Builder household(CPBHousehold household) {
        this.household = household;
        return this;
    }

    public final CPBSignUpRequest.Builder invitation_code(String invitation_code) {
        this.invitation_code = invitation_code;
        return this;
    }

    public final CPBSignUpRequest.Builder identifier(String identifier) {
        this.identifier = identifier;
        return this;
    }

    @Override
    public final CPBSignUpRequest build() {
        // No required-field check runs here, so any of the three fields may be null in the result.
        return new CPBSignUpRequest(this);
    }
}
}
