/*
 * Immutable Wire protobuf message with one optional, one repeated and one required int32 field.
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

public final class CPBTestMessage1 extends Message {

    /**
     * These defaults are only exposed as constants; the constructor copies builder values as set,
     * so an unset optional_number stays null.
     */
    public static final Integer DEFAULT_OPTIONAL_NUMBER = Integer.valueOf(11);
    public static final List<Integer> DEFAULT_REPEATED_NUMBER = Collections.emptyList();
    public static final Integer DEFAULT_REQUIRED_NUMBER = Integer.valueOf(33);

    @ProtoField(tag = 1, type = Message.Datatype.INT32)
    public final Integer optional_number;

    @ProtoField(tag = 2, label = Message.Label.REPEATED, type = Message.Datatype.INT32)
    public final List<Integer> repeated_number;

    @ProtoField(tag = 3, label = Message.Label.REQUIRED, type = Message.Datatype.INT32)
    public final Integer required_number;

    CPBTestMessage1(CPBTestMessage1.Builder builder) {
        super(builder);
        this.optional_number = builder.optional_number;
        this.repeated_number = immutableCopyOf(builder.repeated_number);
        this.required_number = builder.required_number;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof CPBTestMessage1)) return false;
        CPBTestMessage1 o = (CPBTestMessage1) other;
        return equals(optional_number, o.optional_number)
                && equals(repeated_number, o.repeated_number)
                && equals(required_number, o.required_number);
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = optional_number != null ? optional_number.hashCode() : 0;
            // A null list contributes 1 rather than 0. With all three fields null the result is 0,
            // then 0*37+1 = 1, then 1*37+0 = 37, so the all-null message still caches a nonzero
            // hash.
            result = result * 37 + (repeated_number != null ? repeated_number.hashCode() : 1);
            result = result * 37 + (required_number != null ? required_number.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

public static final class Builder extends Message.Builder<CPBTestMessage1> {
    public Integer optional_number;
    public List<Integer> repeated_number;
    public Integer required_number;

    public Builder() {
    }

    /**
     * A null message leaves every field null; otherwise the list is passed through copyOf before
     * being stored.
     */
    public Builder(CPBTestMessage1 message) {
        super(message);
        if (message != null) {
            this.optional_number = message.optional_number;
            this.repeated_number = CPBTestMessage1.copyOf(message.repeated_number);
            this.required_number = message.required_number;
        }
    }

    public final CPBTestMessage1.Builder optional_number(Integer optional_number) {
        this.optional_number = optional_number;
        return this;
    }

    public final CPBTestMessage1.Builder repeated_number(List<Integer> repeated_number) {
        // Each list assigned here passes through checkForNulls before it is stored on the builder.
        this.repeated_number = checkForNulls(repeated_number);
        return this;
    }

    public final CPBTestMessage1.Builder required_number(Integer required_number) {
        this.required_number = required_number;
        return this;
    }

    @Override
    public final CPBTestMessage1 build() {
        // The required-field check runs before construction, so a failing check creates no
        // message.
        checkRequiredFields();
        return new CPBTestMessage1(this);
    }
}
}
