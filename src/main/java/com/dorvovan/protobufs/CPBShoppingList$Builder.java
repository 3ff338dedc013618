package com.dorvovan.protobufs;

import com.squareup.wire.Message;

import java.util.List;

public final class CPBShoppingList$Builder extends Message.Builder<CPBShoppingList>
{

    /**
     * Assigning this field directly bypasses the checkForNulls step in items().
     */
    public List<CPBShoppingListItem> items;

    public final CPBShoppingList$Builder items(List<CPBShoppingListItem> list)
    {
        items = checkForNulls(list);
        return this;
    }

    public final CPBShoppingList build()
    {
        return new CPBShoppingList(this);
    }

    public CPBShoppingList$Builder()
    {
    }

    /**
     * A null list yields an empty builder, with items left null.
     */
    public CPBShoppingList$Builder(CPBShoppingList list)
    {
        super(list);
        if(list == null)
        {
            return;
        } else
        {
            items = CPBShoppingList.copyOf(list.items);
            return;
        }
    }
}
