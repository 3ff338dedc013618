package com.dorvovan.protobufs;

import com.squareup.wire.Message$Builder;

import java.util.List;

public final class CPBTestMessage2$Builder extends Message$Builder<CPBTestMessage2> {
    public String optional_string;
    public List<String> repeated_string;
    public String required_string;

    public CPBTestMessage2$Builder() {
    }

    /**
     * The list is copied so builder edits cannot change the source message; a null message leaves
     * all fields null.
     */
    public CPBTestMessage2$Builder(CPBTestMessage2 message) {
        super(message);
        if (message != null) {
            this.optional_string = message.optional_string;
            this.repeated_string = CPBTestMessage2.copyOf(message.repeated_string);
            this.required_string = message.required_string;
        }
    }

    public final CPBTestMessage2$Builder optional_string(String optional_string) {
        this.optional_string = optional_string;
        return this;
    }

    /**
     * Checked for null elements here, before build copies the list.
     */
    public final CPBTestMessage2$Builder repeated_string(List<String> repeated_string) {
        this.repeated_string = checkForNulls(repeated_string);
        return this;
    }

    public final CPBTestMessage2$Builder required_string(String required_string) {
        this.required_string = required_string;
        return this;
    }

    /**
     * The required field is checked first, so a message is never built with required_string unset.
     */
    @Override
    public final CPBTestMessage2 build() {
        checkRequiredFields();
        return new CPBTestMessage2(this);
    }
}
