package com.dorvovan.protobufs;

import com.squareup.wire.Message$Builder;

public final class CPBPasswordForgotResponse$Builder extends Message$Builder<CPBPasswordForgotResponse> {

    public String aux;

    public CPBPasswordForgotResponse$Builder() {
    }

    /**
     * A null message leaves aux null.
     */
    public CPBPasswordForgotResponse$Builder(CPBPasswordForgotResponse message) {
        super(message);
        if (message == null) return;
        this.aux = message.aux;
    }

    /**
     * Accepts null, which clears the field.
     */
    public final CPBPasswordForgotResponse$Builder aux(String aux) {
        this.aux = aux;
        return this;
    }

    @Override
    public final CPBPasswordForgotResponse build() {
        return new CPBPasswordForgotResponse(this);
    }
}
