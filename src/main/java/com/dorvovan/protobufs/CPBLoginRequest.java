/*
 * Immutable Wire message carrying an email and a password. It is built by setting both on the
 * nested Builder and calling build(), which hands the Builder to the constructor. equals compares
 * the two fields, and hashCode hashes them and caches the result in the inherited hashCode field.
 */
package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class CPBLoginRequest extends Message {

    public static final String DEFAULT_EMAIL = "";
    public static final String DEFAULT_PASSWORD = "";
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String email;
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String password;

    /**
     * Copies the Builder's values as they are, so unset fields stay null rather than taking
     * DEFAULT_EMAIL or DEFAULT_PASSWORD.
     */
    CPBLoginRequest(CPBLoginRequest.Builder builder) {
        super(builder);
        this.email = builder.email;
        this.password = builder.password;
    }

    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof CPBLoginRequest)) {
            return false;
        }
        CPBLoginRequest o = (CPBLoginRequest) other;
        if (!equals(this.email, o.email) || !equals(this.password, o.password)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int passwordHash = 0;
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        int emailHash = this.email != null ? this.email.hashCode() : 0;
        if (this.password != null) {
            passwordHash = this.password.hashCode();
        }
        // Example: email "a" (hash 97) and no password give 97*37+0 = 3589. A computed 0 is not
        // cached and is recomputed on the next call.
        result = (emailHash * 37) + passwordHash;
        this.hashCode = result;
        return result;
    }

public static final class Builder extends Message.Builder<CPBLoginRequest> {
    public String email;
    public String password;

    public Builder() {
    }

    /**
     * A null message gives an empty Builder. Otherwise both values are carried over, so either one
     * can be replaced before building.
     */
    public Builder(CPBLoginRequest message) {
        super(message);
        if (message != null) {
            this.email = message.email;
            this.password = message.password;
        }
    }

    public final CPBLoginRequest.Builder email(String email) {
        this.email = email;
        return this;
    }

    public final CPBLoginRequest.Builder password(String password) {
        this.password = password;
        return this;
    }

    public final CPBLoginRequest build() {
        return new CPBLoginRequest(this);
    }
}
}
