/*
 * Base for jobs that change one shopping list item: it keeps the item and household ID, and
 * handleResponse merges a server item into the local item inside a DBWriteTask.
 */
package com.dorvovan.jobs;

import com.dorvovan.EngineContext;
import com.dorvovan.bus.results.ShoppingListItemsEvent;
import com.dorvovan.db.DBWriteTask;
import com.dorvovan.event.ErrorEvent;
import com.dorvovan.android.R;
import com.dorvovan.orm.CBShoppingListItem;
import com.dorvovan.protobufs.CPBShoppingListItem;

import java.util.LinkedList;
import java.util.List;

public class ShoppingItemBaseJob extends ShoppingListBaseJob {

	protected CBShoppingListItem mItem;
	protected long mHouseholdId;

	public ShoppingItemBaseJob(EngineContext context, long householdId, CBShoppingListItem item) {
		super(context, householdId);
		mHouseholdId = householdId;
		mItem = item;
	}

	/**
	 * work updates mItem from the server copy and wraps it in a one-item list; done posts an
	 * ErrorEvent with only the job ID and a ShoppingListItemsEvent when the write succeeded, or
	 * the generic error event otherwise.
	 */
	protected void handleResponse(CPBShoppingListItem item) {
    	new DBWriteTask(mAppDB) {
    		private List<CBShoppingListItem> mItems;

			@Override
			public void work() {
				mItems = new LinkedList<CBShoppingListItem>();
				mItem.update(mAppDB.getDaoSession(), item);
				mItems.add(mItem);
			}

			@Override
			public void done() {
				if (didSucceed()) {
					mEventBus.post(new ErrorEvent(mJobId));
					mEventBus.post(new ShoppingListItemsEvent(mJobId, mItems));
				} else {		
					mEventBus.post(new ErrorEvent(mJobId, R.string.unexpected_error_title,
			                R.string.unexpected_error_msg));
				}
			}
   		};
	}

}
