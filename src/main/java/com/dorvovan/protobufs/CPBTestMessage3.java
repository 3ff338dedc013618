/*
 * Holds one immutable protobuf message with twenty-three fields, built on the Wire library. Tags
 * run from 1 to 23 and mostly come in threes: a required field and a repeated field of one type,
 * then an optional field of a related type, for example double, double and float at tags 1 to 3.
 * Values are collected in the nested mutable Builder through chained setters. build() then calls
 * checkRequiredFields and passes the builder to the package-private constructor, which moves every
 * value into a final field. equals and hashCode walk the fields in tag order, and the hash is
 * cached in the inherited hashCode field. A Builder can also be seeded from an existing message to
 * make a changed copy.
 */
package com.dorvovan.protobufs;

import com.squareup.wire.ByteString;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class CPBTestMessage3 extends Message {

    /**
     * Per-field defaults: empty lists for repeated fields and zero, false, an empty string or ByteString.EMPTY
     * for scalars. The constructor below never applies them, so an unset field stays null.
     */
    public static final List<Boolean> DEFAULT_REPEATED_BOOL;

    public static final Boolean DEFAULT_REQUIRED_BOOL;

    public static final List<ByteString> DEFAULT_REPEATED_BYTES;

    public static final ByteString DEFAULT_REQUIRED_BYTES;

    public static final Long DEFAULT_OPTIONAL_SINT64;

    public static final Long DEFAULT_OPTIONAL_FIXED64;

    public static final Float DEFAULT_OPTIONAL_FLOAT;

    public static final Long DEFAULT_OPTIONAL_INT64;

    public static final Long DEFAULT_OPTIONAL_UINT64;

    public static final Long DEFAULT_OPTIONAL_SFIXED64;

    public static final String DEFAULT_OPTIONAL_STRING;

    public static final List<Integer> DEFAULT_REPEATED_SINT32;

    public static final Integer DEFAULT_REQUIRED_SINT32;

    public static final List<Integer> DEFAULT_REPEATED_SFIXED32;

    public static final Integer DEFAULT_REQUIRED_SFIXED32;

    public static final List<Integer> DEFAULT_REPEATED_FIXED32;

    public static final Integer DEFAULT_REQUIRED_FIXED32;

    public static final List<Double> DEFAULT_REPEATED_DOUBLE;

    public static final Double DEFAULT_REQUIRED_DOUBLE;

    public static final List<Integer> DEFAULT_REPEATED_UINT32;

    public static final Integer DEFAULT_REQUIRED_UINT32;

    public static final List<Integer> DEFAULT_REPEATED_INT32;

    public static final Integer DEFAULT_REQUIRED_INT32;

    /**
     * Tag 10. SINT32 uses protobuf zigzag encoding, which keeps small negative numbers short: 0
     * becomes 0, -1 becomes 1, 1 becomes 2 and -2 becomes 3 before varint encoding.
     */
    @ProtoField(type = Message.Datatype.SINT32, label = Message.Label.REQUIRED, tag = 10)
    public final Integer required_sint32;

    /**
     * Tag 6. INT64 is a plain varint, so any negative value takes the full ten bytes in encoded
     * form.
     */
    @ProtoField(type = Message.Datatype.INT64, tag = 6)
    public final Long optional_int64;

    /**
     * Tag 9. Unsigned 64-bit values above Long.MAX_VALUE appear in this signed Long as negative
     * numbers; for example, 2^64 - 1 reads as -1.
     */
    @ProtoField(type = Message.Datatype.UINT64, tag = 9)
    public final Long optional_uint64;

    /**
     * Tag 12. Zigzag-encoded like required_sint32, but 64 bits wide.
     */
    @ProtoField(type = Message.Datatype.SINT64, tag = 12)
    public final Long optional_sint64;

    /**
     * Tag 13. FIXED32 is always four bytes in encoded form and unsigned, so values from 2^31
     * upward appear negative in this Integer.
     */
    @ProtoField(type = Message.Datatype.FIXED32, label = Message.Label.REQUIRED, tag = 13)
    public final Integer required_fixed32;

    /**
     * Tag 1, the lowest tag, so the constructor, equals and hashCode all start with this field.
     */
    @ProtoField(type = Message.Datatype.DOUBLE, label = Message.Label.REQUIRED, tag = 1)
    public final Double required_double;

    /**
     * Tag 16. A signed value that is always written as four bytes, so its Integer sign is the true
     * sign.
     */
    @ProtoField(type = Message.Datatype.SFIXED32, label = Message.Label.REQUIRED, tag = 16)
    public final Integer required_sfixed32;

    /**
     * Tag 22. Required even though its default in the static block is the empty ByteString.
     */
    @ProtoField(type = Message.Datatype.BYTES, label = Message.Label.REQUIRED, tag = 22)
    public final ByteString required_bytes;

    @ProtoField(type = Message.Datatype.BOOL, label = Message.Label.REQUIRED, tag = 19)
    public final Boolean required_bool;

    /**
     * Tag 15. FIXED64 is always eight bytes and unsigned; as with optional_uint64, values above
     * Long.MAX_VALUE read as negative.
     */
    @ProtoField(type = Message.Datatype.FIXED64, tag = 15)
    public final Long optional_fixed64;

    /**
     * Tag 3. This is the only FLOAT field, paired with the DOUBLE fields at tags 1 and 2.
     */
    @ProtoField(type = Message.Datatype.FLOAT, tag = 3)
    public final Float optional_float;

    /**
     * Tag 7. UINT32 held in a signed Integer: values from 2^31 to 2^32 - 1 read as negative, for
     * example 4294967295 reads as -1.
     */
    @ProtoField(type = Message.Datatype.UINT32, label = Message.Label.REQUIRED, tag = 7)
    public final Integer required_uint32;

    /**
     * Tag 18. Signed and always eight bytes, so unlike optional_uint64 and optional_fixed64 its
     * Long sign is the true sign.
     */
    @ProtoField(type = Message.Datatype.SFIXED64, tag = 18)
    public final Long optional_sfixed64;

    /**
     * Tag 21. The only string field, and the only field that has no required or repeated partner
     * in its group.
     */
    @ProtoField(type = Message.Datatype.STRING, tag = 21)
    public final String optional_string;

    /**
     * Tag 4. INT32 is a plain varint; a negative value is sign-extended and takes ten bytes in
     * encoded form.
     */
    @ProtoField(type = Message.Datatype.INT32, label = Message.Label.REQUIRED, tag = 4)
    public final Integer required_int32;

    /**
     * The repeated fields are declared after all the scalar fields but sit between them in tag
     * order; for example, tag 2 lies between required_double at 1 and optional_float at 3.
     */
    @ProtoField(type = Message.Datatype.DOUBLE, label = Message.Label.REPEATED, tag = 2)
    public final List<Double> repeated_double;

    @ProtoField(type = Message.Datatype.UINT32, label = Message.Label.REPEATED, tag = 8)
    public final List<Integer> repeated_uint32;

    @ProtoField(type = Message.Datatype.BYTES, label = Message.Label.REPEATED, tag = 23)
    public final List<ByteString> repeated_bytes;

    @ProtoField(type = Message.Datatype.SINT32, label = Message.Label.REPEATED, tag = 11)
    public final List<Integer> repeated_sint32;

    @ProtoField(type = Message.Datatype.SFIXED32, label = Message.Label.REPEATED, tag = 17)
    public final List<Integer> repeated_sfixed32;

    @ProtoField(type = Message.Datatype.FIXED32, label = Message.Label.REPEATED, tag = 14)
    public final List<Integer> repeated_fixed32;

    @ProtoField(type = Message.Datatype.INT32, label = Message.Label.REPEATED, tag = 5)
    public final List<Integer> repeated_int32;

    @ProtoField(type = Message.Datatype.BOOL, label = Message.Label.REPEATED, tag = 20)
    public final List<Boolean> repeated_bool;

    static {
        // Runs once when the class is initialized, before any message or builder can read the
        // constants. All the repeated defaults share the single unmodifiable list that
        // Collections.emptyList() returns.
        DEFAULT_REPEATED_BOOL = Collections.emptyList();
        DEFAULT_REQUIRED_BOOL = Boolean.valueOf(false);
        DEFAULT_REPEATED_BYTES = Collections.emptyList();
        DEFAULT_REQUIRED_BYTES = ByteString.EMPTY;
        DEFAULT_OPTIONAL_SINT64 = Long.valueOf(0);
        DEFAULT_OPTIONAL_FIXED64 = Long.valueOf(0);
        DEFAULT_OPTIONAL_FLOAT = Float.valueOf(0f);
        DEFAULT_OPTIONAL_INT64 = Long.valueOf(0);
        DEFAULT_OPTIONAL_UINT64 = Long.valueOf(0);
        DEFAULT_OPTIONAL_SFIXED64 = Long.valueOf(0);
        DEFAULT_OPTIONAL_STRING = "";
        DEFAULT_REPEATED_SINT32 = Collections.emptyList();
        DEFAULT_REQUIRED_SINT32 = Integer.valueOf(0);
        DEFAULT_REPEATED_SFIXED32 = Collections.emptyList();
        DEFAULT_REQUIRED_SFIXED32 = Integer.valueOf(0);
        DEFAULT_REPEATED_FIXED32 = Collections.emptyList();
        DEFAULT_REQUIRED_FIXED32 = Integer.valueOf(0);
        DEFAULT_REPEATED_DOUBLE = Collections.emptyList();
        DEFAULT_REQUIRED_DOUBLE = Double.valueOf(0D);
        DEFAULT_REPEATED_UINT32 = Collections.emptyList();
        DEFAULT_REQUIRED_UINT32 = Integer.valueOf(0);
        DEFAULT_REPEATED_INT32 = Collections.emptyList();
        DEFAULT_REQUIRED_INT32 = Integer.valueOf(0);
    }

    /**
     * Scalar and ByteString values are shared by reference. Lists are copied, so later changes to the
     * builder's lists do not reach this message. When reached through build(), all eight required
     * fields are non-null.
     */
    CPBTestMessage3(final CPBTestMessage3.Builder builder) {
        // super(builder) has to be the first statement. It hands the builder to Message before the
        // fields below are assigned in tag order.
        super(builder);
        required_double = builder.required_double;
        repeated_double = immutableCopyOf(builder.repeated_double);
        optional_float = builder.optional_float;
        required_int32 = builder.required_int32;
        repeated_int32 = immutableCopyOf(builder.repeated_int32);
        optional_int64 = builder.optional_int64;
        required_uint32 = builder.required_uint32;
        repeated_uint32 = immutableCopyOf(builder.repeated_uint32);
        optional_uint64 = builder.optional_uint64;
        required_sint32 = builder.required_sint32;
        repeated_sint32 = immutableCopyOf(builder.repeated_sint32);
        optional_sint64 = builder.optional_sint64;
        required_fixed32 = builder.required_fixed32;
        repeated_fixed32 = immutableCopyOf(builder.repeated_fixed32);
        optional_fixed64 = builder.optional_fixed64;
        required_sfixed32 = builder.required_sfixed32;
        repeated_sfixed32 = immutableCopyOf(builder.repeated_sfixed32);
        optional_sfixed64 = builder.optional_sfixed64;
        required_bool = builder.required_bool;
        repeated_bool = immutableCopyOf(builder.repeated_bool);
        optional_string = builder.optional_string;
        required_bytes = builder.required_bytes;
        repeated_bytes = immutableCopyOf(builder.repeated_bytes);
    }

    /**
     * Compares the twenty-three fields in tag order and stops at the first mismatch. The cached
     * hash is not consulted, so equality holds even before either message's hash has been
     * computed.
     */
    public final boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        // A null obj also fails instanceof and returns false. Because the class is final, any
        // object that passes is exactly a CPBTestMessage3.
        if (!(obj instanceof CPBTestMessage3)) {
            return false;
        }
        // Uses the inherited two-argument equals helper for each field, in the same tag order as
        // the constructor and hashCode. Adding a field means adding a clause here and a term in
        // hashCode.
        return equals(required_double, ((CPBTestMessage3) obj).required_double)
                && equals(repeated_double, ((CPBTestMessage3) obj).repeated_double)
                && equals(optional_float, ((CPBTestMessage3) obj).optional_float)
                && equals(required_int32, ((CPBTestMessage3) obj).required_int32)
                && equals(repeated_int32, ((CPBTestMessage3) obj).repeated_int32)
                && equals(optional_int64, ((CPBTestMessage3) obj).optional_int64)
                && equals(required_uint32, ((CPBTestMessage3) obj).required_uint32)
                && equals(repeated_uint32, ((CPBTestMessage3) obj).repeated_uint32)
                && equals(optional_uint64, ((CPBTestMessage3) obj).optional_uint64)
                && equals(required_sint32, ((CPBTestMessage3) obj).required_sint32)
                && equals(repeated_sint32, ((CPBTestMessage3) obj).repeated_sint32)
                && equals(optional_sint64, ((CPBTestMessage3) obj).optional_sint64)
                && equals(required_fixed32, ((CPBTestMessage3) obj).required_fixed32)
                && equals(repeated_fixed32, ((CPBTestMessage3) obj).repeated_fixed32)
                && equals(optional_fixed64, ((CPBTestMessage3) obj).optional_fixed64)
                && equals(required_sfixed32, ((CPBTestMessage3) obj).required_sfixed32)
                && equals(repeated_sfixed32, ((CPBTestMessage3) obj).repeated_sfixed32)
                && equals(optional_sfixed64, ((CPBTestMessage3) obj).optional_sfixed64)
                && equals(required_bool, ((CPBTestMessage3) obj).required_bool)
                && equals(repeated_bool, ((CPBTestMessage3) obj).repeated_bool)
                && equals(optional_string, ((CPBTestMessage3) obj).optional_string)
                && equals(required_bytes, ((CPBTestMessage3) obj).required_bytes)
                && equals(repeated_bytes, ((CPBTestMessage3) obj).repeated_bytes);
    }

    /**
     * Folds the fields together in tag order with the multiplier 37. The result is cached in the
     * inherited hashCode field, where 0 means the hash has not been computed yet.
     */
    public final int hashCode() {
        // Local copy of the cache. The fields are final, so any thread that computes the hash
        // arrives at the same value.
        int hashCode = this.hashCode;
        // If a message's combined hash is exactly 0, it is never cached and is recomputed on every
        // call.
        if (hashCode == 0) {
            // Absent repeated fields hash as 1, absent scalar fields as 0
            int result = required_double != null ? required_double.hashCode() : 0;
            // Each step multiplies by 37 and adds the next field's hash. If required_double hashes
            // to h, the result here is 37h + 1 both when repeated_double is null and when it is an
            // empty list, because the List.hashCode contract gives an empty list the hash 1.
            result = result * 37 +
                    (repeated_double != null ? repeated_double.hashCode() : 1);
            result = result * 37 +
                    (optional_float != null ? optional_float.hashCode() : 0);
            result = result * 37 +
                    (required_int32 != null ? required_int32.hashCode() : 0);
            result = result * 37 +
                    (repeated_int32 != null ? repeated_int32.hashCode() : 1);
            result = result * 37 +
                    (optional_int64 != null ? optional_int64.hashCode() : 0);
            result = result * 37 +
                    (required_uint32 != null ? required_uint32.hashCode() : 0);
            result = result * 37 +
                    (repeated_uint32 != null ? repeated_uint32.hashCode() : 1);
            result = result * 37 +
                    (optional_uint64 != null ? optional_uint64.hashCode() : 0);
            result = result * 37 +
                    (required_sint32 != null ? required_sint32.hashCode() : 0);
            result = result * 37 +
                    (repeated_sint32 != null ? repeated_sint32.hashCode() : 1);
            result = result * 37 +
                    (optional_sint64 != null ? optional_sint64.hashCode() : 0);
            result = result * 37 +
                    (required_fixed32 != null ? required_fixed32.hashCode() : 0);
            result = result * 37 +
                    (repeated_fixed32 != null ? repeated_fixed32.hashCode() : 1);
            result = result * 37 +
                    (optional_fixed64 != null ? optional_fixed64.hashCode() : 0);
            result = result * 37 +
                    (required_sfixed32 != null ? required_sfixed32.hashCode() : 0);
            result = result * 37 +
                    (repeated_sfixed32 != null ? repeated_sfixed32.hashCode() : 1);
            result = result * 37 +
                    (optional_sfixed64 != null ? optional_sfixed64.hashCode() : 0);
            result = result * 37 +
                    (required_bool != null ? required_bool.hashCode() : 0);
            result = result * 37 +
                    (repeated_bool != null ? repeated_bool.hashCode() : 1);
            result = result * 37 +
                    (optional_string != null ? optional_string.hashCode() : 0);
            result = result * 37 +
                    (required_bytes != null ? required_bytes.hashCode() : 0);
            result = result * 37 +
                    (repeated_bytes != null ? repeated_bytes.hashCode() : 1);
            // Overflow in the multiplications wraps around without error, which does not matter
            // for a hash. The value goes into both the cache and the local that is returned.
            this.hashCode = hashCode = result;
        }
        return hashCode;
    }

