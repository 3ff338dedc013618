package com.dorvovan.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.dorvovan.CBApplication;
import com.dorvovan.EngineContext;
import com.dorvovan.android.R;
import com.dorvovan.analytics.UiElement;
import com.dorvovan.jobs.InventoryItemDeleteJob;
import com.dorvovan.orm.CBHouseholdIngredient;
import com.dorvovan.ui.rows.IngredientRowViews;
import com.dorvovan.util.Analytics;
import com.dorvovan.util.DeviceUtils;
import com.dorvovan.util.Logger;

/**
 * To delete a Household Ingredient that is not yet on the server, it is deleted from the local DB. Otherwise a job to delete the {@link CBHouseholdIngredient} from the server is
 * queued. If the User is offline, a toast is shown telling the user they are offline. Analytics events are tracked when clicking to delete an item.
 */
final class DeleteClickListener implements View.OnClickListener {
	final InventoryListAdapter adapter;
	final CBHouseholdIngredient ingredient;
	final int position;
	final IngredientRowViews viewHolder;

	DeleteClickListener(final InventoryListAdapter adapter, final CBHouseholdIngredient ingredient, final int position, final IngredientRowViews viewHolder) {
		this.adapter = adapter;
		this.ingredient = ingredient;
		this.position = position;
		this.viewHolder = viewHolder;
	}

	@Override
	public final void onClick(final View v) {
		EngineContext es = CBApplication.getInstance().engine;
		// A null resource ID marks an item that is not yet on the server.
		final Long id = ingredient.getResourceID();
		if (id == null) {
			// The row leaves the list only when DeleteTask.done refreshes the model.
			Logger.info("InventoryListAdapter", "Delete item from local DB", position, ingredient);
			// item not yet synced to server, can only delete from local DB
			new DeleteTask(this, es.database, es);
		}
		else {
			Logger.info("InventoryListAdapter", "Delete item from server", position, ingredient);
			final Context context = v.getContext();
			if (DeviceUtils.isOnline(context)) {
				// The trash view is disabled to block a second tap. The row leaves the model at
				// once, before the server job runs, using the position captured at bind time.
				viewHolder.trashView.setEnabled(false);
				adapter.model.removeItem(position);
				adapter.notifyDataSetChanged();
				long cid = es.appData.getHouseholdId();
				// queue deletion on the server
				InventoryItemDeleteJob job = new InventoryItemDeleteJob(es, cid, id);
				es.jobManager.addJob(job);
			}
			else {
				// Offline, nothing is removed or queued.
				Logger.debug("InventoryListAdapter", "User offline, show toast instead of deleting item");
				// offline
				Toast.makeText(context, context.getString(R.string.network_error_msg), Toast.LENGTH_LONG)
					.show();
			}

		}
		// Tracked on every path, offline included.
		Analytics.trackClick(adapter, UiElement.BTN_TRASH, ingredient);
	}
}
