/*
 * Writes the unit chosen in a row's unit picker to that row's shopping item;
 * ShoppingListAdapter.getView attaches a new instance each time it binds the editing row.
 */
package com.dorvovan.adapter;

import android.widget.NumberPicker;

import com.dorvovan.analytics.UiElement;
import com.dorvovan.orm.CBShoppingListItem;
import com.dorvovan.ui.rows.IngredientRowViews;
import com.dorvovan.util.Analytics;
import com.dorvovan.util.Logger;

/** Handles a change to the item unit
 */
final class UnitPickerListener implements NumberPicker.OnValueChangeListener {
    final ShoppingListAdapter adapter;
    final IngredientRowViews holder;
    final CBShoppingListItem item;

    UnitPickerListener(ShoppingListAdapter adapter, IngredientRowViews viewHolder, CBShoppingListItem thisItem) {
        this.adapter = adapter;
        holder = viewHolder;
        item = thisItem;
    }

    @Override
    public final void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // newVal is used as an index into the holder's unit array, so it must lie within
        // getUnits(). The item is neither saved nor redrawn here.
        final String newUnit = holder.unitPicker.getUnits()[newVal];
        Logger.verbose(ShoppingListAdapter.TAG, "Unit adjusted to " + newUnit);
        item.setUnit(newUnit);

        Analytics.trackClick(adapter, UiElement.PICKER_QUANTITY, item);
    }
}
