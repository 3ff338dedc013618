/*
 * Immutable Wire message holding a repeated list of CPBRecipe under tag 1. The Builder collects
 * the list, and build() stores a copy of it in the message through immutableCopyOf, so the message
 * does not share the builder's list.
 */
package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Label;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class CPBRecipesResponse extends Message {

    /**
     * Empty list standing for an absent recipes field.
     */
    public static final List<CPBRecipe> DEFAULT_RECIPES = Collections.emptyList();

    @ProtoField(tag = 1, label = Label.REPEATED)
    public final List<CPBRecipe> recipes;

    private CPBRecipesResponse(Builder builder) {
        super(builder);
        this.recipes = immutableCopyOf(builder.recipes);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof CPBRecipesResponse)) return false;
        return equals(recipes, ((CPBRecipesResponse) other).recipes);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // A null list hashes to 1, the same value List.hashCode gives an empty list, so the two
        // cases hash alike.
        return result != 0 ? result : (hashCode = recipes != null ? recipes.hashCode() : 1);
    }

    public static final class Builder extends Message.Builder<CPBRecipesResponse> {

        public List<CPBRecipe> recipes;

        public Builder() {
            super();
        }

        public Builder(CPBRecipesResponse message) {
            super(message);
            if (message == null) return;
            // copyOf gives the builder its own list, so edits made through the builder leave the
            // source message's list untouched.
            this.recipes = copyOf(message.recipes);
        }

        public Builder recipes(List<CPBRecipe> recipes) {
            // checkForNulls rejects a list that holds null elements, so a bad entry is caught when
            // the list is set rather than later.
            this.recipes = checkForNulls(recipes);
            return this;
        }

        @Override
        public CPBRecipesResponse build() {
            return new CPBRecipesResponse(this);
        }
    }
}
