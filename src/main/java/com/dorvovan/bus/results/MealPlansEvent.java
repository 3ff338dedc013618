/*
 * Result event carrying a list of meal plans with a status code, while both entity ids stay null.
 */
package com.dorvovan.bus.results;

import com.dorvovan.event.EntityEvent;
import com.dorvovan.orm.CBMealPlan;

import java.util.List;

public final class MealPlansEvent extends EntityEvent {

    public List<CBMealPlan> mealPlans;

    public MealPlansEvent(int code, List<CBMealPlan> mealPlans) {
        super(code);
        this.mealPlans = mealPlans;
    }

}
