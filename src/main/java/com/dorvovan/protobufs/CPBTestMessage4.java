package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.Message$Label;
import com.squareup.wire.ProtoField;

/**
 * Wraps the other test messages. Only numbers, tag 1, is required.
 */
public final class CPBTestMessage4 extends Message {

    @ProtoField(label = Message$Label.REQUIRED, tag = 1)
    public final CPBTestMessage1 numbers;

    @ProtoField(tag = 2)
    public final CPBTestMessage2 strings;

    @ProtoField(tag = 3)
    public final CPBTestMessage3 sub_type;

    /**
     * Nested messages are stored by reference, not copied.
     */
    CPBTestMessage4(final CPBTestMessage4$Builder builder) {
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
     * Uses the same cached multiply-by-37 scheme. Each absent nested message contributes 0, and
     * present ones add their own cached hashes.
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
}
