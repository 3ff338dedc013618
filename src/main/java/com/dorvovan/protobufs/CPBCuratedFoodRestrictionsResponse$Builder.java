package com.dorvovan.protobufs;

import com.squareup.wire.Message$Builder;

import java.util.List;

public final class CPBCuratedFoodRestrictionsResponse$Builder
extends Message$Builder<CPBCuratedFoodRestrictionsResponse> {
    public List<CPBCuratedFoodRestriction> nodes;

    public CPBCuratedFoodRestrictionsResponse$Builder() {
    }

    public CPBCuratedFoodRestrictionsResponse$Builder(CPBCuratedFoodRestrictionsResponse response) {
        super(response);
        // A null source leaves nodes null, the same as the no-argument constructor.
        if (response == null) {
            return;
        }
        this.nodes = CPBCuratedFoodRestrictionsResponse.copyOf(response.nodes);
    }

    public final CPBCuratedFoodRestrictionsResponse$Builder nodes(List<CPBCuratedFoodRestriction> list) {
        // Element checks run only through this setter; assigning the public field directly
        // bypasses them.
        this.nodes = checkForNulls(list);
        return this;
    }

    @Override
    public final CPBCuratedFoodRestrictionsResponse build() {
        return new CPBCuratedFoodRestrictionsResponse(this);
    }
}
