package com.dorvovan.protobufs;

import com.squareup.wire.Message;

import java.util.List;

public final class CPBShoppingCheckoutsResponse$Builder extends Message.Builder<CPBShoppingCheckoutsResponse>
{

    /**
     * Assigning this public field directly skips the checkForNulls step that the setter applies.
     */
    public List<CPBShoppingCheckout> checkouts;

    public final CPBShoppingCheckoutsResponse$Builder checkouts(List<CPBShoppingCheckout> list)
    {
        checkouts = checkForNulls(list);
        return this;
    }

    public final CPBShoppingCheckoutsResponse build()
    {
        return new CPBShoppingCheckoutsResponse(this);
    }

    public CPBShoppingCheckoutsResponse$Builder()
    {
    }

    /**
     * A null response yields an empty builder, with checkouts left null.
     */
    public CPBShoppingCheckoutsResponse$Builder(CPBShoppingCheckoutsResponse response)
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
