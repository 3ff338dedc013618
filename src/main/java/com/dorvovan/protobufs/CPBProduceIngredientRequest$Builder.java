package com.dorvovan.protobufs;

import com.squareup.wire.Message$Builder;

public final class CPBProduceIngredientRequest$Builder extends Message$Builder<CPBProduceIngredientRequest> {

    public CPBProduceIngredient produce;

    public CPBProduceIngredientRequest$Builder() {
    }

    /**
     * A null message gives an empty builder. Otherwise the produce reference is shared with the
     * source message, not duplicated.
     */
    public CPBProduceIngredientRequest$Builder(CPBProduceIngredientRequest message) {
        super(message);
        if (message == null)
            return;
        this.produce = message.produce;
    }

    /**
     * Set {@link CPBProduceIngredientRequest#produce produce}.
     */
    public final CPBProduceIngredientRequest$Builder produce(CPBProduceIngredient produce) {
        this.produce = produce;
        return this;
    }

    @Override
    public final CPBProduceIngredientRequest build() {
        // Each call makes a new message from the builder's current field, so the builder can be
        // changed and built again.
        return new CPBProduceIngredientRequest(this);
    }
}
