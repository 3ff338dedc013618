/*
 * Result event holding a list of household ingredients with a status code. The list is stored as
 * given, and both entity ids stay null.
 */
package com.dorvovan.bus.results;

import com.dorvovan.event.EntityEvent;
import com.dorvovan.orm.CBHouseholdIngredient;

import java.util.List;

public final class HouseholdIngredientsEvent extends EntityEvent {

	private List<CBHouseholdIngredient> householdIngredients;

	public HouseholdIngredientsEvent(int code, List<CBHouseholdIngredient> householdIngredients) {
		super(code);
		this.householdIngredients = householdIngredients;
	}

}
