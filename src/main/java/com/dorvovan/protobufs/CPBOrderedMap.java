package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.Message$Label;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * An ordered map sent as a list of key/value pairs. Nothing here rejects a repeated key.
 */
public final class CPBOrderedMap extends Message {

    public static final List<CPBOrderedMap$Association> DEFAULT_PAIRS = Collections.emptyList();

    /**
     * A set of key value pairs, an ordered map can be represented e.g. by [{k1, v1}, {k2, v2}]
     */
    @ProtoField(tag = 1, label = Message$Label.REPEATED)
    public final List<CPBOrderedMap$Association> pairs;

    CPBOrderedMap(CPBOrderedMap$Builder builder) {
        super(builder);
        this.pairs = immutableCopyOf(builder.pairs);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof CPBOrderedMap)) return false;
        return equals(pairs, ((CPBOrderedMap) other).pairs);
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        // List equality and hash depend on pair order, so the same pairs in another order differ.
        return result != 0 ? result : (hashCode = pairs != null ? pairs.hashCode() : 1);
    }
}
