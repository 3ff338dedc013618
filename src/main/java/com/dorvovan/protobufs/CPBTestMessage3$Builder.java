package com.dorvovan.protobufs;

import c.k;

import com.squareup.wire.Message$Builder;

import java.util.List;

/**
 * Mutable builder for CPBTestMessage3. Its fields are public, so setting them directly skips the
 * null-element check that the list setters perform.
 */
public final class CPBTestMessage3$Builder extends Message$Builder<CPBTestMessage3> {

    public List<Boolean> repeated_bool;
    public Boolean required_bool;
    public List<k> repeated_bytes;
    public k required_bytes;
    public Long optional_sint64;
    public Long optional_fixed64;
    public Float optional_float;
    public Long optional_int64;
    public Long optional_uint64;
    public Long optional_sfixed64;
    public String optional_string;
    public List<Integer> repeated_sint32;
    public Integer required_sint32;
    public List<Integer> repeated_sfixed32;
    public Integer required_sfixed32;
    public List<Integer> repeated_fixed32;
    public Integer required_fixed32;
    public List<Double> repeated_double;
    public Double required_double;
    public List<Integer> repeated_uint32;
    public Integer required_uint32;
    public List<Integer> repeated_int32;
    public Integer required_int32;

    /**
     * Every field starts as null, including the required ones.
     */
    public CPBTestMessage3$Builder() {
        
    }

    /**
     * Loads an existing message for editing. A null message leaves every field null. Lists go
     * through copyOf so the builder holds its own lists rather than the message's.
     */
    public CPBTestMessage3$Builder(final CPBTestMessage3 cpbTestMessage3) {
        super(cpbTestMessage3);
        if (cpbTestMessage3 == null) {
            return;
        }
        required_double = cpbTestMessage3.required_double;
        repeated_double = CPBTestMessage3.copyOf(cpbTestMessage3.repeated_double);
        optional_float = cpbTestMessage3.optional_float;
        required_int32 = cpbTestMessage3.required_int32;
        repeated_int32 = CPBTestMessage3.copyOf(cpbTestMessage3.repeated_int32);
        optional_int64 = cpbTestMessage3.optional_int64;
        required_uint32 = cpbTestMessage3.required_uint32;
        repeated_uint32 = CPBTestMessage3.copyOf(cpbTestMessage3.repeated_uint32);
        optional_uint64 = cpbTestMessage3.optional_uint64;
        required_sint32 = cpbTestMessage3.required_sint32;
        repeated_sint32 = CPBTestMessage3.copyOf(cpbTestMessage3.repeated_sint32);
        optional_sint64 = cpbTestMessage3.optional_sint64;
        required_fixed32 = cpbTestMessage3.required_fixed32;
        repeated_fixed32 = CPBTestMessage3.copyOf(cpbTestMessage3.repeated_fixed32);
        optional_fixed64 = cpbTestMessage3.optional_fixed64;
        required_sfixed32 = cpbTestMessage3.required_sfixed32;
        repeated_sfixed32 = CPBTestMessage3.copyOf(cpbTestMessage3.repeated_sfixed32);
        optional_sfixed64 = cpbTestMessage3.optional_sfixed64;
        required_bool = cpbTestMessage3.required_bool;
        repeated_bool = CPBTestMessage3.copyOf(cpbTestMessage3.repeated_bool);
        optional_string = cpbTestMessage3.optional_string;
        required_bytes = cpbTestMessage3.required_bytes;
        repeated_bytes = CPBTestMessage3.copyOf(cpbTestMessage3.repeated_bytes);
    }

    /**
     * Scalar setters accept null, which clears the field. For a required field, build() then
     * fails.
     */
    public final CPBTestMessage3$Builder required_double(final Double required_double) {
        this.required_double = required_double;
        return this;
    }

