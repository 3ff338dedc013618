/*
 * Callbacks for meal-plan actions from the meal calendar; each also receives the int index its
 * caller supplies.
 */
package com.dorvovan.adapter;

import com.dorvovan.orm.CBMealPlan;

public interface MealCalendarListener {

    void onMealPlanCooked(CBMealPlan plan, int moreIndex);

    void onMealPlanDelete(CBMealPlan plan, int moreIndex);

    void onMealPlanCook(CBMealPlan plan, int moreIndex);

    void onPositionToggled(int moreIndex);
}
