/*
 * Immutable Wire protobuf message that wraps one CPBRecipe under field tag 2. The nested Builder
 * collects the value and build() passes the builder to the private constructor, and equality and
 * hashing depend on that single field.
 */
package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class CPBRecipeRequest extends Message {

    @ProtoField(tag = 2)
    public final CPBRecipe recipe;

    private CPBRecipeRequest(Builder builder) {
        super(builder);
        this.recipe = builder.recipe;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof CPBRecipeRequest)) return false;
        return equals(recipe, ((CPBRecipeRequest) other).recipe);
    }

    @Override
    public int hashCode() {
        // The inherited hashCode field caches the result and 0 means not yet computed, so a
        // message whose recipe is null hashes to 0 and recomputes on every call.
        int result = hashCode;
        return result != 0 ? result : (hashCode = recipe != null ? recipe.hashCode() : 0);
    }

    public static final class Builder extends Message.Builder<CPBRecipeRequest> {

        public CPBRecipe recipe;

        public Builder() {
            super();
        }

        public Builder(CPBRecipeRequest message) {
            super(message);
            if (message == null) return;
            this.recipe = message.recipe;
        }

        public Builder recipe(CPBRecipe recipe) {
            this.recipe = recipe;
            return this;
        }

        @Override
        public CPBRecipeRequest build() {
            return new CPBRecipeRequest(this);
        }
    }
}
