/*
 * Opens the details screen for one household ingredient when a row's info icon is clicked. Before
 * opening it, the click is logged and tracked against the adapter's screen. The adapter, position
 * and ingredient are fixed when the listener is built.
 */
package com.dorvovan.adapter;

import android.content.Context;
import android.view.View;

import com.dorvovan.analytics.UiElement;
import com.dorvovan.orm.CBHouseholdIngredient;
import com.dorvovan.ui.HomeListItemDetailsActivity;
import com.dorvovan.util.Analytics;
import com.dorvovan.util.Logger;

/**
 * If the info icon is tapped, {@link HomeListItemDetailsActivity} is launched. Analytics are tracked when user taps on the info icon.
 */
final class DetailsClickListener implements View.OnClickListener {
	final InventoryListAdapter adapter;
	final int position;
	final CBHouseholdIngredient ingredient;

	DetailsClickListener(final InventoryListAdapter adapter, final int position, final CBHouseholdIngredient ingredient) {
		this.adapter = adapter;
		this.position = position;
		this.ingredient = ingredient;
	}

	@Override
	public final void onClick(final View v) {
		Logger.info("InventoryListAdapter", "Open item details screen", position, ingredient.getLabel());
		Analytics.trackClick(adapter, UiElement.BTN_INFO, ingredient);
		Context context = v.getContext();
		// The activity is started from the clicked view's context, so the listener needs no
		// context of its own.
		context.startActivity(HomeListItemDetailsActivity.createHomeListItemDetailsIntent(context, ingredient));
	}
}
