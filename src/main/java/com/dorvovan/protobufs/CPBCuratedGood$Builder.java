package com.dorvovan.protobufs;

import com.squareup.wire.Message$Builder;

public final class CPBCuratedGood$Builder
extends Message$Builder<CPBCuratedGood> {
    public CPBCuratedIngredientNode node;

    public CPBCuratedGood$Builder() {
    }

    public CPBCuratedGood$Builder(CPBCuratedGood good) {
        super(good);
        // A null source leaves node null, as with the no-argument constructor.
        if (good == null) {
            return;
        }
        this.node = good.node;
    }

    public final CPBCuratedGood$Builder node(CPBCuratedIngredientNode node) {
        this.node = node;
        return this;
    }

    @Override
    public final CPBCuratedGood build() {
        return new CPBCuratedGood(this);
    }
}
