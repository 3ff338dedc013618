/*
 * Immutable Wire message that holds the ordered shopping-list items as a repeated field; the
 * Builder collects the items and build() passes them to the constructor, which stores them through
 * immutableCopyOf.
 */
package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class CPBShoppingList extends Message {

	public static final List<CPBShoppingListItem> DEFAULT_ITEMS = Collections.<CPBShoppingListItem> emptyList();

	@ProtoField( tag = 1, label = Message.Label.REPEATED )
	public final List<CPBShoppingListItem> items;

	CPBShoppingList( final CPBShoppingList.Builder builder ) {
		super( builder );
		this.items = immutableCopyOf( builder.items );
	}

	@Override
	public boolean equals( final Object other ) {
		if ( other == this )
			{ return true; }
		if ( !( other instanceof CPBShoppingList ) )
			{ return false; }
		final CPBShoppingList o = (CPBShoppingList) other;
		return
			equals( this.items, o.items );
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if ( result == 0 )
		{
			// Null and empty item lists both hash to 1, because an empty List hashes to 1.
			result = this.items != null ? this.items.hashCode() : 1;
			hashCode = result;
		}
		return result;
	}

public static final class Builder extends Message.Builder<CPBShoppingList>
{

    public List<CPBShoppingListItem> items;

    /**
     * Replaces the whole item list in one call after the inherited checkForNulls pass; this
     * builder has no per-item add.
     */
    public final CPBShoppingList.Builder items(List<CPBShoppingListItem> list)
    {
        items = checkForNulls(list);
        return this;
    }

    public final CPBShoppingList build()
    {
        return new CPBShoppingList(this);
    }

    public Builder()
    {
    }

    /**
     * A null source leaves items unset; otherwise the list goes through copyOf.
     */
    public Builder(CPBShoppingList list)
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
}
