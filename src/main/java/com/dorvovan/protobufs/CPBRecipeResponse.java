/*
 * Immutable Wire message that carries one CPBRecipe as field 2, built through the nested Builder.
 * Because the message fields are final, an altered copy is made by starting a Builder from an
 * existing response, changing it and building again.
 */
package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class CPBRecipeResponse extends Message {

    @ProtoField(tag = 2)
    public final CPBRecipe recipe;

    private CPBRecipeResponse(Builder builder) {
        super(builder);
        this.recipe = builder.recipe;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof CPBRecipeResponse)) return false;
        return equals(recipe, ((CPBRecipeResponse) other).recipe);
    }

    @Override
    public int hashCode() {
        // The result is cached in the inherited hashCode field, and zero counts as not cached, so
        // a response with a null recipe is rehashed on each call.
        int result = hashCode;
        return result != 0 ? result : (hashCode = recipe != null ? recipe.hashCode() : 0);
    }

    public static final class Builder extends Message.Builder<CPBRecipeResponse> {

        public CPBRecipe recipe;

        public Builder() {
            super();
        }

        public Builder(CPBRecipeResponse message) {
            super(message);
            // A null source leaves the builder empty, the same as the no-argument constructor.
            if (message == null) return;
            this.recipe = message.recipe;
        }

        public Builder recipe(CPBRecipe recipe) {
            this.recipe = recipe;
            return this;
        }

        @Override
        public CPBRecipeResponse build() {
            return new CPBRecipeResponse(this);
        }
    }
}
