/*
 * Result event for a note on a meal plan. It carries the plan, the note label and its index.
 */
package com.dorvovan.bus.results;

import com.dorvovan.event.EntityEvent;
import com.dorvovan.orm.CBMealPlan;

public final class MealPlanNoteEvent extends EntityEvent {

    private CBMealPlan mealPlan;
    public String label;
    public int index;

    public MealPlanNoteEvent(int code, CBMealPlan mealPlan, String label, int index) {
        super(code);

        // The ids mirror MealPlanEvent: the meal plan id becomes primary and getId() becomes
        // secondary. A null plan leaves both null.
        if (mealPlan != null) {
            this.primaryId = mealPlan.getMealPlanId();
            this.secondaryId = mealPlan.getId();
        }
        this.mealPlan = mealPlan;
        this.label = label;
        this.index = index;
    }

}
