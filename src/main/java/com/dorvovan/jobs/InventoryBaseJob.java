/*
 * Holds the shared handling for replies that carry a whole household inventory. A DBWriteTask
 * replaces all stored household ingredients with the list. On success it posts an ErrorEvent with
 * the job id, then a HouseholdIngredientsEvent with the saved items; on failure it posts the
 * generic error. A static form takes the database, bus and job id explicitly; the instance form
 * supplies this job's own.
 */
package com.dorvovan.jobs;

import com.dorvovan.EngineContext;
import com.dorvovan.android.R;
import com.dorvovan.db.AppDatabase;
import com.dorvovan.db.DBWriteTask;
import com.dorvovan.event.ErrorEvent;
import com.dorvovan.bus.results.HouseholdIngredientsEvent;
import com.dorvovan.orm.CBHouseholdIngredient;
import com.dorvovan.protobufs.CPBHouseholdIngredient;
import com.dorvovan.util.Logger;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 
 * Base class for Jobs that operate on multiple inventory items (e.g.
 * InventoryGetJob)
 *
 */
public abstract class InventoryBaseJob extends CBBaseJob
{
    protected long mHouseholdId;

    public InventoryBaseJob(EngineContext engineContext, long householdId)
    {
        super(engineContext);

        mHouseholdId = householdId;
    }

    protected void handleResponse(final List<CPBHouseholdIngredient> ibitems)
    {
        // Delegates with this job's database, bus and id.
        handleResponse(mAppDB, mEventBus, mJobId, ibitems);
    }

    /**
     * Static so the same replace-and-report step runs with any database, bus and job id supplied.
     */
    public static void handleResponse(final AppDatabase database, final EventBus bus, final int jobId, final List<CPBHouseholdIngredient> list)
    {
        // list must be non-null; its size is read before the write.
        Logger.info(InventoryBaseJob.class, "Inventory has " + list.size() + " items");

        new DBWriteTask(database)
        {
            private List<CBHouseholdIngredient> mItems;

            @Override
            public final void work()
            {
                // Replaces the stored inventory with the list, and the returned items are what the
                // event carries.
                mItems = CBHouseholdIngredient.replaceAll(database.getDaoSession(), list);
            }

            @Override
            public final void done()
            {
                if (didSucceed())
                {
                    bus.post(new ErrorEvent(jobId));
                    bus.post(new HouseholdIngredientsEvent(jobId, mItems));
                }
                else
                {
                    bus.post(new ErrorEvent(jobId, R.string.unexpected_error_title, R.string.unexpected_error_msg));
                }
            }
        };
    }

}
