/*
 * Result event carrying only a status code, with both entity ids left null.
 */
package com.dorvovan.bus.results;

import com.dorvovan.event.EntityEvent;

public final class BareEvent extends EntityEvent {

	public BareEvent(int code) {
		super(code);
	}

}
