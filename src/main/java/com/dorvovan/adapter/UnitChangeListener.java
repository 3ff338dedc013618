/*
 * Applies the unit chosen in a row's unit picker to its ingredient, adds the ingredient to the
 * adapter's list of modified items, and tracks the change. The picker's new value is used as an
 * index into the picker's unit array.
 */
package com.dorvovan.adapter;

import java.util.ArrayList;

import android.widget.NumberPicker;

import com.dorvovan.analytics.UiElement;
import com.dorvovan.orm.CBHouseholdIngredient;
import com.dorvovan.ui.rows.IngredientRowViews;
import com.dorvovan.util.Analytics;
import com.dorvovan.util.Logger;

/**
 * Listener for when a unit is changed.
 */
final class UnitChangeListener implements NumberPicker.OnValueChangeListener {
	final InventoryListAdapter adapter;
	final IngredientRowViews viewHolder;
	final CBHouseholdIngredient ingredient;

	UnitChangeListener(final InventoryListAdapter adapter, final IngredientRowViews viewHolder, final CBHouseholdIngredient ingredient) {
		this.adapter = adapter;
		this.viewHolder = viewHolder;
		this.ingredient = ingredient;
	}

	@Override
	public final void onValueChange(final android.widget.NumberPicker picker, final int oldVal, final int newVal) {
		String units[] = viewHolder.unitPicker.getUnits();
		// newVal must be a valid index into the array returned by getUnits.
		String selectedUnit = units[newVal];
		Logger.debug("InventoryListAdapter", "Unit adjusted to " + selectedUnit);
		// unit adjusted
		ingredient.setUnit(selectedUnit);
		// add item to list of modified items
		if (adapter.items == null) {
			// The list is created on the first edit, sized to the model. The contains check keeps
			// each ingredient in it only once, whichever of the unit or quantity listeners adds it
			// first.
			adapter.items = new ArrayList<CBHouseholdIngredient>(adapter.model.size());
		}
		if (!adapter.items.contains(ingredient)) {
			adapter.items.add(ingredient);
		}
		Analytics.trackClick(adapter, UiElement.PICKER_QUANTITY, ingredient);
	}
}
