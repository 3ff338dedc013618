/*
 * Loads one household by id from the protobuf REST API. It passes the reply to the shared
 * household handling, which creates a household entity because none is held beforehand.
 */
package com.dorvovan.jobs;

import com.dorvovan.EngineContext;
import com.dorvovan.android.R;
import com.dorvovan.event.ErrorEvent;
import com.dorvovan.protobufs.CPBHouseholdResponse;
import com.dorvovan.util.Logger;

public class HouseholdGetJob extends HouseholdBaseJob
{
    // // Private Fields
    // ////////////////////////////////////////

    private long mHouseholdId;

    // // Constructor
    // //////////////////////////////////////////

    public HouseholdGetJob(EngineContext engineContext, long householdId)
    {
        // A null household makes handleResponse take the createOrUpdate path.
        super(engineContext, null);

        mHouseholdId = householdId;
    }

    // // Lifecycle
    // //////////////////////////////////////////

    @Override
    public void onRun()
    {

        // An id of -1 or 0 is treated as unset. The job posts a generic error and returns without
        // calling super.onRun.
        if (mHouseholdId == -1L || mHouseholdId == 0L)
        {
            Logger.error(this, "Don't try to get household with invalid ID " + mHouseholdId);
            mEventBus.post(new ErrorEvent(mJobId, R.string.unexpected_error_title, R.string.unexpected_error_msg));
            return;
        }

        Logger.info(this, "Get household " + mHouseholdId);

        startTimer();
        CPBHouseholdResponse response = mCBEngineContext.protobufRestApi.getHousehold(String.valueOf(mHouseholdId));
        stopTimerREST();

        handleResponse(response);

        super.onRun();
    }

}
