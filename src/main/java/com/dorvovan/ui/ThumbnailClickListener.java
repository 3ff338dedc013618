/*
 * Opens dish details when a thumbnail in the selected-recipes drawer is tapped. The position
 * indexes the meal plan's chosen dishes; the matching dish suggestion is found by scanning every
 * course adapter for the same recipe id, and its id goes to DishDetailsActivity under request code
 * 50. Taps past the chosen dishes are only logged and tracked as empty.
 */
package com.dorvovan.ui;

import com.dorvovan.adapter.MealRecipeListAdapter;
import com.dorvovan.analytics.UiElement;
import com.dorvovan.orm.CBMealRecipe;
import com.dorvovan.ui.control.OnThumbnailClickListener;
import com.dorvovan.util.Analytics;
import com.dorvovan.util.ErrorReporter;
import com.dorvovan.util.Logger;

import java.util.Iterator;
import java.util.List;

final class ThumbnailClickListener implements OnThumbnailClickListener {
  final DishSelectionFragment fragment;

  ThumbnailClickListener(DishSelectionFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onThumbnailClick(int position) {
    if (fragment.mealPlan != null && fragment.mealPlan.getChosenDishes() != null) {
      // on thumbnail click, try to show detailed view of current chosen recipe
      List<CBMealRecipe> mealRecipes = fragment.mealPlan.getChosenDishes();

      // Positions past the last chosen dish are empty slots: with 2 chosen dishes, position 3
      // takes the empty branch.
      if (position >= 0 && position < mealRecipes.size()) {
        CBMealRecipe mealRecipe = mealRecipes.get(position);
        Logger.info(DishSelectionFragment.TAG, "Touched thumbnail", mealRecipe);

        if (mealRecipe != null && mealRecipe.getRecipe() != null) {
          if (!fragment.isFragmentReady()) {
            Logger.warning(DishSelectionFragment.TAG, "Don't open dish details as activity is null or is finishing");
          } else {
            // find the corresponding dish suggestion to open the detailed activity
            Long dishSuggestionId = null;
            if (fragment.adapters != null && fragment.adapters.size() > 0) {
              MealRecipeListAdapter adapter;
              // The first adapter recipe with the same recipe id in any course wins, and that
              // adapter entry's own id, not the chosen dish's, is sent.
              outer: for (int i = 0; i < fragment.adapters.size(); ++i) {
                adapter = fragment.adapters.get(i);
                //noinspection ForLoopReplaceableByForEach
                for (Iterator<CBMealRecipe> it = adapter.recipes.iterator(); it.hasNext(); ) {
                  CBMealRecipe recipe = it.next();
                  if (mealRecipe.getRecipeId().equals(recipe.getRecipeId())) {
                    dishSuggestionId = recipe.getId();
                    break outer;
                  }
                }
              }
            }
            if (dishSuggestionId == null) {
              Logger.warning(DishSelectionFragment.TAG, "Cannot find the corresponding dish suggestion from adapters", mealRecipe);
            } else {
              // Request code 50 is the one onActivityResult checks; the fragment's override
              // ignores a repeat call while one is pending.
              fragment.startActivityForResult(DishDetailsActivity.createDishDetailsIntent(fragment.getActivity(),
                      dishSuggestionId, fragment.mealPlan.getMealPlanId(), mealRecipe.getCourse(), mealRecipe.getRecipe().getRecipeId(), true),
                  50);
            }

            // Tracked whether or not a suggestion was found.
            Analytics.trackClick(fragment, UiElement.DISH_SELECTION_THUMBNAIL, mealRecipe);
          }
        } else {
          ErrorReporter.logWarning("No meal recipe, do not show dish details");
        }
      } else {
        Logger.debug(DishSelectionFragment.TAG, "tapping on empty position");
        Analytics.trackClick(fragment, UiElement.DISH_SELECTION_THUMBNAIL, "empty");
      }
    }
  }
}
