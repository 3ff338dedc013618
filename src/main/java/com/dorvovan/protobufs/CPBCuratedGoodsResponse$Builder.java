package com.dorvovan.protobufs;

import com.squareup.wire.Message$Builder;

import java.util.List;

public final class CPBCuratedGoodsResponse$Builder
extends Message$Builder<CPBCuratedGoodsResponse> {
    public List<CPBCuratedGood> nodes;

    public CPBCuratedGoodsResponse$Builder() {
    }

    public CPBCuratedGoodsResponse$Builder(CPBCuratedGoodsResponse response) {
        super(response);
        if (response == null) {
            return;
        }
        // The list goes through copyOf, while single-message builders assign their field directly.
        this.nodes = CPBCuratedGoodsResponse.copyOf(response.nodes);
    }

    public final CPBCuratedGoodsResponse$Builder nodes(List<CPBCuratedGood> list) {
        // checkForNulls runs only in this setter, not on direct writes to the public field.
        this.nodes = checkForNulls(list);
        return this;
    }

    @Override
    public final CPBCuratedGoodsResponse build() {
        return new CPBCuratedGoodsResponse(this);
    }
}
