/*
 * Immutable Wire message wrapping a single optional ingredient node at tag 1, laid out like
 * CPBCuratedGood. Values are set on the nested Builder, and build() hands it to the
 * package-private constructor, which takes the node reference as is. Equality and the cached hash
 * look at the node alone.
 */
package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class CPBCuratedIngredient extends Message {
    
    @ProtoField(tag=1)
    public final CPBCuratedIngredientNode node;
    
    CPBCuratedIngredient(CPBCuratedIngredient.Builder builder) {
        super(builder);
        this.node = builder.node;
    }
    
    public final boolean equals(Object object) {
        return object == this ? true : !(object instanceof CPBCuratedIngredient) ? false : equals(this.node, ((CPBCuratedIngredient)object).node);
    }
    
    public final int hashCode() {
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            hashCode = this.node != null ? this.node.hashCode() : 0;
            this.hashCode = hashCode;
        }
        return hashCode;
    }

public static final class Builder
extends Message.Builder<CPBCuratedIngredient> {
    public CPBCuratedIngredientNode node;

    public Builder() {
    }

    public Builder(CPBCuratedIngredient ingredient) {
        super(ingredient);
        // A null source gives an empty builder instead of throwing.
        if (ingredient == null) {
            return;
        }
        this.node = ingredient.node;
    }

    public final CPBCuratedIngredient.Builder node(CPBCuratedIngredientNode node) {
        // Accepts null, which leaves the built message without a node.
        this.node = node;
        return this;
    }

    @Override
    public final CPBCuratedIngredient build() {
        return new CPBCuratedIngredient(this);
    }
}
}
