/*
 * Defines a protobuf message that nests three other messages: a required numbers field and
 * optional strings and sub_type fields. As in CPBTestMessage3, a Builder collects the fields and
 * build() calls checkRequiredFields before construction. equals and hashCode delegate to the
 * nested messages.
 */
package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class CPBTestMessage4 extends Message {

    /**
     * Tag 1 and the only required field. The nested message's own equals and hashCode decide this
     * field's part in equality and in the hash.
     */
    @ProtoField(label = Message.Label.REQUIRED, tag = 1)
    public final CPBTestMessage1 numbers;

    @ProtoField(tag = 2)
    public final CPBTestMessage2 strings;

    @ProtoField(tag = 3)
    public final CPBTestMessage3 sub_type;

    /**
     * The nested messages are stored by reference, so this message and the builder that made it
     * share the same sub-message objects.
     */
    CPBTestMessage4(final CPBTestMessage4.Builder builder) {
        super(builder);
        numbers = builder.numbers;
        strings = builder.strings;
        sub_type = builder.sub_type;
    }

    public final boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CPBTestMessage4)) {
            return false;
        }
        return equals(numbers, ((CPBTestMessage4) obj).numbers)
                && equals(strings, ((CPBTestMessage4) obj).strings)
                && equals(sub_type, ((CPBTestMessage4) obj).sub_type);
    }

    /**
     * Example: if numbers hashes to 1 and both other fields are null, the result is (1 × 37 + 0) ×
     * 37 + 0 = 1369.
     */
    public final int hashCode() {
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            int result = numbers != null ? numbers.hashCode() : 0;
            result = result * 37 +
                    (strings != null ? strings.hashCode() : 0);
            result = result * 37 +
                    (sub_type != null ? sub_type.hashCode() : 0);
            this.hashCode = hashCode = result;
        }
        return hashCode;
    }

public static final class Builder extends Message.Builder<CPBTestMessage4> {

    public CPBTestMessage1 numbers;
    public CPBTestMessage2 strings;
    public CPBTestMessage3 sub_type;

    public Builder() {
    }

    /**
     * Copies the three references; the nested messages themselves are not duplicated.
     */
    public Builder(final CPBTestMessage4 cpbTestMessage4) {
        super(cpbTestMessage4);
        if (cpbTestMessage4 == null) {
            return;
        }
        numbers = cpbTestMessage4.numbers;
        strings = cpbTestMessage4.strings;
        sub_type = cpbTestMessage4.sub_type;
    }

    public final CPBTestMessage4.Builder numbers(final CPBTestMessage1 numbers) {
        this.numbers = numbers;
        return this;
    }

    public final CPBTestMessage4.Builder strings(final CPBTestMessage2 strings) {
        this.strings = strings;
        return this;
    }

    public final CPBTestMessage4.Builder sub_type(final CPBTestMessage3 sub_type) {
        this.sub_type = sub_type;
        return this;
    }

    public final CPBTestMessage4 build() {
        checkRequiredFields();
        return new CPBTestMessage4(this);
    }
}
}
