package com.dorvovan.protobufs;

import com.squareup.wire.Message$Builder;

import java.util.List;

public final class CPBTestMessage1$Builder extends Message$Builder<CPBTestMessage1> {
    public Integer optional_number;
    public List<Integer> repeated_number;
    public Integer required_number;

    public CPBTestMessage1$Builder() {
    }

    /**
     * The list is copied so builder edits cannot change the source message; a null message leaves
     * all fields null.
     */
    public CPBTestMessage1$Builder(CPBTestMessage1 message) {
        super(message);
        if (message != null) {
            this.optional_number = message.optional_number;
            this.repeated_number = CPBTestMessage1.copyOf(message.repeated_number);
            this.required_number = message.required_number;
        }
    }

    public final CPBTestMessage1$Builder optional_number(Integer optional_number) {
        this.optional_number = optional_number;
        return this;
    }

    /**
     * Checked for null elements here, before build copies the list.
     */
    public final CPBTestMessage1$Builder repeated_number(List<Integer> repeated_number) {
        this.repeated_number = checkForNulls(repeated_number);
        return this;
    }

    public final CPBTestMessage1$Builder required_number(Integer required_number) {
        this.required_number = required_number;
        return this;
    }

    /**
     * The required field is checked first, so a message is never built with required_number unset.
     */
    @Override
    public final CPBTestMessage1 build() {
        checkRequiredFields();
        return new CPBTestMessage1(this);
    }
}
