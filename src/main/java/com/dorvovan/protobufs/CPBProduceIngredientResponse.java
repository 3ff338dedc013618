/*
 * Carries one CPBProduceIngredient under tag 1 as an immutable Wire protobuf message. A Builder
 * holds the value until build() passes it to the package-private constructor. new Builder(message)
 * copies the value back for editing. Equality and the cached hash depend on produce alone.
 */
package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class CPBProduceIngredientResponse extends Message {

    @ProtoField(tag = 1)
    public final CPBProduceIngredient produce;

    CPBProduceIngredientResponse(CPBProduceIngredientResponse.Builder builder) {
        super(builder);
        this.produce = builder.produce;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this)
            return true;
        if (!(other instanceof CPBProduceIngredientResponse))
            return false;
        return equals(this.produce, ((CPBProduceIngredientResponse) other).produce);
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // A null produce yields 0, which is also the "not cached" marker, so that case is
            // recomputed each call rather than cached.
            result = (produce != null) ? produce.hashCode() : 0;
            hashCode = result;
        }
        return result;
    }

public static final class Builder extends Message.Builder<CPBProduceIngredientResponse> {

    public CPBProduceIngredient produce;

    public Builder() {
    }

    public Builder(CPBProduceIngredientResponse message) {
        super(message);
        if (message == null)
            return;
        this.produce = message.produce;
    }

    /**
     * Set {@link CPBProduceIngredientResponse#produce produce}.
     */
    public final CPBProduceIngredientResponse.Builder produce(CPBProduceIngredient produce) {
        // Stores the reference and returns this so calls can chain into build().
        this.produce = produce;
        return this;
    }

    @Override
    public final CPBProduceIngredientResponse build() {
        return new CPBProduceIngredientResponse(this);
    }
}
}
