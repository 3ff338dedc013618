package com.dorvovan.protobufs;

import com.squareup.wire.Message$Builder;

import java.util.List;

public final class CPBProduceIngredientsResponse$Builder extends Message$Builder<CPBProduceIngredientsResponse> {

    public List<CPBProduceIngredient> produces;

    public CPBProduceIngredientsResponse$Builder() {
    }

    public CPBProduceIngredientsResponse$Builder(CPBProduceIngredientsResponse message) {
        super(message);
        if (message == null)
            return;
        // A mutable copy, so edits through this builder leave the source message's list untouched.
        this.produces = CPBProduceIngredientsResponse.copyOf(message.produces);
    }

    /**
     * Sets {@link CPBProduceIngredientsResponse#produces produces}.
     */
    public final CPBProduceIngredientsResponse$Builder produces(List<CPBProduceIngredient> produces) {
        // checkForNulls rejects lists containing null elements. Assigning the public field
        // directly skips that check.
        this.produces = checkForNulls(produces);
        return this;
    }

    @Override
    public final CPBProduceIngredientsResponse build() {
        return new CPBProduceIngredientsResponse(this);
    }
}
