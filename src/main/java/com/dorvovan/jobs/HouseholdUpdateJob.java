/*
 * Sends the held household to the server as an update and writes the returned household back into
 * that same object through handleResponse.
 */
package com.dorvovan.jobs;

import com.dorvovan.EngineContext;
import com.dorvovan.orm.CBHousehold;
import com.dorvovan.protobufs.CPBHouseholdRequest;
import com.dorvovan.protobufs.CPBHouseholdResponse;

public class HouseholdUpdateJob extends HouseholdBaseJob
{
    // // Private Fields
    // ////////////////////////////////////////

    private long mId;

    // // Constructor
    // //////////////////////////////////////////

    public HouseholdUpdateJob(EngineContext engineContext, CBHousehold cbHousehold)
    {
        super(engineContext, cbHousehold);

        // The id is read once at construction, so cbHousehold must be non-null, and later changes
        // to its resource id are not sent.
        this.mId = cbHousehold.getResourceID();
    }

    // // Lifecycle
    // //////////////////////////////////////////

    @Override
    public void onRun()
    {
        // The request is built from the household's state at run time, not at construction.
        CPBHouseholdRequest hhReq = new CPBHouseholdRequest.Builder().household(mCBHousehold.toPB()).build();

        startTimer();
        CPBHouseholdResponse response = mCBEngineContext.protobufRestApi.updateHousehold(String.valueOf(mId), hhReq);
        stopTimerREST();

        handleResponse(response);

        super.onRun();
    }

}
