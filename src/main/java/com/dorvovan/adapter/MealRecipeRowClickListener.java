/*
 * Opens the dish details screen for a tapped meal-plan recipe row. It logs the click, then stops
 * if the recipe or its inner recipe is missing or the adapter's activity is null or finishing.
 * Otherwise it decides whether the details screen may offer selection and starts it for a result
 * through the adapter's host.
 */
package com.dorvovan.adapter;

import android.content.Intent;
import android.view.View;

import com.dorvovan.analytics.UiElement;
import com.dorvovan.orm.CBMealRecipe;
import com.dorvovan.ui.DishDetailsActivity;
import com.dorvovan.util.Analytics;
import com.dorvovan.util.ErrorReporter;
import com.dorvovan.util.Logger;

final class MealRecipeRowClickListener implements View.OnClickListener {
	final MealRecipeListAdapter adapter;
	final CBMealRecipe recipe;
	final int position;

	MealRecipeRowClickListener(MealRecipeListAdapter adapter, CBMealRecipe recipe, int position) {
		this.adapter = adapter;
		this.recipe = recipe;
		this.position = position;
	}

	@Override
	public final void onClick(View view) {
		Analytics.trackClick(adapter, UiElement.LIST_RECIPE_CARD, recipe, position);
		MealRecipeListAdapter adapter = this.adapter;
		CBMealRecipe recipe = this.recipe;
		Logger.debug("MealRecipeListAdapter", "Touched row", recipe);
		if (recipe == null || recipe.getRecipe() == null) {
			ErrorReporter.logWarning("No meal recipe, do not show dish details");
			return;
		}
		if (adapter.activity == null || adapter.activity.isFinishing()) {
			Logger.warn("MealRecipeListAdapter", "Don't open dish details as activity is null or is finishing", adapter.activity);
			return;
		}
		boolean canSelect;
		Logger.info("MealRecipeListAdapter", "Scale factor", recipe.getScaleFactor());
		// Allowed when this recipe is already selected or the policy still has room; an unselected
		// recipe with no room left gives false, so details cannot add it.
		if (recipe.isSelected() || adapter.selectionListener.canSelectMore()) {
			canSelect = true;   //ok this recipe was selected already or ok to select another
		} else {
			canSelect = false;  // do not allow selection
			Logger.info("MealRecipeListAdapter", "Do not allow item selection from Dish Details as already at max allowed number");
		}
		Intent intent = DishDetailsActivity.createDishDetailsIntent(adapter.activity, recipe.getId().longValue(), adapter.mealPlan.getMealPlanId().longValue(), recipe.getCourse(), recipe.getRecipe().getRecipeId().longValue(), canSelect);
		// The result returns to the host under request code 50.
		adapter.host.startActivityForResult(intent, 50);
	}
}
