package com.dorvovan.protobufs;

import com.squareup.wire.Message;

/**
 * The public shopping_list field may be set directly or through the chaining setter. build()
 * accepts null.
 */
public final class CPBShoppingListRequest$Builder extends Message.Builder<CPBShoppingListRequest>
{

    public com.dorvovan.protobufs.CPBShoppingList shopping_list;

    public final CPBShoppingListRequest$Builder shopping_list(com.dorvovan.protobufs.CPBShoppingList shopping_list)
    {
        this.shopping_list = shopping_list;
        return this;
    }

    public final CPBShoppingListRequest build()
    {
        return new CPBShoppingListRequest(this);
    }

    public CPBShoppingListRequest$Builder()
    {
    }

    /**
     * A null request yields an empty builder. Otherwise the list is shared by reference with the
     * source.
     */
    public CPBShoppingListRequest$Builder(CPBShoppingListRequest request)
    {
        super(request);
        if(request == null)
        {
            return;
        } else
        {
            shopping_list = request.shopping_list;
            return;
        }
    }
}
