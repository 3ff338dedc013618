/*
 * Result event for a meal recipe. It takes the primary id from the contained recipe's id and the
 * secondary id from getId().
 */
package com.dorvovan.bus.results;

import com.dorvovan.event.EntityEvent;
import com.dorvovan.orm.CBMealRecipe;

public final class MealRecipeEvent extends EntityEvent {

    private CBMealRecipe mealRecipe;

    public MealRecipeEvent(int code, CBMealRecipe mealRecipe) {
        super(code);

        // A non-null mealRecipe must return a non-null getRecipe(), since its id is read here.
        if (mealRecipe != null) {
            this.primaryId = mealRecipe.getRecipe().getRecipeId();
            this.secondaryId = mealRecipe.getId();
        }
        this.mealRecipe = mealRecipe;
    }

}
