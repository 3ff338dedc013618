package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Request carrying one curated good as state, under tag 1.
 */
public final class CPBCuratedGoodRequest extends Message {
    
    @ProtoField(tag=1)
    public final CPBCuratedGood state;
    
    CPBCuratedGoodRequest(CPBCuratedGoodRequest$Builder builder) {
        super(builder);
        this.state = builder.state;
    }
    
    public final boolean equals(Object object) {
        // The instanceof test keeps a response with equal state from comparing equal to this
        // request.
        return object == this ? true : !(object instanceof CPBCuratedGoodRequest) ? false : equals(this.state, ((CPBCuratedGoodRequest)object).state);
    }
    
    public final int hashCode() {
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            hashCode = this.state != null ? this.state.hashCode() : 0;
            this.hashCode = hashCode;
        }
        return hashCode;
    }
}
