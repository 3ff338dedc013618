package com.dorvovan.adapter;

import java.util.ArrayList;

import com.dorvovan.orm.CBHouseholdIngredient;
import com.dorvovan.ui.rows.IngredientRowViews;
import com.dorvovan.util.Logger;
import com.dorvovan.util.QuantityListener;

/**
 * Listener for when an ingredient's quantity is changed. Quantity is locally changed and item is added to {@link InventoryListAdapter#items}.
 */
final class InventoryQuantityChangeListener implements QuantityListener {
	final InventoryListAdapter adapter;
	final CBHouseholdIngredient ingredient;
	final IngredientRowViews viewHolder;

	InventoryQuantityChangeListener(final InventoryListAdapter adapter, final CBHouseholdIngredient ingredient, final IngredientRowViews viewHolder) {
		this.adapter = adapter;
		this.ingredient = ingredient;
		this.viewHolder = viewHolder;
	}

	@Override
	public final void onQuantityChanged(Float value) {
		Logger.debug("InventoryListAdapter", "onQuantityChanged", value);

		// quantity adjusted, change the text value
		ingredient.setAmount(value);

		// add item to list of modified items
		if (adapter.items == null) {
			// Created on first change, sized to the model. contains uses equals, so an ingredient
			// is recorded once however often it changes.
			adapter.items = new ArrayList<CBHouseholdIngredient>(adapter.model.size());
		}
		if (!adapter.items.contains(ingredient)) {
			adapter.items.add(ingredient);
		}
		// Only this row is rebound, to refresh the quantity's selected state; the list is not
		// sorted again.
		InventoryListAdapter.bindRow(viewHolder, ingredient);
	}
}
