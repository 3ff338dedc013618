/*
 * Immutable Wire message with four optional string fields (an email, a reset token, a new password
 * and an old password) and a Builder that gathers them. build passes the builder to the
 * constructor, which copies the four values across. Nothing in this class requires any field to be
 * present or checks combinations of them. Equality compares all four fields, and the hash code
 * folds them in tag order.
 */
package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class CPBPasswordResetRequest extends Message {

    /**
     * Each DEFAULT_ constant is the protobuf default for the field of matching name. The message
     * does not substitute them, so an unset field reads as null.
     */
    public static final String DEFAULT_EMAIL = "";
    public static final String DEFAULT_RESET_TOKEN = "";
    public static final String DEFAULT_NEW_PASSWORD = "";
    public static final String DEFAULT_OLD_PASSWORD = "";

    /**
     * Email associated with the account
     */
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String email;

    /**
     * Tags 2 and 4 are the wire numbers of reset_token and old_password, and they must stay fixed
     * to keep decoding data already encoded.
     */
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String reset_token;

    /**
     * New password for the account
     */
    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String new_password;

    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public final String old_password;

    CPBPasswordResetRequest(CPBPasswordResetRequest.Builder builder) {
        super(builder);
        this.email = builder.email;
        this.reset_token = builder.reset_token;
        this.new_password = builder.new_password;
        this.old_password = builder.old_password;
    }

    /**
     * Two requests are equal only when all four fields match, so requests that differ only in
     * old_password are distinct.
     */
    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof CPBPasswordResetRequest)) return false;
        CPBPasswordResetRequest o = (CPBPasswordResetRequest) other;
        return equals(email, o.email)
                && equals(reset_token, o.reset_token)
                && equals(new_password, o.new_password)
                && equals(old_password, o.old_password);
    }

    /**
     * Folds the four hashes in tag order, multiplying by 37 before each addition. Example: email
     * "a" (97) with the other three null gives 97*37*37*37 = 4913341; null fields add 0 but still
     * scale the earlier values. The int arithmetic may wrap on overflow, which only changes the
     * hash value.
     */
    @Override
    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = email != null ? email.hashCode() : 0;
            result = result * 37 + (reset_token != null ? reset_token.hashCode() : 0);
            result = result * 37 + (new_password != null ? new_password.hashCode() : 0);
            result = result * 37 + (old_password != null ? old_password.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

public static final class Builder extends Message.Builder<CPBPasswordResetRequest> {

    /**
     * Email associated with the account
     */
    public String email;

    public String reset_token;

    /**
     * New password for the account
     */
    public String new_password;

    public String old_password;

    public Builder() {
    }

    /**
     * Copies all four fields from the source so one, such as new_password, can be replaced before
     * building a new request. A null source leaves all four null.
     */
    public Builder(CPBPasswordResetRequest message) {
        super(message);
        if (message == null) return;
        this.email = message.email;
        this.reset_token = message.reset_token;
        this.new_password = message.new_password;
        this.old_password = message.old_password;
    }

    /**
     * Email associated with the account
     */
    public final CPBPasswordResetRequest.Builder email(String email) {
        this.email = email;
        return this;
    }

    public final CPBPasswordResetRequest.Builder reset_token(String reset_token) {
        this.reset_token = reset_token;
        return this;
    }

    /**
     * New password for the account
     */
    public final CPBPasswordResetRequest.Builder new_password(String new_password) {
        this.new_password = new_password;
        return this;
    }

    public final CPBPasswordResetRequest.Builder old_password(String old_password) {
        this.old_password = old_password;
        return this;
    }

    @Override
    public final CPBPasswordResetRequest build() {
        return new CPBPasswordResetRequest(this);
    }
}
}
