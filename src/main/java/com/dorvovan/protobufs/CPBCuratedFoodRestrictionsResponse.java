package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.Message$Label;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * Message holding a repeated list of restrictions under tag 1; its fields are final once built.
 */
public final class CPBCuratedFoodRestrictionsResponse extends Message {
    
    public static final List<CPBCuratedFoodRestriction> DEFAULT_NODES = Collections.emptyList();
    
    @ProtoField(label=Message$Label.REPEATED, tag=1)
    public final List<CPBCuratedFoodRestriction> nodes;
    
    CPBCuratedFoodRestrictionsResponse(CPBCuratedFoodRestrictionsResponse$Builder builder) {
        super(builder);
        this.nodes = Message.immutableCopyOf(builder.nodes);
    }
    
    public final boolean equals(Object object) {
        // Only nodes is compared.
        return object == this ? true : !(object instanceof CPBCuratedFoodRestrictionsResponse) ? false : equals(this.nodes, ((CPBCuratedFoodRestrictionsResponse)object).nodes);
    }
    
    public final int hashCode() {
        int hashCode = this.hashCode;
        // Zero means not yet cached. A null list hashes to 1, the same value an empty list gives.
        if (hashCode == 0) {
            hashCode = this.nodes != null ? this.nodes.hashCode() : 1;
            this.hashCode = hashCode;
        }
        return hashCode;
    }
}
