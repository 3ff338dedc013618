/*
 * Wraps one CPBProduceIngredient under tag 1 as an immutable Wire protobuf message. Callers set
 * the field on a Builder and call build(). new Builder(message) reopens a message for changes.
 * equals and hashCode both go by that single field.
 */
package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class CPBProduceIngredientRequest extends Message {

    @ProtoField(tag = 1)
    public final CPBProduceIngredient produce;

    /**
     * Package-private, so build() is the only way to create one; the builder's produce reference
     * is stored as is.
     */
    CPBProduceIngredientRequest(CPBProduceIngredientRequest.Builder builder) {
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
        // The base class's hashCode field caches the result, and 0 means not yet computed; a null
        // produce hashes to 0, so it is recomputed on every call.
        int result = hashCode;
        if (result == 0) {
            result = (produce != null) ? produce.hashCode() : 0;
            hashCode = result;
        }
        return result;
    }

public static final class Builder extends Message.Builder<CPBProduceIngredientRequest> {

    public CPBProduceIngredient produce;

    public Builder() {
    }

    public Builder(CPBProduceIngredientRequest message) {
        super(message);
        if (message == null)
            return;
        // A null message leaves produce null, giving an empty builder.
        this.produce = message.produce;
    }

    /**
     * Set {@link CPBProduceIngredientRequest#produce produce}.
     */
    public final CPBProduceIngredientRequest.Builder produce(CPBProduceIngredient produce) {
        this.produce = produce;
        return this;
    }

    @Override
    public final CPBProduceIngredientRequest build() {
        return new CPBProduceIngredientRequest(this);
    }
}
}
