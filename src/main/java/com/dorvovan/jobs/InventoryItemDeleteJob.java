/*
 * Deletes one inventory item of a household on the server and then in the local store. onRun
 * checks both IDs and sends the delete request between the timer calls. That request returns
 * nothing, so onRun passes the same item ID to handleResponse. handleResponse builds a
 * DBWriteTask: its work removes the row and reloads the ingredients, and its done posts either
 * that reloaded list or a generic error.
 */
package com.dorvovan.jobs;

import com.dorvovan.EngineContext;
import com.dorvovan.android.R;
import com.dorvovan.db.DBWriteTask;
import com.dorvovan.event.ErrorEvent;
import com.dorvovan.bus.results.HouseholdIngredientsEvent;
import com.dorvovan.orm.CBHouseholdIngredient;
import com.dorvovan.util.Logger;

import java.util.List;

@Deprecated
public class InventoryItemDeleteJob extends CBBaseJob {
    /**
     * Protected, so subclasses can read the household ID. A value of -1 marks it as missing.
     */
    protected long mHouseholdID;
    private long mItemID;

    public InventoryItemDeleteJob(EngineContext context, long iHouseholdID, long iItemID) {
        super(context);
        mHouseholdID = iHouseholdID;
        mItemID = iItemID;
    }

    @Override
    public void onRun() {
        // Only -1 counts as missing for either ID. Any other value, including 0, goes on to the
        // request.
        if (mHouseholdID == -1 || mItemID == -1) {
            Logger.warning(this, "Missing household ID or item ID", mHouseholdID, mItemID);
            mEventBus.post(new ErrorEvent(mJobId, R.string.unexpected_error_title, R.string.unexpected_error_msg));
            return;
        }

        Logger.info(this, "Delete inventory item " + mItemID + " for household " + mHouseholdID);
        startTimer();
        mCBEngineContext.protobufRestApi.deleteInventoryItem(String.valueOf(mHouseholdID), String.valueOf(mItemID));
        stopTimerREST();

        // No response

        handleResponse(mItemID);

        super.onRun();
    }

    protected void handleResponse(final long itemId) {
        new DBWriteTask(mAppDB) {
            List<CBHouseholdIngredient> mUpdatedInventory;

            @Override
            public void work() {
                CBHouseholdIngredient.delete(mAppDB.getDaoSession(), itemId);
                // The list that loadAll returns after the delete is what done posts, not only the
                // removed item.
                mUpdatedInventory = CBHouseholdIngredient.loadAll(mAppDB.getDaoSession());
            }

            @Override
            public void done() {
                if (didSucceed()) {
                    // On success an ErrorEvent carrying only the job ID is posted first, then the
                    // result event.
                    mEventBus.post(new ErrorEvent(mJobId));
                    mEventBus.post(new HouseholdIngredientsEvent(mJobId, mUpdatedInventory));
                } else {
                    mEventBus
                            .post(new ErrorEvent(mJobId, R.string.unexpected_error_title, R.string.unexpected_error_msg));
                }
            }
        };
    }
}
