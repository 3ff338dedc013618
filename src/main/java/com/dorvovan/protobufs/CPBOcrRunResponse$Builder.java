package com.dorvovan.protobufs;

import com.squareup.wire.Message$Builder;

public final class CPBOcrRunResponse$Builder extends Message$Builder<CPBOcrRunResponse> {

    public String run_id;

    public String response_data;

    public CPBOcrRunResponse$Builder() {
    }

    /**
     * A null message leaves both fields null.
     */
    public CPBOcrRunResponse$Builder(CPBOcrRunResponse message) {
        super(message);
        if (message == null) return;
        this.run_id = message.run_id;
        this.response_data = message.response_data;
    }

    /**
     * No validation is made here, and null clears the field.
     */
    public final CPBOcrRunResponse$Builder run_id(String run_id) {
        this.run_id = run_id;
        return this;
    }

    public final CPBOcrRunResponse$Builder response_data(String response_data) {
        this.response_data = response_data;
        return this;
    }

    @Override
    public final CPBOcrRunResponse build() {
        return new CPBOcrRunResponse(this);
    }
}
