/*
 * Result event for a meal plan, built either from the plan itself or from a resource id alone.
 */
package com.dorvovan.bus.results;

import com.dorvovan.event.EntityEvent;
import com.dorvovan.orm.CBMealPlan;

public final class MealPlanEvent extends EntityEvent {

    public CBMealPlan mealPlan;

    public MealPlanEvent(int code, CBMealPlan mealPlan) {
        super(code);
        // A null plan leaves both ids null, while the plan field is still stored.
        if (mealPlan != null) {
            this.primaryId = mealPlan.getMealPlanId();
            this.secondaryId = mealPlan.getId();
        }
        this.mealPlan = mealPlan;
    }

    public MealPlanEvent(int code,
                         long resourceId) {
        // Only the resource id is known here, so the secondary id is -1 and mealPlan stays null.
        super(code, resourceId, -1L);
    }

}
