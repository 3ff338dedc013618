package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.Message$Datatype;
import com.squareup.wire.Message$Label;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class CPBTestMessage2 extends Message {

    public static final String DEFAULT_OPTIONAL_STRING = "I'm an optional string!";
    public static final List<String> DEFAULT_REPEATED_STRING = Collections.emptyList();
    public static final String DEFAULT_REQUIRED_STRING = "And neither am I!";

    /**
     * Tag numbers identify fields on the wire; renumbering breaks decoding of messages already
     * encoded.
     */
    @ProtoField(tag = 1, type = Message$Datatype.STRING)
    public final String optional_string;

    @ProtoField(tag = 2, label = Message$Label.REPEATED, type = Message$Datatype.STRING)
    public final List<String> repeated_string;

    @ProtoField(tag = 3, label = Message$Label.REQUIRED, type = Message$Datatype.STRING)
    public final String required_string;

    CPBTestMessage2(CPBTestMessage2$Builder builder) {
        super(builder);
        this.optional_string = builder.optional_string;
        // The message holds its own list, so later edits to the builder's list do not reach it.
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
        // Cached in the inherited field, where 0 means not computed. A null list adds 1, the same
        // as an empty list, since an empty List hashes to 1.
        int result = hashCode;
        if (result == 0) {
            result = optional_string != null ? optional_string.hashCode() : 0;
            result = result * 37 + (repeated_string != null ? repeated_string.hashCode() : 1);
            result = result * 37 + (required_string != null ? required_string.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
