package com.dorvovan.protobufs;

import com.squareup.wire.Message$Builder;

import java.util.List;

public final class CPBCuratedIngredientAliases$Builder
extends Message$Builder<CPBCuratedIngredientAliases> {
    public List<CPBCuratedIngredientNode> aliases;

    public CPBCuratedIngredientAliases$Builder() {
    }

    public CPBCuratedIngredientAliases$Builder(CPBCuratedIngredientAliases aliases) {
        super(aliases);
        // A null message leaves aliases null rather than an empty list.
        if (aliases == null) {
            return;
        }
        this.aliases = CPBCuratedIngredientAliases.copyOf(aliases.aliases);
    }

    public final CPBCuratedIngredientAliases$Builder aliases(List<CPBCuratedIngredientNode> list) {
        // Setting through this method runs checkForNulls; writing the public field directly does
        // not.
        this.aliases = checkForNulls(list);
        return this;
    }

    @Override
    public final CPBCuratedIngredientAliases build() {
        return new CPBCuratedIngredientAliases(this);
    }
}
