/*
 * Request message carrying one optional CPBCuratedGood under the field name state, tag 1. It is
 * immutable: fields are set on the nested Builder, and build() copies the builder's reference into
 * the package-private constructor. equals and hashCode compare only state.
 */
package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class CPBCuratedGoodRequest extends Message {
    
    @ProtoField(tag=1)
    public final CPBCuratedGood state;
    
    CPBCuratedGoodRequest(CPBCuratedGoodRequest.Builder builder) {
        super(builder);
        this.state = builder.state;
    }
    
    public final boolean equals(Object object) {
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

public static final class Builder
extends Message.Builder<CPBCuratedGoodRequest> {
    public CPBCuratedGood state;

    public Builder() {
    }

    public Builder(CPBCuratedGoodRequest request) {
        super(request);
        // A null request gives an empty builder rather than an exception.
        if (request == null) {
            return;
        }
        this.state = request.state;
    }

    /**
     * Stores the reference as given, so passing null clears the field.
     */
    public final CPBCuratedGoodRequest.Builder state(CPBCuratedGood state) {
        this.state = state;
        return this;
    }

    @Override
    public final CPBCuratedGoodRequest build() {
        return new CPBCuratedGoodRequest(this);
    }
}
}
