/*
 * Creates a shopping list item for a household through the REST API and passes the returned item
 * to the inherited handleResponse, which merges it into the local item and posts the result
 * events.
 */
package com.dorvovan.jobs;

import com.dorvovan.android.R;
import com.dorvovan.EngineContext;
import com.dorvovan.event.ErrorEvent;
import com.dorvovan.orm.CBShoppingListItem;
import com.dorvovan.protobufs.CPBShoppingListItem;
import com.dorvovan.util.Logger;

@Deprecated
public class ShoppingItemCreateJob extends ShoppingItemBaseJob {

	public ShoppingItemCreateJob(EngineContext context, long householdId, CBShoppingListItem item) {
		super(context, householdId, item);
	}

	@Override
    public void onRun() {
        // Uses -1 as the missing-household marker instead of isResourceIDValid; a null item also
        // stops the job, since toPB is called on it below.
        if ((mHouseholdID == -1) || (mItem == null)) {
            Logger.warning(this, "Missing household ID or item", mHouseholdID, mItem);
            mEventBus.post(new ErrorEvent(mJobId, R.string.unexpected_error_title,
                    R.string.unexpected_error_msg));
            return;
        }

		Logger.info(this, "Create shopping list item for household " + mHouseholdID);

		startTimer();
		CPBShoppingListItem item = mCBEngineContext.protobufRestApi.createShoppingListItem(String.valueOf(mHouseholdID),
				mItem.toPB());
		stopTimerREST();
		handleResponse(item);

        super.onRun();
	}
}
