/*
 * Immutable Wire message holding a login result: an auth token, an error flag and a message text.
 * It is assembled through the nested Builder, whose build() passes itself to the constructor,
 * which copies the three values across. equals compares token, error and msg, and hashCode
 * combines the same three in that order and caches the result in the inherited hashCode field.
 */
package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class CPBLoginResponse extends Message {

    public static final String DEFAULT_MSG = "";
    /**
     * DEFAULT_ERROR is false, but the constructor does not substitute it, so an unset error reads
     * as null and callers must handle that case.
     */
    public static final Boolean DEFAULT_ERROR = Boolean.valueOf(false);
    @ProtoField(tag = 1)
    public final CPBAuthToken token;
    @ProtoField(tag = 2, type = Message.Datatype.BOOL)
    public final Boolean error;
    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String msg;

    CPBLoginResponse(CPBLoginResponse.Builder builder) {
        super(builder);
        this.token = builder.token;
        this.error = builder.error;
        this.msg = builder.msg;
    }

    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof CPBLoginResponse)) {
            return false;
        }
        CPBLoginResponse o = (CPBLoginResponse) other;
        if (!equals(this.token, o.token) || !equals(this.error, o.error) || !equals(this.msg, o.msg)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int cached = this.hashCode;
        if (cached != 0) {
            return cached;
        }
        int errorHash;
        int tokenHash = this.token != null ? this.token.hashCode() : 0;
        if (this.error != null) {
            errorHash = this.error.hashCode();
        } else {
            errorHash = 0;
        }
        // Example: token and msg null with error false (Boolean hash 1237) give ((0*37+1237)*37)+0
        // = 45769.
        int result = (((tokenHash * 37) + errorHash) * 37) + (this.msg != null ? this.msg.hashCode() : 0);
        this.hashCode = result;
        return result;
    }

public static final class Builder extends Message.Builder<CPBLoginResponse> {
    public Boolean error;
    public String msg;
    public CPBAuthToken token;

    public Builder() {
    }

    /**
     * Seeds the Builder from an existing response so that single fields can be changed. A null
     * message leaves all three fields null.
     */
    public Builder(CPBLoginResponse message) {
        super(message);
        if (message != null) {
            this.token = message.token;
            this.error = message.error;
            this.msg = message.msg;
        }
    }

    public final CPBLoginResponse.Builder token(CPBAuthToken token) {
        this.token = token;
        return this;
    }

    public final CPBLoginResponse.Builder error(Boolean error) {
        this.error = error;
        return this;
    }

    public final CPBLoginResponse.Builder msg(String msg) {
        this.msg = msg;
        return this;
    }

    public final CPBLoginResponse build() {
        return new CPBLoginResponse(this);
    }
}
}
