package com.dorvovan.protobufs;

import com.squareup.wire.Message$Builder;

/**
 * Setters return this for chaining. The public fields may also be set directly.
 */
public final class CPBPasswordUpdateRequest$Builder extends Message$Builder<CPBPasswordUpdateRequest> {

    public String email;
    public String old_password;
    public String new_password;

    /**
     * Passing null starts from an empty builder with every field null.
     */
    public CPBPasswordUpdateRequest$Builder(CPBPasswordUpdateRequest message) {
        super(message);
        if (message != null) {
            this.email = message.email;
            this.old_password = message.old_password;
            this.new_password = message.new_password;
        }
    }

    public final CPBPasswordUpdateRequest$Builder email(String email) {
        this.email = email;
        return this;
    }

    public final CPBPasswordUpdateRequest$Builder old_password(String old_password) {
        this.old_password = old_password;
        return this;
    }

    public final CPBPasswordUpdateRequest$Builder new_password(String new_password) {
        this.new_password = new_password;
        return this;
    }

    public CPBPasswordUpdateRequest$Builder() {
    }

    @Override
    public final CPBPasswordUpdateRequest build() {
        // A builder with nothing set yields a request whose three fields are all null.
        return new CPBPasswordUpdateRequest(this);
    }
}
