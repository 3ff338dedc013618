/*
 * Carries a repeated list of CPBProduceIngredient under tag 1 as an immutable Wire message. A
 * Builder collects the list, and build() turns it into an immutable copy. new Builder(message)
 * copies the list back so it can be edited. Equality and the cached hash go by the list's
 * contents.
 */
package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class CPBProduceIngredientsResponse extends Message {

    public static final List<CPBProduceIngredient> DEFAULT_PRODUCES = Collections.emptyList();

    @ProtoField(tag = 1, label = Message.Label.REPEATED)
    public final List<CPBProduceIngredient> produces;

    CPBProduceIngredientsResponse(CPBProduceIngredientsResponse.Builder builder) {
        super(builder);
        // The message keeps its own immutable copy, so later changes to the builder's list don't
        // show through.
        this.produces = immutableCopyOf(builder.produces);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this)
            return true;
        if (!(other instanceof CPBProduceIngredientsResponse))
            return false;
        return equals(this.produces, ((CPBProduceIngredientsResponse) other).produces);
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Null uses 1, the value the List contract gives an empty list, so a null list and an
            // empty list hash alike.
            result = (produces != null) ? produces.hashCode() : 1;
            hashCode = result;
        }
        return result;
    }

public static final class Builder extends Message.Builder<CPBProduceIngredientsResponse> {

    public List<CPBProduceIngredient> produces;

    public Builder() {
    }

    public Builder(CPBProduceIngredientsResponse message) {
        super(message);
        if (message == null)
            return;
        // Copied rather than shared, so the builder's list can be changed without touching the
        // message.
        this.produces = CPBProduceIngredientsResponse.copyOf(message.produces);
    }

    /**
     * Sets {@link CPBProduceIngredientsResponse#produces produces}.
     */
    public final CPBProduceIngredientsResponse.Builder produces(List<CPBProduceIngredient> produces) {
        // The incoming list passes through checkForNulls before it is stored.
        this.produces = checkForNulls(produces);
        return this;
    }

    @Override
    public final CPBProduceIngredientsResponse build() {
        return new CPBProduceIngredientsResponse(this);
    }
}
}
