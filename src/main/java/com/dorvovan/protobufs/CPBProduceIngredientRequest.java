package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Immutable wrapper around a single produce ingredient. Tag 1 fixes the field's position in the
 * encoding, so renumbering it breaks decoding of data already encoded.
 */
public final class CPBProduceIngredientRequest extends Message {

    @ProtoField(tag = 1)
    public final CPBProduceIngredient produce;

    CPBProduceIngredientRequest(CPBProduceIngredientRequest$Builder builder) {
        super(builder);
        this.produce = builder.produce;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this)
            return true;
        if (!(other instanceof CPBProduceIngredientRequest))
            return false;
        return equals(this.produce, ((CPBProduceIngredientRequest) other).produce);
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        // Zero doubles as "not yet computed", so a message whose real hash is 0, such as one with
        // produce unset, recomputes on every call.
        if (result == 0) {
            result = (produce != null) ? produce.hashCode() : 0;
            hashCode = result;
        }
        return result;
    }
}
