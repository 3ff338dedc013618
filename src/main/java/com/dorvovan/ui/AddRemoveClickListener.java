/*
 * Toggles whether the fragment's meal recipe is selected when the add/remove button is tapped. It
 * then records an analytics event for the new state and a click event, hands the activity's own
 * intent back as an OK result, and finishes the activity. When the activity is null or already
 * finishing, it only logs a warning. It reads and writes the fragment's mealRecipe field, which
 * the fragment's load task fills in.
 */
package com.dorvovan.ui;

import android.app.Activity;
import android.view.View;

import com.dorvovan.analytics.EventName;
import com.dorvovan.analytics.UiElement;
import com.dorvovan.util.Analytics;
import com.dorvovan.util.Logger;

/**
 * Immutable click handler for adding/removing dishes in the view.
 */
final class AddRemoveClickListener implements View.OnClickListener {
   final DishDetailsFragment fragment;

   AddRemoveClickListener(final DishDetailsFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View v) {
      Logger.action(DishDetailsFragment.TAG, "Add/Remove pressed");

      final Activity a = fragment.getActivity();
      // A tap arriving after the activity is gone or has started closing is only logged, so
      // setResult and finish are not called on it.
      if (a != null && !a.isFinishing()) {

         if (fragment.mealRecipe != null) {
            // The new state is the flip of the current one: a dish that is selected now gets
            // false, so the tap removes it.
            final boolean s = !fragment.mealRecipe.isSelected();

            if (fragment.mealRecipe.getRecipe() != null) {
               Logger.debug(DishDetailsFragment.TAG, "Set dish as selected: " + s, fragment.mealRecipe.getRecipe().getName(), fragment
                     .mealRecipe.getRecipe().getRecipeId());
            } else {
               Logger.error(DishDetailsFragment.TAG, "Dish suggestion has no CBRecipe inside it");
            }

            fragment.mealRecipe.setSelected(s);

            // The state is read back after setting it, so a dish that just became selected tracks
            // EVENT_ADD_DISH and one that was cleared tracks EVENT_REMOVE_DISH.
            Analytics.trackRecipeEvent(fragment.mealRecipe.isSelected() ? EventName.EVENT_ADD_DISH : EventName
                  .EVENT_REMOVE_DISH, fragment, fragment.mealRecipe, -1);
         }

         // The click is tracked even when mealRecipe is null, unlike the add/remove event above.
         Analytics.trackClick(fragment, UiElement.BTN_ADD_REMOVE_DISH, fragment.mealRecipe);

         // The caller gets RESULT_OK with the same intent the activity was started with; no extras
         // are added here.
         a.setResult(Activity.RESULT_OK, fragment.getActivity().getIntent());
         a.finish();
      } else {
         Logger.warn(DishDetailsFragment.TAG, "Ignore action as activity is null or is finishing", a);
      }
   }
}
