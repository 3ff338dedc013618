/*
 * Holds the shared handling for jobs that change one inventory item. After a subclass gets the
 * server's copy of the item, handleResponse updates the held CBHouseholdIngredient in place in a
 * DBWriteTask. It posts it as a one-item HouseholdIngredientsEvent, the same event type used for
 * whole inventories, after an ErrorEvent with the job id.
 */
package com.dorvovan.jobs;

import com.dorvovan.EngineContext;
import com.dorvovan.android.R;
import com.dorvovan.db.DBWriteTask;
import com.dorvovan.event.ErrorEvent;
import com.dorvovan.bus.results.HouseholdIngredientsEvent;
import com.dorvovan.orm.CBHouseholdIngredient;
import com.dorvovan.protobufs.CPBHouseholdIngredient;

import java.util.LinkedList;
import java.util.List;

/**
 * 
 * Base Job class for jobs operating on a single inventory item (e.g.
 * InventoryItemCreateJob)
 *
 */
public class InventoryItemBaseJob extends CBBaseJob
{
    protected long mHouseholdId;
    protected CBHouseholdIngredient mItem;

    public InventoryItemBaseJob(EngineContext engineContext, long householdId, CBHouseholdIngredient item)
    {
        super(engineContext);

        mHouseholdId = householdId;
        // The item is later both sent and updated from the reply, so it must be non-null.
        mItem = item;
    }

    protected void handleResponse(final CPBHouseholdIngredient ibItem)
    {
        new DBWriteTask(mAppDB)
        {
            private List<CBHouseholdIngredient> mItems;

            @Override
            public void work()
            {
                // A one-item list lets listeners handle single-item and whole-inventory results
                // alike.
                mItems = new LinkedList<CBHouseholdIngredient>();
                // The held item is changed in place, so the posted entry is the same object the
                // job was given.
                mItem.update(mAppDB.getDaoSession(), ibItem);
                mItems.add(mItem);
            }

            @Override
            public void done()
            {
                if (didSucceed())
                {
                    mEventBus.post(new ErrorEvent(mJobId));
                    mEventBus.post(new HouseholdIngredientsEvent(mJobId, mItems));
                }
                else
                {
                    // A failed write posts the generic error texts.
                    mEventBus.post(new ErrorEvent(mJobId, R.string.unexpected_error_title, R.string.unexpected_error_msg));
                }
            }
        };
    }
}
