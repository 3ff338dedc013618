package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.Message$Datatype;
import com.squareup.wire.ProtoField;

/**
 * Pairs an email with a reset_token. Both are nullable and unchecked here.
 */
public final class CPBPasswordTokenRequest extends Message {

    public static final String DEFAULT_EMAIL = "";
    public static final String DEFAULT_RESET_TOKEN = "";

    /**
     * Email associated with the account
     */
    @ProtoField(tag = 1, type = Message$Datatype.STRING)
    public final String email;

    /**
     * Tag numbers must stay fixed for already encoded data to decode.
     */
    @ProtoField(tag = 2, type = Message$Datatype.STRING)
    public final String reset_token;

    CPBPasswordTokenRequest(CPBPasswordTokenRequest$Builder builder) {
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

    @Override
    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = email != null ? email.hashCode() : 0;
            // For example, email "a" with no reset_token gives 97 * 37 = 3589. A total of 0 is not
            // cached.
            result = result * 37 + (reset_token != null ? reset_token.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
