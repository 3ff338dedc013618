package com.dorvovan.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.dorvovan.CBApplication;
import com.dorvovan.EngineContext;
import com.dorvovan.android.R;
import com.dorvovan.analytics.UiElement;
import com.dorvovan.jobs.ShoppingItemDeleteJob;
import com.dorvovan.orm.CBShoppingListItem;
import com.dorvovan.ui.rows.IngredientRowViews;
import com.dorvovan.util.Analytics;
import com.dorvovan.util.DeviceUtils;
import com.dorvovan.util.Logger;

/**
 * Handles trash deletion of item from the shopping list
 * Runs on UI thread
 */
final class DeleteItemClickListener implements View.OnClickListener {
    final CBShoppingListItem item;
    final int position;
    final IngredientRowViews holder;
    final ShoppingListAdapter adapter;

    DeleteItemClickListener(ShoppingListAdapter adapter, CBShoppingListItem thisItem, int i, IngredientRowViews viewHolder) {
        this.adapter = adapter;
        item = thisItem;
        position = i;
        holder = viewHolder;
    }

    @Override
    public final void onClick(final View view) {
        // get reference to the app services
        final EngineContext services = CBApplication.getInstance().engine;
        final Long resourceID = item.getResourceID();

        // Without a resource ID the item exists only locally. It is deleted from the database, and
        // the row goes when the task refreshes the list rather than here.
        if (resourceID == null) {
            // Item is not on server. Delete from DB.
            Logger.debug(ShoppingListAdapter.TAG, "Delete item from local DB", position, item);
            // The task is not kept. Its done step refreshes the adapter's items after a successful
            // write.
            new DeleteItemTask(this, services.database, services);
        } else {
            // Delete item from server
            Logger.debug(ShoppingListAdapter.TAG, "Delete item from server", position, item);
            final Context context = view.getContext();

            // check network accessibility
            if (DeviceUtils.isNetworkAvailable(context)) {
                // server access available

                // remove item from list
                holder.trashView.setEnabled(false);
                // Removed locally before the server job is queued, so the row disappears at once.
                // The position comes from the last bind of this row.
                adapter.items.removeItem(position);
                adapter.notifyDataSetChanged();


                // Schedule a job to delete the item from the server.
                long deleteTime = services.appData.getHouseholdId();
                ShoppingItemDeleteJob job = new ShoppingItemDeleteJob(services, deleteTime, resourceID);
                // The trash view was disabled just before the removal, so a second tap cannot
                // remove another row at the same index. getView re-enables it.
                services.jobManager.addJob(job);
            } else {
                // Network error
                Logger.verbose(ShoppingListAdapter.TAG, "User offline, show toast instead of deleting item");
                // Offline, nothing changes: the row stays and no job is queued.
                Toast.makeText(context, context.getString(R.string.network_error_msg), Toast.LENGTH_LONG).show();
            }
        }

        // Tracked on every path, including the offline one.
        Analytics.trackClick(adapter, UiElement.BTN_TRASH, item);
    }
}
