package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.Message$Datatype;
import com.squareup.wire.ProtoField;

/**
 * One key/value pair of CPBOrderedMap. Either side may be null.
 */
public final class CPBOrderedMap$Association extends Message {

    public static final String DEFAULT_KEY = "";
    public static final String DEFAULT_VALUE = "";

    @ProtoField(tag = 1, type = Message$Datatype.STRING)
    public final String key;

    @ProtoField(tag = 2, type = Message$Datatype.STRING)
    public final String value;

    CPBOrderedMap$Association(CPBOrderedMap$Association$Builder builder) {
        super(builder);
        this.key = builder.key;
        this.value = builder.value;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof CPBOrderedMap$Association)) return false;
        CPBOrderedMap$Association o = (CPBOrderedMap$Association) other;
        return equals(key, o.key)
                && equals(value, o.value);
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = key != null ? key.hashCode() : 0;
            // For example, key "a" with value "b" gives 97 * 37 + 98 = 3687. Swapping them gives
            // 3723, so order matters.
            result = result * 37 + (value != null ? value.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
