/*
 * Immutable Wire message whose only field, aux, is a string under tag 1. It is built through its
 * Builder and compared and hashed by that one field.
 */
package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class CPBPasswordForgotResponse extends Message {

    /**
     * Protobuf default for aux. The constructor does not use it, so aux stays null when the
     * builder never set it.
     */
    public static final String DEFAULT_AUX = "";

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String aux;

    CPBPasswordForgotResponse(CPBPasswordForgotResponse.Builder builder) {
        super(builder);
        this.aux = builder.aux;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof CPBPasswordForgotResponse)) return false;
        return equals(aux, ((CPBPasswordForgotResponse) other).aux);
    }

    /**
     * Returns the cached hash when it is nonzero. Otherwise it takes aux.hashCode(), or 0 for
     * null, and stores the result.
     */
    @Override
    public final int hashCode() {
        int result = hashCode;
        return result != 0 ? result : (hashCode = aux != null ? aux.hashCode() : 0);
    }

public static final class Builder extends Message.Builder<CPBPasswordForgotResponse> {

    public String aux;

    public Builder() {
    }

    public Builder(CPBPasswordForgotResponse message) {
        super(message);
        if (message == null) return;
        this.aux = message.aux;
    }

    public final CPBPasswordForgotResponse.Builder aux(String aux) {
        this.aux = aux;
        return this;
    }

    @Override
    public final CPBPasswordForgotResponse build() {
        return new CPBPasswordForgotResponse(this);
    }
}
}
