package com.dorvovan.protobufs;

import com.squareup.wire.Message;

/**
 * The public shopping_list field may be set directly or through the chaining setter. build()
 * accepts null.
 */
public final class CPBShoppingListResponse$Builder extends Message.Builder<CPBShoppingListResponse>
{

    public com.dorvovan.protobufs.CPBShoppingList shopping_list;

    public final CPBShoppingListResponse$Builder shopping_list(com.dorvovan.protobufs.CPBShoppingList shopping_list)
    {
        this.shopping_list = shopping_list;
        return this;
    }

    public final CPBShoppingListResponse build()
    {
        return new CPBShoppingListResponse(this);
    }

    public CPBShoppingListResponse$Builder()
    {
    }

    /**
     * A null response yields an empty builder. Otherwise the list is shared by reference with the
     * source.
     */
    public CPBShoppingListResponse$Builder(CPBShoppingListResponse response)
    {
        super(response);
        if(response == null)
        {
            return;
        } else
        {
            shopping_list = response.shopping_list;
            return;
        }
    }
}
