/*
 * Immutable Wire message holding one optional ingredient node at tag 1. The nested Builder
 * collects the node, and build() passes the builder to the package-private constructor, which
 * copies the node reference. Equality and the cached hash look only at that node.
 */
package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class CPBCuratedGood extends Message {
    
    @ProtoField(tag=1)
    public final CPBCuratedIngredientNode node;
    
    CPBCuratedGood(CPBCuratedGood.Builder builder) {
        super(builder);
        this.node = builder.node;
    }
    
    public final boolean equals(Object object) {
        return object == this ? true : !(object instanceof CPBCuratedGood) ? false : equals(this.node, ((CPBCuratedGood)object).node);
    }
    
    public final int hashCode() {
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            // A null node hashes to 0, which leaves the cache looking unset, so the hash is
            // recomputed on each call with the same result.
            hashCode = this.node != null ? this.node.hashCode() : 0;
            this.hashCode = hashCode;
        }
        return hashCode;
    }

public static final class Builder
extends Message.Builder<CPBCuratedGood> {
    public CPBCuratedIngredientNode node;

    public Builder() {
    }

    public Builder(CPBCuratedGood good) {
        super(good);
        if (good == null) {
            return;
        }
        this.node = good.node;
    }

    public final CPBCuratedGood.Builder node(CPBCuratedIngredientNode node) {
        this.node = node;
        return this;
    }

    @Override
    public final CPBCuratedGood build() {
        return new CPBCuratedGood(this);
    }
}
}
