package com.dorvovan.protobufs;

import com.squareup.wire.Message$Builder;

public final class CPBOcrRunRequest$Builder extends Message$Builder<CPBOcrRunRequest> {

    public String config_name;

    public Boolean async;

    public String options;

    public CPBOcrRunRequest$Builder() {
    }

    /**
     * A null message gives an empty builder with every field null.
     */
    public CPBOcrRunRequest$Builder(CPBOcrRunRequest message) {
        super(message);
        if (message == null) return;
        this.config_name = message.config_name;
        this.async = message.async;
        this.options = message.options;
    }

    /**
     * Setters accept null and make no checks, so null clears the field.
     */
    public final CPBOcrRunRequest$Builder config_name(String config_name) {
        this.config_name = config_name;
        return this;
    }

    public final CPBOcrRunRequest$Builder async(Boolean async) {
        this.async = async;
        return this;
    }

    public final CPBOcrRunRequest$Builder options(String options) {
        this.options = options;
        return this;
    }

    /**
     * Each call makes a new message from the current field values. The builder stays usable
     * afterward.
     */
    @Override
    public final CPBOcrRunRequest build() {
        return new CPBOcrRunRequest(this);
    }
}
