/*
 * Immutable Wire protobuf message that bundles a checkout, the full shopping list and the full
 * household inventory as three optional nested messages. Callers make instances only through the
 * nested Builder: chained setters fill its fields, then build() hands the builder to the
 * package-private constructor, which copies each reference. Equality and hashing go by the values
 * of all three fields, and the hash is cached after its first use.
 */
package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class CPBShoppingCheckoutResponse extends Message {

	/**
	 * Tags 1 to 3 fix the wire encoding, so renumbering one breaks reading of data written
	 * earlier.
	 */
	@ProtoField( tag = 1 )
	public final CPBShoppingCheckout checkout;
	@ProtoField( tag = 2 )
	public final CPBShoppingList full_shopping_list;
	@ProtoField( tag = 3 )
	public final CPBHouseholdInventoryResponse full_inventory;

	CPBShoppingCheckoutResponse( final CPBShoppingCheckoutResponse.Builder builder ) {
		super( builder );
		this.checkout = builder.checkout;
		this.full_shopping_list = builder.full_shopping_list;
		this.full_inventory = builder.full_inventory;
	}

	@Override
	public boolean equals( final Object other ) {
		if ( other == this )
			{ return true; }
		if ( !( other instanceof CPBShoppingCheckoutResponse ) )
			{ return false; }
		final CPBShoppingCheckoutResponse o = (CPBShoppingCheckoutResponse) other;
		// Compares field by field through Message's two-argument equals helper, so two responses
		// built from equal parts are equal even when they are different objects.
		return
			equals( this.checkout, o.checkout ) &&
			equals( this.full_shopping_list, o.full_shopping_list ) &&
			equals( this.full_inventory, o.full_inventory );
	}

	@Override
	public int hashCode() {
		// Reuses the hash cached in the inherited hashCode field, where 0 means not yet computed.
		// Example: field hashes 2 and 3 with no inventory give (2*37+3)*37+0 = 2849.
		int result = hashCode;
		if ( result == 0 )
		{
			result = this.checkout != null ? this.checkout.hashCode() : 0;
			result = result * 37 + ( this.full_shopping_list != null ? this.full_shopping_list.hashCode() : 0 );
			result = result * 37 + ( this.full_inventory != null ? this.full_inventory.hashCode() : 0 );
			hashCode = result;
		}
		return result;
	}

public static final class Builder extends Message.Builder<CPBShoppingCheckoutResponse>
{

    public com.dorvovan.protobufs.CPBShoppingCheckout checkout;
    public com.dorvovan.protobufs.CPBShoppingList full_shopping_list;
    public com.dorvovan.protobufs.CPBHouseholdInventoryResponse full_inventory;

    public final CPBShoppingCheckoutResponse.Builder checkout(com.dorvovan.protobufs.CPBShoppingCheckout checkout)
    {
        this.checkout = checkout;
        return this;
    }

    public final CPBShoppingCheckoutResponse.Builder full_shopping_list(com.dorvovan.protobufs.CPBShoppingList full_shopping_list)
    {
        this.full_shopping_list = full_shopping_list;
        return this;
    }

    public final CPBShoppingCheckoutResponse.Builder full_inventory(com.dorvovan.protobufs.CPBHouseholdInventoryResponse full_inventory)
    {
        this.full_inventory = full_inventory;
        return this;
    }

    public final CPBShoppingCheckoutResponse build()
    {
        return new CPBShoppingCheckoutResponse(this);
    }

    public Builder()
    {
    }

    /**
     * Seeds a builder from an existing response so a changed copy can be built; a null source
     * leaves every field null, and nested messages are shared by reference.
     */
    public Builder(CPBShoppingCheckoutResponse response)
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
}
