/*
 * Immutable Wire message that wraps one CPBShoppingCheckout as field 1 and is built through the
 * nested Builder. It stores the checkout reference as given and delegates equality and hashing to
 * it.
 */
package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class CPBShoppingCheckoutRequest extends Message {

    @ProtoField(tag = 1)
    public final CPBShoppingCheckout checkout;

    private CPBShoppingCheckoutRequest(Builder builder) {
        super(builder);
        this.checkout = builder.checkout;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof CPBShoppingCheckoutRequest)) return false;
        return equals(checkout, ((CPBShoppingCheckoutRequest) other).checkout);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // Reuses the checkout's own hash, which that message also caches, so repeated calls stay
        // cheap except when the value is 0.
        return result != 0 ? result : (hashCode = checkout != null ? checkout.hashCode() : 0);
    }

    public static final class Builder extends Message.Builder<CPBShoppingCheckoutRequest> {

        public CPBShoppingCheckout checkout;

        public Builder() {
            super();
        }

        public Builder(CPBShoppingCheckoutRequest message) {
            super(message);
            if (message == null) return;
            this.checkout = message.checkout;
        }

        /**
         * Stores the reference as given; because a CPBShoppingCheckout is immutable once built,
         * the request can share it with the builder.
         */
        public Builder checkout(CPBShoppingCheckout checkout) {
            this.checkout = checkout;
            return this;
        }

        @Override
        public CPBShoppingCheckoutRequest build() {
            return new CPBShoppingCheckoutRequest(this);
        }
    }
}
