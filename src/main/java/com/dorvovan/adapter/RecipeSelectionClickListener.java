/*
 * Toggles a suggested recipe's selection when its state icon is clicked, consulting the adapter's
 * SelectionPolicy first. It then tracks the change, redraws the list and calls the adapter's
 * refresh callback if one is set.
 */
package com.dorvovan.adapter;

import static com.dorvovan.analytics.EventName.EVENT_ADD_DISH;
import static com.dorvovan.analytics.EventName.EVENT_REMOVE_DISH;
import static com.dorvovan.analytics.UiElement.LIST_RECIPE_SELECT;

import android.view.View;

import com.dorvovan.orm.CBMealRecipe;
import com.dorvovan.util.Analytics;
import com.dorvovan.util.Logger;

final class RecipeSelectionClickListener implements View.OnClickListener {

    final MealRecipeListAdapter adapter;
    final CBMealRecipe recipe;
    final int position;

    RecipeSelectionClickListener(final MealRecipeListAdapter adapter, final CBMealRecipe recipe, final int position) {
        this.adapter = adapter;
        this.recipe = recipe;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Tracked before the policy check, so refused taps are still recorded.
        Analytics.trackClick(adapter, LIST_RECIPE_SELECT, recipe, position);

        final CBMealRecipe item = this.recipe;

        // the selection listener may refuse additional selections
        if (null != adapter.selectionListener) {
            // Only new selections can be refused; unselecting always proceeds past this block.
            if (!item.isSelected()) {
                if (!adapter.selectionListener.canSelectMore())
                    return;
            }
            else {
                adapter.selectionListener.isLocked();
            }
        }

        Logger.debug("MealRecipeListAdapter", "Touched state icon");

        // The flipped state decides which event is tracked: selecting logs EVENT_ADD_DISH and
        // unselecting logs EVENT_REMOVE_DISH.
        item.setSelected(!item.isSelected());
        if (item.isSelected()) {
            Analytics.trackRecipeEvent(EVENT_ADD_DISH, adapter, item, position);
        }
        else {
            Analytics.trackRecipeEvent(EVENT_REMOVE_DISH, adapter, item, position);
        }

        // Redraws all rows so the icon reflects the new state.
        adapter.notifyDataSetChanged();

        if (null != adapter.changeCallback) {
            adapter.changeCallback.refresh();
        }
    }
}
