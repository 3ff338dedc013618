/*
 * Result event carrying a shopping checkout with its status code, while both entity ids stay null.
 */
package com.dorvovan.bus.results;

import com.dorvovan.event.EntityEvent;
import com.dorvovan.protobufs.CPBShoppingCheckout;

public final class CheckoutEvent extends EntityEvent {

	public CPBShoppingCheckout checkout;

	public CheckoutEvent(int code, CPBShoppingCheckout checkout) {
		super(code);
		this.checkout = checkout;
	}

}
