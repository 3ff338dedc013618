package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Immutable response carrying one produce ingredient under tag 1. Changing the tag breaks decoding
 * of previously encoded responses.
 */
public final class CPBProduceIngredientResponse extends Message {

    @ProtoField(tag = 1)
    public final CPBProduceIngredient produce;

    CPBProduceIngredientResponse(CPBProduceIngredientResponse$Builder builder) {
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
        // Zero marks an uncomputed cache, so a real hash of 0 (produce unset) is recomputed each
        // call. The result is still correct.
        if (result == 0) {
            result = (produce != null) ? produce.hashCode() : 0;
            hashCode = result;
        }
        return result;
    }
}
