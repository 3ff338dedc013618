/*
 * Defines an immutable Wire protobuf message with three optional fields (a configuration name
 * string, an async flag and an options string) and a mutable Builder for it. Callers set fields on
 * the Builder through chained setters and then call build. build hands the builder to the
 * package-private constructor, which copies each field across, and the message cannot change after
 * that. Equality and the hash code come from those three fields, and the hash code is cached in
 * the inherited hashCode field.
 */
package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class CPBOcrRunRequest extends Message {

    public static final String DEFAULT_CONFIG_NAME = "";
    /**
     * Boxed false is the protobuf default for tag 2. The constructor does not apply these
     * defaults, so a field the builder never set stays null in the message.
     */
    public static final Boolean DEFAULT_ASYNC = false;
    public static final String DEFAULT_OPTIONS = "";

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String config_name;

    @ProtoField(tag = 2, type = Message.Datatype.BOOL)
    public final Boolean async;

    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String options;

    CPBOcrRunRequest(CPBOcrRunRequest.Builder builder) {
        super(builder);
        this.config_name = builder.config_name;
        this.async = builder.async;
        this.options = builder.options;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof CPBOcrRunRequest)) return false;
        CPBOcrRunRequest o = (CPBOcrRunRequest) other;
        return equals(config_name, o.config_name)
                && equals(async, o.async)
                && equals(options, o.options);
    }

    /**
     * Combines the field hashes with multiplier 37, with null counting as 0, and stores the result
     * in the inherited cache. Example: config_name "a" (97), async true (1231) and options null
     * give (97*37+1231)*37 = 178340. When every field is null the result is 0, which reads as not
     * yet cached, so it is recomputed on each call with the same answer.
     */
    @Override
    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = config_name != null ? config_name.hashCode() : 0;
            result = result * 37 + (async != null ? async.hashCode() : 0);
            result = result * 37 + (options != null ? options.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

public static final class Builder extends Message.Builder<CPBOcrRunRequest> {

    public String config_name;

    public Boolean async;

    public String options;

    public Builder() {
    }

    /**
     * A null source message leaves all three fields null, the same as the no-argument constructor.
     */
    public Builder(CPBOcrRunRequest message) {
        super(message);
        if (message == null) return;
        this.config_name = message.config_name;
        this.async = message.async;
        this.options = message.options;
    }

    public final CPBOcrRunRequest.Builder config_name(String config_name) {
        this.config_name = config_name;
        return this;
    }

    public final CPBOcrRunRequest.Builder async(Boolean async) {
        this.async = async;
        return this;
    }

    public final CPBOcrRunRequest.Builder options(String options) {
        this.options = options;
        return this;
    }

    @Override
    public final CPBOcrRunRequest build() {
        return new CPBOcrRunRequest(this);
    }
}
}
