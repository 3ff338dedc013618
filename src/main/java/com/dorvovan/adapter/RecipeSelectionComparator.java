/*
 * Orders recipes so those in the selection list come first; two recipes both in or both out
 * compare equal, so a stable sort keeps their order.
 */
package com.dorvovan.adapter;

import com.dorvovan.orm.CBMealRecipe;

import java.util.Comparator;
import java.util.List;

final class RecipeSelectionComparator implements Comparator {
	List<CBMealRecipe> recipes;

	@Override
	public final int compare(Object a, Object b) {
		CBMealRecipe a1 = (CBMealRecipe)a;
		CBMealRecipe b1 = (CBMealRecipe)b;
		return MealRecipeListAdapter.containsRecipe(recipes, a1) && !MealRecipeListAdapter.containsRecipe(recipes, b1) ? -1 : !MealRecipeListAdapter.containsRecipe(recipes, a1) && MealRecipeListAdapter.containsRecipe(recipes, b1) ? 1 : 0;
	}

	RecipeSelectionComparator(List<CBMealRecipe> selections) {
		recipes = selections;
	}
}
