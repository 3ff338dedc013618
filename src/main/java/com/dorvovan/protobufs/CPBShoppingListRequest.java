package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Wraps one shopping list. The list may be null, since build() checks nothing.
 */
public final class CPBShoppingListRequest extends Message {

	@ProtoField( tag = 1 )
	public final CPBShoppingList shopping_list;

	CPBShoppingListRequest( final CPBShoppingListRequest$Builder builder ) {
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
			// A null list hashes to 0. The result is cached only when it is nonzero.
			result = this.shopping_list != null ? this.shopping_list.hashCode() : 0;
			hashCode = result;
		}
		return result;
	}
}
