/*
 * Wraps a list of curated food restriction entries in an immutable Wire message whose single
 * repeated field uses tag 1. The nested Builder gathers the list, and build() hands the builder to
 * the package-private constructor, which stores the list through immutableCopyOf. A Builder can
 * also be seeded from an existing response to make an altered copy. Equality and hashing consider
 * only the list.
 */
package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class CPBCuratedFoodRestrictionsResponse extends Message {
    
    /**
     * Empty list published as the default for nodes.
     */
    public static final List<CPBCuratedFoodRestriction> DEFAULT_NODES = Collections.emptyList();
    
    @ProtoField(label=Message.Label.REPEATED, tag=1)
    public final List<CPBCuratedFoodRestriction> nodes;
    
    CPBCuratedFoodRestrictionsResponse(CPBCuratedFoodRestrictionsResponse.Builder builder) {
        super(builder);
        this.nodes = Message.immutableCopyOf(builder.nodes);
    }
    
    public final boolean equals(Object object) {
        return object == this ? true : !(object instanceof CPBCuratedFoodRestrictionsResponse) ? false : equals(this.nodes, ((CPBCuratedFoodRestrictionsResponse)object).nodes);
    }
    
    public final int hashCode() {
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            // A null list hashes to 1, the value List.hashCode gives an empty list.
            hashCode = this.nodes != null ? this.nodes.hashCode() : 1;
            this.hashCode = hashCode;
        }
        return hashCode;
    }

public static final class Builder
extends Message.Builder<CPBCuratedFoodRestrictionsResponse> {
    public List<CPBCuratedFoodRestriction> nodes;

    public Builder() {
    }

    public Builder(CPBCuratedFoodRestrictionsResponse response) {
        super(response);
        if (response == null) {
            return;
        }
        this.nodes = CPBCuratedFoodRestrictionsResponse.copyOf(response.nodes);
    }

    public final CPBCuratedFoodRestrictionsResponse.Builder nodes(List<CPBCuratedFoodRestriction> list) {
        this.nodes = checkForNulls(list);
        return this;
    }

    @Override
    public final CPBCuratedFoodRestrictionsResponse build() {
        return new CPBCuratedFoodRestrictionsResponse(this);
    }
}
}
