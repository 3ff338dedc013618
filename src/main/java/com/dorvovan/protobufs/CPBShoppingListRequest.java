/*
 * Immutable Wire message that wraps exactly one optional shopping list, is built through the
 * nested Builder and is compared by that list's value.
 */
package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class CPBShoppingListRequest extends Message {

	/**
	 * The single nested list under tag 1, null when the builder never set it.
	 */
	@ProtoField( tag = 1 )
	public final CPBShoppingList shopping_list;

	CPBShoppingListRequest( final CPBShoppingListRequest.Builder builder ) {
		super( builder );
		this.shopping_list = builder.shopping_list;
	}

	@Override
	public boolean equals( final Object other ) {
		if ( other == this )
			{ return true; }
		if ( !( other instanceof CPBShoppingListRequest ) )
			{ return false; }
		final CPBShoppingListRequest o = (CPBShoppingListRequest) other;
		return
			equals( this.shopping_list, o.shopping_list );
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if ( result == 0 )
		{
			// An unset list hashes to 0 here, while a list whose items are empty hashes to 1; the
			// value is cached after the first computation.
			result = this.shopping_list != null ? this.shopping_list.hashCode() : 0;
			hashCode = result;
		}
		return result;
	}

public static final class Builder extends Message.Builder<CPBShoppingListRequest>
{

    public com.dorvovan.protobufs.CPBShoppingList shopping_list;

    public final CPBShoppingListRequest.Builder shopping_list(com.dorvovan.protobufs.CPBShoppingList shopping_list)
    {
        this.shopping_list = shopping_list;
        return this;
    }

    public final CPBShoppingListRequest build()
    {
        return new CPBShoppingListRequest(this);
    }

    public Builder()
    {
    }

    /**
     * Copies the source's list reference into a new builder; a null source leaves it unset.
     */
    public Builder(CPBShoppingListRequest request)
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
}
