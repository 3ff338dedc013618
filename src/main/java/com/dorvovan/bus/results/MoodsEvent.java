/*
 * Result event carrying a list of moods with a status code, while both entity ids stay null.
 */
package com.dorvovan.bus.results;

import com.dorvovan.event.EntityEvent;
import com.dorvovan.orm.CBMood;

import java.util.List;

public final class MoodsEvent extends EntityEvent {
	public List<CBMood> moods;

	public MoodsEvent(int code, List<CBMood> moods) {
		super(code);
		this.moods = moods;
	}
}
