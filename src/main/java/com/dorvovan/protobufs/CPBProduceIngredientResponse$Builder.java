package com.dorvovan.protobufs;

import com.squareup.wire.Message$Builder;

public final class CPBProduceIngredientResponse$Builder extends Message$Builder<CPBProduceIngredientResponse> {

    public CPBProduceIngredient produce;

    public CPBProduceIngredientResponse$Builder() {
    }

    /**
     * Passing null yields an empty builder. Otherwise produce is the same reference the source
     * message holds.
     */
    public CPBProduceIngredientResponse$Builder(CPBProduceIngredientResponse message) {
        super(message);
        if (message == null)
            return;
        this.produce = message.produce;
    }

    /**
     * Set {@link CPBProduceIngredientResponse#produce produce}.
     */
    public final CPBProduceIngredientResponse$Builder produce(CPBProduceIngredient produce) {
        this.produce = produce;
        return this;
    }

    @Override
    public final CPBProduceIngredientResponse build() {
        // Builds a fresh message on every call. Later setter calls affect only messages built
        // afterwards.
        return new CPBProduceIngredientResponse(this);
    }
}
