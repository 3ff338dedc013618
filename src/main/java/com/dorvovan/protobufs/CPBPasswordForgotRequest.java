/*
 * Immutable Wire message carrying one email string, with a Builder whose build copies that field
 * into the message. Equality and the hash code depend on the email alone.
 */
package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class CPBPasswordForgotRequest extends Message {

    public static final String DEFAULT_EMAIL = "";

    /**
     * Email associated with the account
     */
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String email;

    CPBPasswordForgotRequest(CPBPasswordForgotRequest.Builder builder) {
        super(builder);
        this.email = builder.email;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof CPBPasswordForgotRequest)) return false;
        return equals(email, ((CPBPasswordForgotRequest) other).email);
    }

    /**
     * Returns the cached value when it is nonzero. Otherwise it takes the email's hash and stores
     * it. A null email gives 0, which is never kept, so it is recomputed on each call.
     */
    @Override
    public final int hashCode() {
        int result = hashCode;
        return result != 0 ? result : (hashCode = email != null ? email.hashCode() : 0);
    }

public static final class Builder extends Message.Builder<CPBPasswordForgotRequest> {

    /**
     * Email associated with the account
     */
    public String email;

    public Builder() {
    }

    /**
     * A null source message leaves email null.
     */
    public Builder(CPBPasswordForgotRequest message) {
        super(message);
        if (message == null) return;
        this.email = message.email;
    }

    /**
     * Email associated with the account
     */
    public final CPBPasswordForgotRequest.Builder email(String email) {
        this.email = email;
        return this;
    }

    @Override
    public final CPBPasswordForgotRequest build() {
        return new CPBPasswordForgotRequest(this);
    }
}
}
