/*
 * Shared base for jobs that fetch or change a household's shopping list. Subclasses call the REST
 * API in onRun and hand the returned items to handleResponse, which writes them into the local
 * database and posts the result. The household ID is kept for subclasses, which treat -1 as
 * missing.
 */
package com.dorvovan.jobs;

import com.dorvovan.EngineContext;
import com.dorvovan.db.DBWriteTask;
import com.dorvovan.bus.results.ShoppingListItemsEvent;
import com.dorvovan.android.R;
import com.dorvovan.event.ErrorEvent;
import com.dorvovan.orm.CBShoppingListItem;
import com.dorvovan.protobufs.CPBShoppingListItem;
import com.dorvovan.util.Logger;

import java.util.List;

public abstract class ShoppingListBaseJob extends CBBaseJob {

    private static final String TAG = "ShoppingListBaseJob";

    protected long mHouseholdID;

    public ShoppingListBaseJob(EngineContext engineContext, long householdID) {
        super(engineContext);
        mHouseholdID = householdID;
    }

    /**
     * work() replaces all stored items with the response items and keeps the list that replaceAll
     * returns. A null response list is only logged and leaves mUpdatedShoppingList null, so a
     * successful done() then posts a ShoppingListItemsEvent with a null list rather than an empty
     * one.
     */
    protected void handleResponse(final List<CPBShoppingListItem> responseItems) {
        new DBWriteTask(mAppDB) {

            List<CBShoppingListItem> mUpdatedShoppingList;

            @Override
            public void work() {
                if (responseItems == null) {
                    Logger.debug(TAG, "No shopping list items in response");
                } else {
                    mUpdatedShoppingList = CBShoppingListItem.replaceAll(mAppDB.getDaoSession(), responseItems);
                }
            }

            @Override
            public void done() {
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
