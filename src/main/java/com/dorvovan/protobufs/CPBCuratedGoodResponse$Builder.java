package com.dorvovan.protobufs;

import com.squareup.wire.Message$Builder;

public final class CPBCuratedGoodResponse$Builder
extends Message$Builder<CPBCuratedGoodResponse> {
    public CPBCuratedGood state;

    public CPBCuratedGoodResponse$Builder() {
    }

    public CPBCuratedGoodResponse$Builder(CPBCuratedGoodResponse response) {
        super(response);
        // With a null source the builder stays empty, like the no-argument constructor.
        if (response == null) {
            return;
        }
        this.state = response.state;
    }

    /**
     * Returns this so setters can be chained before build().
     */
    public final CPBCuratedGoodResponse$Builder state(CPBCuratedGood state) {
        this.state = state;
        return this;
    }

    @Override
    public final CPBCuratedGoodResponse build() {
        return new CPBCuratedGoodResponse(this);
    }
}
