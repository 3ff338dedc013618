/*
 * Opens the details screen for one shopping list row when its info button is clicked, passing the
 * item's label and name to ItemDetailsActivity.
 */
package com.dorvovan.adapter;

import android.content.Context;
import android.view.View;

import com.dorvovan.analytics.UiElement;
import com.dorvovan.orm.CBShoppingListItem;
import com.dorvovan.ui.ItemDetailsActivity;
import com.dorvovan.util.Analytics;
import com.dorvovan.util.Logger;

/**
 * Handle a click on the item info button
 * Runs on UI thread
 */
final class ItemInfoClickListener implements View.OnClickListener {
    /**
     * The position is only used for logging.
     */
    final int position;
    final CBShoppingListItem item;
    final ShoppingListAdapter adapter;

    ItemInfoClickListener(ShoppingListAdapter adapter, int i, CBShoppingListItem thisItem) {
        this.adapter = adapter;
        position = i;
        item = thisItem;
    }

    @Override
    public final void onClick(final View view) {
        Logger.debug(ShoppingListAdapter.TAG, "Open item details screen", position, item.getLabel());

        // Open new item details screen
        final Context context = view.getContext();
        // The click is tracked before the activity starts, with the adapter passed as the screen
        // provider.
        Analytics.trackClick(adapter, UiElement.BTN_INFO, item);
        context.startActivity(ItemDetailsActivity.createItemDetailsIntent(context, item.getLabel(), item.getName()));
    }
}
