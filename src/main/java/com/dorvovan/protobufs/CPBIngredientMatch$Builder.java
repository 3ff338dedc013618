package com.dorvovan.protobufs;

import com.squareup.wire.Message$Builder;

/**
 * Mutable builder with no checks. Each setter returns this for chaining, and build() accepts
 * whatever is set, including nulls.
 */
public final class CPBIngredientMatch$Builder extends Message$Builder<CPBIngredientMatch> {
    public String label;
    public CPBIngredientMatchType match_type;
    public String name;

    public CPBIngredientMatch$Builder() {
    }

    /**
     * A null message leaves all fields unset. Otherwise the values are shared by reference.
     */
    public CPBIngredientMatch$Builder(CPBIngredientMatch message) {
        super(message);
        if (message != null) {
            this.label = message.label;
            this.match_type = message.match_type;
            this.name = message.name;
        }
    }

    public final CPBIngredientMatch$Builder label(String label) {
        this.label = label;
        return this;
    }

    public final CPBIngredientMatch$Builder match_type(CPBIngredientMatchType match_type) {
        this.match_type = match_type;
        return this;
    }

    public final CPBIngredientMatch$Builder name(String name) {
        this.name = name;
        return this;
    }

    public final CPBIngredientMatch build() {
        return new CPBIngredientMatch(this);
    }
}
