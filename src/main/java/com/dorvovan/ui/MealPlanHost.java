/*
 * Contract through which a host activity supplies the current meal plan and plan statistics.
 */
package com.dorvovan.ui;

import com.dorvovan.datamodel.MealPlanListModel;
import com.dorvovan.orm.CBMealPlan;

public interface MealPlanHost {

    boolean isMealPlanRequired();

    CBMealPlan getMealPlan();

    MealPlanListModel getStats();
}
