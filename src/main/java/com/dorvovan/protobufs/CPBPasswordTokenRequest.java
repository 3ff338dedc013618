/*
 * Immutable Wire message that pairs an account email with a reset token string. A Builder collects
 * the two values, build copies them into the message, and equals and hashCode are derived from
 * both. It uses the same names and tags 1 and 2 as the first two fields of
 * CPBPasswordResetRequest.
 */
package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class CPBPasswordTokenRequest extends Message {

    public static final String DEFAULT_EMAIL = "";
    public static final String DEFAULT_RESET_TOKEN = "";

    /**
     * Email associated with the account
     */
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String email;

    /**
     * Tag 2 carries the token and matches the number of reset_token in CPBPasswordResetRequest.
     * Changing it would break decoding of data already encoded.
     */
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String reset_token;

    CPBPasswordTokenRequest(CPBPasswordTokenRequest.Builder builder) {
        super(builder);
        this.email = builder.email;
        this.reset_token = builder.reset_token;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof CPBPasswordTokenRequest)) return false;
        CPBPasswordTokenRequest o = (CPBPasswordTokenRequest) other;
        return equals(email, o.email)
                && equals(reset_token, o.reset_token);
    }

    /**
     * Example: email "a" (97) and reset_token "b" (98) give 97*37+98 = 3687. With both fields null
     * the result is 0, and it is recomputed each time.
     */
    @Override
    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = email != null ? email.hashCode() : 0;
            result = result * 37 + (reset_token != null ? reset_token.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

public static final class Builder extends Message.Builder<CPBPasswordTokenRequest> {

    /**
     * Email associated with the account
     */
    public String email;

    public String reset_token;

    public Builder() {
    }

    /**
     * A null source leaves both fields null. Otherwise both come from the message, so one can be
     * replaced before a new build.
     */
    public Builder(CPBPasswordTokenRequest message) {
        super(message);
        if (message == null) return;
        this.email = message.email;
        this.reset_token = message.reset_token;
    }

    /**
     * Email associated with the account
     */
    public final CPBPasswordTokenRequest.Builder email(String email) {
        this.email = email;
        return this;
    }

    /**
     * Setters return the builder itself, so calls chain, as in new
     * Builder().email(e).reset_token(t).build().
     */
    public final CPBPasswordTokenRequest.Builder reset_token(String reset_token) {
        this.reset_token = reset_token;
        return this;
    }

    @Override
    public final CPBPasswordTokenRequest build() {
        return new CPBPasswordTokenRequest(this);
    }
}
}
