/*
 * Defines the immutable Wire message for a password change, carrying the email plus the current
 * and new password strings. The nested Builder collects the three values through chained setters,
 * and build() hands it to the package-private constructor, which copies them into final fields.
 * equals compares all three fields, and hashCode caches its result in the inherited hashCode
 * field.
 */
package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Represents a request to change a user's password
 */
public final class CPBPasswordUpdateRequest extends Message {

    /**
     * The constructor does not apply these defaults; a field never set on the builder stays null.
     */
    public static final String DEFAULT_EMAIL = "";
    public static final String DEFAULT_OLD_PASSWORD = "";
    public static final String DEFAULT_NEW_PASSWORD = "";

    /** User's email address */
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String email;

    /** The user's current password */
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String old_password;

    /** The new password the user has selected */
    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String new_password;

    CPBPasswordUpdateRequest(CPBPasswordUpdateRequest.Builder builder) {
        super(builder);
        this.email = builder.email;
        this.old_password = builder.old_password;
        this.new_password = builder.new_password;
    }

    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof CPBPasswordUpdateRequest)) {
            return false;
        }
        CPBPasswordUpdateRequest o = (CPBPasswordUpdateRequest) other;
        // Short-circuits in field order, so the passwords are compared only when the emails match.
        return equals(this.email, o.email) && equals(this.old_password, o.old_password) && equals(this.new_password, o.new_password);
    }

    public final int hashCode() {
        // 0 means not yet computed. Example: email "a", old "b" and new "c" hash as
        // ((97*37)+98)*37+99 = 3687*37+99 = 136518.
        int result = this.hashCode;
        if (result == 0) {
            int hashCode;
            int i;
            if (this.email != null) {
                hashCode = this.email.hashCode();
            } else {
                hashCode = 0;
            }
            i = hashCode * 37;
            if (this.old_password != null) {
                hashCode = this.old_password.hashCode();
            } else {
                hashCode = 0;
            }
            hashCode = (i + hashCode) * 37;
            if (this.new_password != null) {
                i = this.new_password.hashCode();
            } else {
                i = 0;
            }
            result = hashCode + i;
            this.hashCode = result;
        }
        return result;
    }

public static final class Builder extends Message.Builder<CPBPasswordUpdateRequest> {

    public String email;
    public String old_password;
    public String new_password;

    /**
     * Starts from an existing request's three fields; passing null gives an empty builder.
     */
    public Builder(CPBPasswordUpdateRequest message) {
        super(message);
        if (message != null) {
            this.email = message.email;
            this.old_password = message.old_password;
            this.new_password = message.new_password;
        }
    }

    public final CPBPasswordUpdateRequest.Builder email(String email) {
        this.email = email;
        return this;
    }

    public final CPBPasswordUpdateRequest.Builder old_password(String old_password) {
        this.old_password = old_password;
        return this;
    }

    public final CPBPasswordUpdateRequest.Builder new_password(String new_password) {
        this.new_password = new_password;
        return this;
    }

    public Builder() {
    }

    @Override
    public final CPBPasswordUpdateRequest build() {
        return new CPBPasswordUpdateRequest(this);
    }
}
}
