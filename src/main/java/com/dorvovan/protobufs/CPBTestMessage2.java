/*
 * Immutable Wire protobuf message with one optional, one repeated and one required string field.
 * The Builder collects values, and build() checks the required field before the constructor copies
 * the values into final fields, storing the list through immutableCopyOf. equals compares all
 * three fields. hashCode folds them with a multiplier of 37 and caches the result in the inherited
 * hashCode field.
 */
package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class CPBTestMessage2 extends Message {

    /**
     * These defaults are only exposed as constants; the constructor copies builder values as set,
     * so unset strings stay null.
     */
    public static final String DEFAULT_OPTIONAL_STRING = "I'm an optional string!";
    public static final List<String> DEFAULT_REPEATED_STRING = Collections.emptyList();
    public static final String DEFAULT_REQUIRED_STRING = "And neither am I!";

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String optional_string;

    @ProtoField(tag = 2, label = Message.Label.REPEATED, type = Message.Datatype.STRING)
    public final List<String> repeated_string;

    @ProtoField(tag = 3, label = Message.Label.REQUIRED, type = Message.Datatype.STRING)
    public final String required_string;

    CPBTestMessage2(CPBTestMessage2.Builder builder) {
        super(builder);
        this.optional_string = builder.optional_string;
        this.repeated_string = immutableCopyOf(builder.repeated_string);
        this.required_string = builder.required_string;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof CPBTestMessage2)) return false;
        CPBTestMessage2 o = (CPBTestMessage2) other;
        return equals(optional_string, o.optional_string)
                && equals(repeated_string, o.repeated_string)
                && equals(required_string, o.required_string);
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = optional_string != null ? optional_string.hashCode() : 0;
            // A null list contributes 1. Example: with optional_string "a" (hash 97) and the rest
            // null, the result is 97, then 97*37+1 = 3590, then 3590*37+0 = 132830.
            result = result * 37 + (repeated_string != null ? repeated_string.hashCode() : 1);
            result = result * 37 + (required_string != null ? required_string.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

public static final class Builder extends Message.Builder<CPBTestMessage2> {
    public String optional_string;
    public List<String> repeated_string;
    public String required_string;

    public Builder() {
    }

    /**
     * A null message leaves every field null; otherwise the list is passed through copyOf before
     * being stored.
     */
    public Builder(CPBTestMessage2 message) {
        super(message);
        if (message != null) {
            this.optional_string = message.optional_string;
            this.repeated_string = CPBTestMessage2.copyOf(message.repeated_string);
            this.required_string = message.required_string;
        }
    }

    public final CPBTestMessage2.Builder optional_string(String optional_string) {
        this.optional_string = optional_string;
        return this;
    }

    public final CPBTestMessage2.Builder repeated_string(List<String> repeated_string) {
        // Each list assigned here passes through checkForNulls before it is stored on the builder.
        this.repeated_string = checkForNulls(repeated_string);
        return this;
    }

    public final CPBTestMessage2.Builder required_string(String required_string) {
        this.required_string = required_string;
        return this;
    }

    @Override
    public final CPBTestMessage2 build() {
        // The required-field check runs before construction, so a failing check creates no
        // message.
        checkRequiredFields();
        return new CPBTestMessage2(this);
    }
}
}
