package com.dorvovan.protobufs;

import com.squareup.wire.Message$Builder;

import java.util.List;

public final class CPBOrderedMap$Builder extends Message$Builder<CPBOrderedMap> {

    /**
     * A set of key value pairs, an ordered map can be represented e.g. by [{k1, v1}, {k2, v2}]
     */
    public List<CPBOrderedMap$Association> pairs;

    public CPBOrderedMap$Builder() {
    }

    public CPBOrderedMap$Builder(CPBOrderedMap message) {
        super(message);
        if (message == null) return;
        // A null message leaves pairs null, and build then passes null to immutableCopyOf.
        this.pairs = CPBOrderedMap.copyOf(message.pairs);
    }

    /**
     * A set of key value pairs, an ordered map can be represented e.g. by [{k1, v1}, {k2, v2}]
     */
    public final CPBOrderedMap$Builder pairs(List<CPBOrderedMap$Association> pairs) {
        // checkForNulls runs only through this setter. Assigning the public field directly skips
        // it.
        this.pairs = checkForNulls(pairs);
        return this;
    }

    @Override
    public final CPBOrderedMap build() {
        return new CPBOrderedMap(this);
    }
}
