package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Represents a response to a password update request
 */
public final class CPBPasswordUpdateResponse extends Message {

    /** The response element containing an auth token */
    @ProtoField(tag = 1)
    public final CPBAuthToken token;

    /**
     * token stays null when the builder never set it.
     */
    CPBPasswordUpdateResponse(CPBPasswordUpdateResponse$Builder builder) {
        super(builder);
        this.token = builder.token;
    }

    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof CPBPasswordUpdateResponse)) {
            return false;
        }
        return equals(this.token, ((CPBPasswordUpdateResponse) other).token);
    }

    public final int hashCode() {
        // A null token hashes to 0, which also marks the cache empty, so that case recomputes each
        // call.
        int result = this.hashCode;
        if (result == 0) {
            if (this.token != null) {
                result = this.token.hashCode();
            } else {
                result = 0;
            }
            this.hashCode = result;
        }
        return result;
    }
}
