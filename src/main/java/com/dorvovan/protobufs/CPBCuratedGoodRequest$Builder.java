package com.dorvovan.protobufs;

import com.squareup.wire.Message$Builder;

public final class CPBCuratedGoodRequest$Builder
extends Message$Builder<CPBCuratedGoodRequest> {
    public CPBCuratedGood state;

    public CPBCuratedGoodRequest$Builder() {
    }

    public CPBCuratedGoodRequest$Builder(CPBCuratedGoodRequest request) {
        super(request);
        // A null source leaves state null. Otherwise the same object is shared by reference, not
        // rebuilt.
        if (request == null) {
            return;
        }
        this.state = request.state;
    }

    public final CPBCuratedGoodRequest$Builder state(CPBCuratedGood state) {
        this.state = state;
        return this;
    }

    @Override
    public final CPBCuratedGoodRequest build() {
        return new CPBCuratedGoodRequest(this);
    }
}