/**
 * Mutable holder for every field, with public fields and setters that return this. Nothing is
 * checked until build(), and build() may be called repeatedly, each time creating a new message
 * from the builder's current state.
 */
public static final class Builder extends Message.Builder<CPBTestMessage3> {

    /**
     * Fields start as null. Assigning a list field directly skips the checkForNulls step that the
     * list setters apply.
     */
    public List<Boolean> repeated_bool;
    public Boolean required_bool;
    public List<ByteString> repeated_bytes;
    public ByteString required_bytes;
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
     * Starts with every field null, so each of the eight required fields needs a setter call
     * before build().
     */
    public Builder() {
        
    }

    /**
     * Seeds a builder from an existing message, so a few fields can be changed and a new message
     * built. A null argument is still passed to super, and the method then returns with every
     * field null.
     */
    public Builder(final CPBTestMessage3 cpbTestMessage3) {
        super(cpbTestMessage3);
        if (cpbTestMessage3 == null) {
            return;
        }
        // Scalars and ByteString values are shared with the source message, while only the lists
        // go through copyOf. The message's fields are final, so changing this builder afterwards
        // cannot alter the source.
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
     * Setters store the value as given, null included, and return this for chaining, as in new
     * Builder().required_double(1.0).required_int32(2).
     */
    public final CPBTestMessage3.Builder required_double(final Double required_double) {
        this.required_double = required_double;
        return this;
    }

    /**
     * List setters pass the argument through checkForNulls and store whatever it returns. The
     * scalar setters apply no such check.
     */
    public final CPBTestMessage3.Builder repeated_double(final List<Double> repeated_double) {
        this.repeated_double = checkForNulls(repeated_double);
        return this;
    }

    public final CPBTestMessage3.Builder optional_float(final Float optional_float) {
        this.optional_float = optional_float;
        return this;
    }

    public final CPBTestMessage3.Builder required_int32(final Integer required_int32) {
        this.required_int32 = required_int32;
        return this;
    }

    public final CPBTestMessage3.Builder repeated_int32(final List<Integer> repeated_int32) {
        this.repeated_int32 = checkForNulls(repeated_int32);
        return this;
    }

    public final CPBTestMessage3.Builder optional_int64(final Long optional_int64) {
        this.optional_int64 = optional_int64;
        return this;
    }

    /**
     * Takes the bit pattern of the unsigned value. To send 3000000000, pass (int) 3000000000L,
     * which is -1294967296.
     */
    public final CPBTestMessage3.Builder required_uint32(final Integer required_uint32) {
        this.required_uint32 = required_uint32;
        return this;
    }

    public final CPBTestMessage3.Builder repeated_uint32(final List<Integer> repeated_uint32) {
        this.repeated_uint32 = checkForNulls(repeated_uint32);
        return this;
    }

    public final CPBTestMessage3.Builder optional_uint64(final Long optional_uint64) {
        this.optional_uint64 = optional_uint64;
        return this;
    }

    /**
     * Stores the plain value; the zigzag form exists only in the encoded output.
     */
    public final CPBTestMessage3.Builder required_sint32(final Integer required_sint32) {
        this.required_sint32 = required_sint32;
        return this;
    }

    public final CPBTestMessage3.Builder repeated_sint32(final List<Integer> repeated_sint32) {
        this.repeated_sint32 = checkForNulls(repeated_sint32);
        return this;
    }

    public final CPBTestMessage3.Builder optional_sint64(final Long optional_sint64) {
        this.optional_sint64 = optional_sint64;
        return this;
    }

    public final CPBTestMessage3.Builder required_fixed32(final Integer required_fixed32) {
        this.required_fixed32 = required_fixed32;
        return this;
    }

    public final CPBTestMessage3.Builder repeated_fixed32(final List<Integer> repeated_fixed32) {
        this.repeated_fixed32 = checkForNulls(repeated_fixed32);
        return this;
    }

    public final CPBTestMessage3.Builder optional_fixed64(final Long optional_fixed64) {
        this.optional_fixed64 = optional_fixed64;
        return this;
    }

    public final CPBTestMessage3.Builder required_sfixed32(final Integer required_sfixed32) {
        this.required_sfixed32 = required_sfixed32;
        return this;
    }

    public final CPBTestMessage3.Builder repeated_sfixed32(final List<Integer> repeated_sfixed32) {
        this.repeated_sfixed32 = checkForNulls(repeated_sfixed32);
        return this;
    }

    public final CPBTestMessage3.Builder optional_sfixed64(final Long optional_sfixed64) {
        this.optional_sfixed64 = optional_sfixed64;
        return this;
    }

    public final CPBTestMessage3.Builder required_bool(final Boolean required_bool) {
        this.required_bool = required_bool;
        return this;
    }

    public final CPBTestMessage3.Builder repeated_bool(final List<Boolean> repeated_bool) {
        this.repeated_bool = checkForNulls(repeated_bool);
        return this;
    }

    public final CPBTestMessage3.Builder optional_string(final String optional_string) {
        this.optional_string = optional_string;
        return this;
    }

    public final CPBTestMessage3.Builder required_bytes(final ByteString required_bytes) {
        this.required_bytes = required_bytes;
        return this;
    }

    public final CPBTestMessage3.Builder repeated_bytes(final List<ByteString> repeated_bytes) {
        this.repeated_bytes = checkForNulls(repeated_bytes);
        return this;
    }

    /**
     * Calls checkRequiredFields before the constructor, so a message is created only after that
     * check returns. The builder stays usable afterwards.
     */
    public final CPBTestMessage3 build() {
        checkRequiredFields();
        return new CPBTestMessage3(this);
    }
}
}
