/*
 * Immutable Wire message that carries a repeated list of checkouts, is built through its nested
 * Builder and is compared by the list's contents. The constructor stores the builder's list
 * through immutableCopyOf rather than by plain assignment.
 */
package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class CPBShoppingCheckoutsResponse extends Message {

	/**
	 * Empty-list default for the repeated checkouts field.
	 */
	public static final List<CPBShoppingCheckout> DEFAULT_CHECKOUTS = Collections.<CPBShoppingCheckout> emptyList();

	@ProtoField( tag = 1, label = Message.Label.REPEATED )
	public final List<CPBShoppingCheckout> checkouts;

	CPBShoppingCheckoutsResponse( final CPBShoppingCheckoutsResponse.Builder builder ) {
		super( builder );
		this.checkouts = immutableCopyOf( builder.checkouts );
	}

	@Override
	public boolean equals( final Object other ) {
		if ( other == this )
			{ return true; }
		if ( !( other instanceof CPBShoppingCheckoutsResponse ) )
			{ return false; }
		final CPBShoppingCheckoutsResponse o = (CPBShoppingCheckoutsResponse) other;
		return
			equals( this.checkouts, o.checkouts );
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if ( result == 0 )
		{
			// A null list hashes to 1, the same value List.hashCode gives an empty list, so both
			// land in one bucket; the result is cached as in the other messages.
			result = this.checkouts != null ? this.checkouts.hashCode() : 1;
			hashCode = result;
		}
		return result;
	}

public static final class Builder extends Message.Builder<CPBShoppingCheckoutsResponse>
{

    public List<CPBShoppingCheckout> checkouts;

    public final CPBShoppingCheckoutsResponse.Builder checkouts(List<CPBShoppingCheckout> list)
    {
        checkouts = checkForNulls(list);
        return this;
    }

    public final CPBShoppingCheckoutsResponse build()
    {
        return new CPBShoppingCheckoutsResponse(this);
    }

    public Builder()
    {
    }

    /**
     * Passes the source's list through copyOf instead of assigning it; a null source leaves
     * checkouts unset.
     */
    public Builder(CPBShoppingCheckoutsResponse response)
    {
        super(response);
        if(response == null)
        {
            return;
        } else
        {
            checkouts = CPBShoppingCheckoutsResponse.copyOf(response.checkouts);
            return;
        }
    }
}
}