    /**
     * Every list setter passes through checkForNulls, which rejects a list that contains a null
     * element.
     */
    public final CPBTestMessage3$Builder repeated_double(final List<Double> repeated_double) {
        this.repeated_double = checkForNulls(repeated_double);
        return this;
    }

    public final CPBTestMessage3$Builder optional_float(final Float optional_float) {
        this.optional_float = optional_float;
        return this;
    }

    public final CPBTestMessage3$Builder required_int32(final Integer required_int32) {
        this.required_int32 = required_int32;
        return this;
    }

    public final CPBTestMessage3$Builder repeated_int32(final List<Integer> repeated_int32) {
        this.repeated_int32 = checkForNulls(repeated_int32);
        return this;
    }

    public final CPBTestMessage3$Builder optional_int64(final Long optional_int64) {
        this.optional_int64 = optional_int64;
        return this;
    }

    public final CPBTestMessage3$Builder required_uint32(final Integer required_uint32) {
        this.required_uint32 = required_uint32;
        return this;
    }

    public final CPBTestMessage3$Builder repeated_uint32(final List<Integer> repeated_uint32) {
        this.repeated_uint32 = checkForNulls(repeated_uint32);
        return this;
    }

    public final CPBTestMessage3$Builder optional_uint64(final Long optional_uint64) {
        this.optional_uint64 = optional_uint64;
        return this;
    }

    public final CPBTestMessage3$Builder required_sint32(final Integer required_sint32) {
        this.required_sint32 = required_sint32;
        return this;
    }

    public final CPBTestMessage3$Builder repeated_sint32(final List<Integer> repeated_sint32) {
        this.repeated_sint32 = checkForNulls(repeated_sint32);
        return this;
    }

    public final CPBTestMessage3$Builder optional_sint64(final Long optional_sint64) {
        this.optional_sint64 = optional_sint64;
        return this;
    }

    public final CPBTestMessage3$Builder required_fixed32(final Integer required_fixed32) {
        this.required_fixed32 = required_fixed32;
        return this;
    }

    public final CPBTestMessage3$Builder repeated_fixed32(final List<Integer> repeated_fixed32) {
        this.repeated_fixed32 = checkForNulls(repeated_fixed32);
        return this;
    }

    public final CPBTestMessage3$Builder optional_fixed64(final Long optional_fixed64) {
        this.optional_fixed64 = optional_fixed64;
        return this;
    }

    public final CPBTestMessage3$Builder required_sfixed32(final Integer required_sfixed32) {
        this.required_sfixed32 = required_sfixed32;
        return this;
    }

    public final CPBTestMessage3$Builder repeated_sfixed32(final List<Integer> repeated_sfixed32) {
        this.repeated_sfixed32 = checkForNulls(repeated_sfixed32);
        return this;
    }

    public final CPBTestMessage3$Builder optional_sfixed64(final Long optional_sfixed64) {
        this.optional_sfixed64 = optional_sfixed64;
        return this;
    }

    public final CPBTestMessage3$Builder required_bool(final Boolean required_bool) {
        this.required_bool = required_bool;
        return this;
    }

    public final CPBTestMessage3$Builder repeated_bool(final List<Boolean> repeated_bool) {
        this.repeated_bool = checkForNulls(repeated_bool);
        return this;
    }

    public final CPBTestMessage3$Builder optional_string(final String optional_string) {
        this.optional_string = optional_string;
        return this;
    }

    public final CPBTestMessage3$Builder required_bytes(final k required_bytes) {
        this.required_bytes = required_bytes;
        return this;
    }

    public final CPBTestMessage3$Builder repeated_bytes(final List<k> repeated_bytes) {
        this.repeated_bytes = checkForNulls(repeated_bytes);
        return this;
    }

    /**
     * Required fields are checked before construction, so no message is built with any of the
     * eight required fields missing. Optional and repeated fields may still be null.
     */
    public final CPBTestMessage3 build() {
        checkRequiredFields();
        return new CPBTestMessage3(this);
    }
}
