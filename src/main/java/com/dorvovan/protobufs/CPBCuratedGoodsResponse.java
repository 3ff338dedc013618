/*
 * Immutable Wire message returning a list of curated goods in one repeated field, tag 1. The
 * nested Builder gathers the list, and its setter passes the list through checkForNulls first.
 * build() then hands the builder to the package-private constructor, which stores the list via
 * immutableCopyOf. Equality and the cached hash depend only on that list.
 */
package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class CPBCuratedGoodsResponse extends Message {
    
    public static final List<CPBCuratedGood> DEFAULT_NODES = Collections.emptyList();
    
    @ProtoField(label=Message.Label.REPEATED, tag=1)
    public final List<CPBCuratedGood> nodes;
    
    CPBCuratedGoodsResponse(CPBCuratedGoodsResponse.Builder builder) {
        super(builder);
        this.nodes = Message.immutableCopyOf(builder.nodes);
    }
    
    public final boolean equals(Object object) {
        return object == this ? true : !(object instanceof CPBCuratedGoodsResponse) ? false : equals(this.nodes, ((CPBCuratedGoodsResponse)object).nodes);
    }
    
    public final int hashCode() {
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            // A null list falls back to 1, matching the hash that List.hashCode defines for an
            // empty list.
            hashCode = this.nodes != null ? this.nodes.hashCode() : 1;
            this.hashCode = hashCode;
        }
        return hashCode;
    }

public static final class Builder
extends Message.Builder<CPBCuratedGoodsResponse> {
    public List<CPBCuratedGood> nodes;

    public Builder() {
    }

    public Builder(CPBCuratedGoodsResponse response) {
        super(response);
        // A null source yields an empty builder.
        if (response == null) {
            return;
        }
        this.nodes = CPBCuratedGoodsResponse.copyOf(response.nodes);
    }

    public final CPBCuratedGoodsResponse.Builder nodes(List<CPBCuratedGood> list) {
        this.nodes = checkForNulls(list);
        return this;
    }

    @Override
    public final CPBCuratedGoodsResponse build() {
        return new CPBCuratedGoodsResponse(this);
    }
}
}
