/*
 * Immutable Wire message that returns one optional shopping list; it matches the request message
 * field for field but is a separate type, so equals never matches a request against a response.
 */
package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class CPBShoppingListResponse extends Message {

	@ProtoField( tag = 1 )
	public final CPBShoppingList shopping_list;

	CPBShoppingListResponse( final CPBShoppingListResponse.Builder builder ) {
		super( builder );
		this.shopping_list = builder.shopping_list;
	}

	@Override
	public boolean equals( final Object other ) {
		if ( other == this )
			{ return true; }
		if ( !( other instanceof CPBShoppingListResponse ) )
			{ return false; }
		final CPBShoppingListResponse o = (CPBShoppingListResponse) other;
		return
			equals( this.shopping_list, o.shopping_list );
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if ( result == 0 )
		{
			// An absent list gives hash 0; otherwise the list's own hash is used and cached after
			// first use.
			result = this.shopping_list != null ? this.shopping_list.hashCode() : 0;
			hashCode = result;
		}
		return result;
	}

public static final class Builder extends Message.Builder<CPBShoppingListResponse>
{

    public com.dorvovan.protobufs.CPBShoppingList shopping_list;

    /**
     * Stores the given list as is, null included, and returns this for chaining.
     */
    public final CPBShoppingListResponse.Builder shopping_list(com.dorvovan.protobufs.CPBShoppingList shopping_list)
    {
        this.shopping_list = shopping_list;
        return this;
    }

    public final CPBShoppingListResponse build()
    {
        return new CPBShoppingListResponse(this);
    }

    public Builder()
    {
    }

    /**
     * A null response gives an empty builder; otherwise the list is shared by reference.
     */
    public Builder(CPBShoppingListResponse response)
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
}
