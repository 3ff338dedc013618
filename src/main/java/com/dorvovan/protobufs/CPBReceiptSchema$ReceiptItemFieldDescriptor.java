package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.Message$Datatype;
import com.squareup.wire.ProtoField;

/**
 * Immutable message describing one receipt item field and whether that field is optional.
 */
public final class CPBReceiptSchema$ReceiptItemFieldDescriptor extends Message {

    public static final String DEFAULT_FIELD = "";
    public static final Boolean DEFAULT_OPTIONAL = false;

    @ProtoField(tag = 1, type = Message$Datatype.STRING)
    public final String field;

    @ProtoField(tag = 2, type = Message$Datatype.BOOL)
    public final Boolean optional;

    CPBReceiptSchema$ReceiptItemFieldDescriptor(CPBReceiptSchema$ReceiptItemFieldDescriptor$Builder builder) {
        super(builder);
        this.field = builder.field;
        // The value is copied as is, so an unset optional stays null instead of becoming
        // DEFAULT_OPTIONAL.
        this.optional = builder.optional;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof CPBReceiptSchema$ReceiptItemFieldDescriptor)) return false;
        CPBReceiptSchema$ReceiptItemFieldDescriptor o = (CPBReceiptSchema$ReceiptItemFieldDescriptor) other;
        return equals(field, o.field)
                && equals(optional, o.optional);
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // For example, field null and optional true gives 0*37 + Boolean.TRUE.hashCode() =
            // 1231. A 0 in the cache means not yet computed.
            result = field != null ? field.hashCode() : 0;
            result = result * 37 + (optional != null ? optional.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
