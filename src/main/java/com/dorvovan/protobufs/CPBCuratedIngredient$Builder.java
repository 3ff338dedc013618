package com.dorvovan.protobufs;

import com.squareup.wire.Message$Builder;

public final class CPBCuratedIngredient$Builder
extends Message$Builder<CPBCuratedIngredient> {
    public CPBCuratedIngredientNode node;

    public CPBCuratedIngredient$Builder() {
    }

    /**
     * Copies the source's node reference; a null source leaves node null.
     */
    public CPBCuratedIngredient$Builder(CPBCuratedIngredient ingredient) {
        super(ingredient);
        if (ingredient == null) {
            return;
        }
        this.node = ingredient.node;
    }

    public final CPBCuratedIngredient$Builder node(CPBCuratedIngredientNode node) {
        this.node = node;
        return this;
    }

    @Override
    public final CPBCuratedIngredient build() {
        return new CPBCuratedIngredient(this);
    }
}
