/*
 * Applies a new amount from a row's quantity picker to its shopping item and rewrites that row's
 * quantity text in place.
 */
package com.dorvovan.adapter;

import com.dorvovan.orm.CBShoppingListItem;
import com.dorvovan.ui.rows.IngredientRowViews;
import com.dorvovan.util.Logger;
import com.dorvovan.util.QuantityListener;

/** Handles a change to the item quantity
 */
final class QuantityChangeListener implements QuantityListener {
    final CBShoppingListItem item;
    final IngredientRowViews holder;
    final ShoppingListAdapter adapter;

    QuantityChangeListener(ShoppingListAdapter adapter, CBShoppingListItem thisItem, IngredientRowViews viewHolder) {
        this.adapter = adapter;
        item = thisItem;
        holder = viewHolder;
    }

    @Override
    public final void onQuantityChanged(Float newValue) {
        Logger.verbose(ShoppingListAdapter.TAG, "onQuantityChanged", newValue);

        // Only the in-memory item and this row's text change; the adapter is not notified, so the
        // list is not re-sorted here.
        item.setAmount(newValue);
        holder.detailText.setText(ShoppingListAdapter.getQuantityText(item));
    }
}
