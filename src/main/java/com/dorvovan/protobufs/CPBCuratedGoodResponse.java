/*
 * Response message returning one optional CPBCuratedGood in its state field, tag 1. It has the
 * same shape as the request message: values go into the nested Builder, build() runs the
 * package-private constructor, and the finished object does not change afterwards. equals and the
 * cached hashCode consider only state.
 */
package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class CPBCuratedGoodResponse extends Message {
    
    @ProtoField(tag=1)
    public final CPBCuratedGood state;
    
    CPBCuratedGoodResponse(CPBCuratedGoodResponse.Builder builder) {
        super(builder);
        this.state = builder.state;
    }
    
    public final boolean equals(Object object) {
        return object == this ? true : !(object instanceof CPBCuratedGoodResponse) ? false : equals(this.state, ((CPBCuratedGoodResponse)object).state);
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
extends Message.Builder<CPBCuratedGoodResponse> {
    public CPBCuratedGood state;

    public Builder() {
    }

    public Builder(CPBCuratedGoodResponse response) {
        super(response);
        // Seeding from null leaves state unset instead of failing.
        if (response == null) {
            return;
        }
        this.state = response.state;
    }

    public final CPBCuratedGoodResponse.Builder state(CPBCuratedGood state) {
        // There is no null check here, so null simply clears state.
        this.state = state;
        return this;
    }

    @Override
    public final CPBCuratedGoodResponse build() {
        return new CPBCuratedGoodResponse(this);
    }
}
}
