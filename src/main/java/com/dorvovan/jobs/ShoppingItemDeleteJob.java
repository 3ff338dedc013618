/*
 * Deletes one shopping list item for a household. onRun checks both IDs, sends the delete to the
 * REST API, then removes the item from the local database and reloads the stored list. The REST
 * reply is not read, so the local delete and the posted events follow from the item ID alone.
 * handleResponse here takes an item ID and sits beside the base class's list variant as an
 * overload, not an override.
 */
package com.dorvovan.jobs;

import com.dorvovan.EngineContext;
import com.dorvovan.android.R;
import com.dorvovan.bus.results.ShoppingListItemsEvent;
import com.dorvovan.db.DBWriteTask;
import com.dorvovan.event.ErrorEvent;
import com.dorvovan.orm.CBShoppingListItem;
import com.dorvovan.util.Logger;

import java.util.List;

@Deprecated
public class ShoppingItemDeleteJob extends ShoppingListBaseJob {
    private long mItemID;

    public ShoppingItemDeleteJob(EngineContext engineContext, long householdID, long itemID) {
        super(engineContext, householdID);
        mItemID = itemID;
    }

    @Override
    public void onRun() {
        // Either ID at -1 counts as missing. In that case the job posts the generic error event
        // and skips the REST call and super.onRun().
        if (mHouseholdID == -1 || mItemID == -1) {
            Logger.warning(this, "Missing household ID or item ID", mHouseholdID, mItemID);
            mEventBus.post(new ErrorEvent(
                    mJobId,
                    R.string.unexpected_error_title,
                    R.string.unexpected_error_msg
            ));
        } else {
            Logger.info(this, "Delete shopping list item " + mItemID + " for household " + mHouseholdID);

            startTimer();
            mCBEngineContext.protobufRestApi.deleteShoppingListItem(String.valueOf(mHouseholdID), String.valueOf(mItemID));
            stopTimerREST();
            handleResponse(mItemID);

            super.onRun();
        }
    }

    /**
     * work() deletes by ID and then loads every stored item, so the event carries all remaining
     * items rather than only the change. For example, with items 3, 7 and 9 stored, deleting 7
     * gives a list of 3 and 9.
     */
    protected void handleResponse(final long deletedItemId) {
        new DBWriteTask(mAppDB) {

            List<CBShoppingListItem> mUpdatedShoppingList;

            @Override
            public void work() {
                CBShoppingListItem.delete(mAppDB.getDaoSession(), deletedItemId);
                mUpdatedShoppingList = CBShoppingListItem.loadAll(mAppDB.getDaoSession());
            }

            @Override
            public void done() {
                // On success an ErrorEvent with only the job ID is posted before the refreshed
                // list. On failure only the generic error event is posted.
                if (didSucceed()) {
                    mEventBus.post(new ErrorEvent(mJobId));
                    mEventBus.post(new ShoppingListItemsEvent(
                            mJobId,
                            mUpdatedShoppingList
                    ));
                } else {
                    mEventBus.post(new ErrorEvent(
                            mJobId,
                            R.string.unexpected_error_title,
                            R.string.unexpected_error_msg
                    ));
                }
            }
        };
    }
}
