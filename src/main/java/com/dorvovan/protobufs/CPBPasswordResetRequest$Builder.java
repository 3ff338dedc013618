package com.dorvovan.protobufs;

import com.squareup.wire.Message$Builder;

/**
 * Each field is public and independent. Setting one does not clear or check another.
 */
public final class CPBPasswordResetRequest$Builder extends Message$Builder<CPBPasswordResetRequest> {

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

    public CPBPasswordResetRequest$Builder() {
    }

    /**
     * A null message gives a builder with all four fields null.
     */
    public CPBPasswordResetRequest$Builder(CPBPasswordResetRequest message) {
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
    public final CPBPasswordResetRequest$Builder email(String email) {
        this.email = email;
        return this;
    }

    public final CPBPasswordResetRequest$Builder reset_token(String reset_token) {
        this.reset_token = reset_token;
        return this;
    }

    /**
     * New password for the account
     */
    public final CPBPasswordResetRequest$Builder new_password(String new_password) {
        // Stores the string unchanged. No length check or comparison with old_password happens
        // here.
        this.new_password = new_password;
        return this;
    }

    public final CPBPasswordResetRequest$Builder old_password(String old_password) {
        this.old_password = old_password;
        return this;
    }

    @Override
    public final CPBPasswordResetRequest build() {
        // Each call makes a new message, and the builder can be changed and built again.
        return new CPBPasswordResetRequest(this);
    }
}
