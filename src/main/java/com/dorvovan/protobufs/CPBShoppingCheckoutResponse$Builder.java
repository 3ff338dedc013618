package com.dorvovan.protobufs;

import com.squareup.wire.Message;

/**
 * Fields are public and may be assigned directly. Setters return this for chaining, and build()
 * accepts any mix of set and null fields.
 */
public final class CPBShoppingCheckoutResponse$Builder extends Message.Builder<CPBShoppingCheckoutResponse>
{

    public com.dorvovan.protobufs.CPBShoppingCheckout checkout;
    public com.dorvovan.protobufs.CPBShoppingList full_shopping_list;
    public com.dorvovan.protobufs.CPBHouseholdInventoryResponse full_inventory;

    public final CPBShoppingCheckoutResponse$Builder checkout(com.dorvovan.protobufs.CPBShoppingCheckout checkout)
    {
        this.checkout = checkout;
        return this;
    }

    public final CPBShoppingCheckoutResponse$Builder full_shopping_list(com.dorvovan.protobufs.CPBShoppingList full_shopping_list)
    {
        this.full_shopping_list = full_shopping_list;
        return this;
    }

    public final CPBShoppingCheckoutResponse$Builder full_inventory(com.dorvovan.protobufs.CPBHouseholdInventoryResponse full_inventory)
    {
        this.full_inventory = full_inventory;
        return this;
    }

    /**
     * Each call returns a new message built from the current field values, so later builder
     * changes leave it untouched.
     */
    public final CPBShoppingCheckoutResponse build()
    {
        return new CPBShoppingCheckoutResponse(this);
    }

    public CPBShoppingCheckoutResponse$Builder()
    {
    }

    /**
     * A null response yields an empty builder. Otherwise the three nested messages are shared by
     * reference with the source, not cloned.
     */
    public CPBShoppingCheckoutResponse$Builder(CPBShoppingCheckoutResponse response)
    {
        super(response);
        if(response == null)
        {
            return;
        } else
        {
            checkout = response.checkout;
            full_shopping_list = response.full_shopping_list;
            full_inventory = response.full_inventory;
            return;
        }
    }
}
