/*
 * Immutable Wire message that pairs a run id string with a response data string and is built
 * through its nested Builder. build passes the builder to the constructor, which copies both
 * fields, and equals and hashCode depend on exactly those two values.
 */
package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class CPBOcrRunResponse extends Message {

    public static final String DEFAULT_RUN_ID = "";
    public static final String DEFAULT_RESPONSE_DATA = "";

    /**
     * Tags 1 and 2 are the field numbers on the wire. Renumbering them breaks decoding of data
     * encoded with the old numbers.
     */
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String run_id;

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String response_data;

    CPBOcrRunResponse(CPBOcrRunResponse.Builder builder) {
        super(builder);
        this.run_id = builder.run_id;
        this.response_data = builder.response_data;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof CPBOcrRunResponse)) return false;
        CPBOcrRunResponse o = (CPBOcrRunResponse) other;
        return equals(run_id, o.run_id)
                && equals(response_data, o.response_data);
    }

    /**
     * Example: run_id "a" (97) and response_data null give 97*37 + 0 = 3589, which is stored in
     * the inherited cache. A result of 0 is never kept, so that case is recomputed on each call.
     */
    @Override
    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = run_id != null ? run_id.hashCode() : 0;
            result = result * 37 + (response_data != null ? response_data.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

public static final class Builder extends Message.Builder<CPBOcrRunResponse> {

    public String run_id;

    public String response_data;

    public Builder() {
    }

    /**
     * A null message leaves both fields null, as with the no-argument constructor.
     */
    public Builder(CPBOcrRunResponse message) {
        super(message);
        if (message == null) return;
        this.run_id = message.run_id;
        this.response_data = message.response_data;
    }

    public final CPBOcrRunResponse.Builder run_id(String run_id) {
        this.run_id = run_id;
        return this;
    }

    public final CPBOcrRunResponse.Builder response_data(String response_data) {
        this.response_data = response_data;
        return this;
    }

    @Override
    public final CPBOcrRunResponse build() {
        return new CPBOcrRunResponse(this);
    }
}
}
