/*
 * Represents an ordered string-to-string map as a Wire message whose single repeated field is a
 * list of Association messages, each holding a key string and a value string. Order is carried by
 * list position, so two maps holding the same pairs in a different order compare unequal. Both the
 * outer message and Association are built through nested Builders, and the outer build stores
 * pairs through immutableCopyOf. Nothing here checks that keys are unique, so duplicate keys
 * remain separate entries.
 */
package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class CPBOrderedMap extends Message {

    public static final List<CPBOrderedMap.Association> DEFAULT_PAIRS = Collections.emptyList();

    /**
     * A set of key value pairs, an ordered map can be represented e.g. by [{k1, v1}, {k2, v2}]
     */
    @ProtoField(tag = 1, label = Message.Label.REPEATED)
    public final List<CPBOrderedMap.Association> pairs;

    CPBOrderedMap(CPBOrderedMap.Builder builder) {
        super(builder);
        this.pairs = immutableCopyOf(builder.pairs);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof CPBOrderedMap)) return false;
        return equals(pairs, ((CPBOrderedMap) other).pairs);
    }

    /**
     * A null pairs list hashes to 1, so the cached value is nonzero in that case and is not
     * recomputed.
     */
    @Override
    public final int hashCode() {
        int result = hashCode;
        return result != 0 ? result : (hashCode = pairs != null ? pairs.hashCode() : 1);
    }

/**
 * One entry of the map. Key and value are independent optional strings, and either stays null if
 * its builder never set it.
 */
public static final class Association extends Message {

    public static final String DEFAULT_KEY = "";
    public static final String DEFAULT_VALUE = "";

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String key;

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String value;

    Association(CPBOrderedMap.Association.Builder builder) {
        super(builder);
        this.key = builder.key;
        this.value = builder.value;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof CPBOrderedMap.Association)) return false;
        CPBOrderedMap.Association o = (CPBOrderedMap.Association) other;
        return equals(key, o.key)
                && equals(value, o.value);
    }

    /**
     * Example: key "a" (97) and value "b" (98) give 97*37+98 = 3687. Swapping them gives 98*37+97
     * = 3723, so the hash depends on which string is the key.
     */
    @Override
    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = key != null ? key.hashCode() : 0;
            result = result * 37 + (value != null ? value.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

public static final class Builder extends Message.Builder<CPBOrderedMap.Association> {

    public String key;

    public String value;

    public Builder() {
    }

    public Builder(CPBOrderedMap.Association message) {
        super(message);
        if (message == null) return;
        this.key = message.key;
        this.value = message.value;
    }

    public final CPBOrderedMap.Association.Builder key(String key) {
        this.key = key;
        return this;
    }

    public final CPBOrderedMap.Association.Builder value(String value) {
        this.value = value;
        return this;
    }

    @Override
    public final CPBOrderedMap.Association build() {
        return new CPBOrderedMap.Association(this);
    }
}
}

public static final class Builder extends Message.Builder<CPBOrderedMap> {

    /**
     * A set of key value pairs, an ordered map can be represented e.g. by [{k1, v1}, {k2, v2}]
     */
    public List<CPBOrderedMap.Association> pairs;

    public Builder() {
    }

    /**
     * A null message leaves pairs null, the same as the no-argument constructor. Otherwise the
     * builder starts from copyOf of the message's list.
     */
    public Builder(CPBOrderedMap message) {
        super(message);
        if (message == null) return;
        this.pairs = CPBOrderedMap.copyOf(message.pairs);
    }

    /**
     * A set of key value pairs, an ordered map can be represented e.g. by [{k1, v1}, {k2, v2}]
     */
    public final CPBOrderedMap.Builder pairs(List<CPBOrderedMap.Association> pairs) {
        // Replaces the whole list, since no method adds a single pair. Callers assemble the list
        // themselves in the order the map should have.
        this.pairs = checkForNulls(pairs);
        return this;
    }

    @Override
    public final CPBOrderedMap build() {
        return new CPBOrderedMap(this);
    }
}
}
