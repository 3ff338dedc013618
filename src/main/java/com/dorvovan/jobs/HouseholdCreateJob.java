/*
 * Background job that sends the household held by the base job to the REST API as a creation
 * request and passes the reply to the shared response handler, while the two resource getters
 * supply the error title and message used when the create fails.
 */
package com.dorvovan.jobs;

import com.dorvovan.android.R;
import com.dorvovan.EngineContext;
import com.dorvovan.orm.CBHousehold;
import com.dorvovan.protobufs.CPBHouseholdRequest;

public class HouseholdCreateJob extends HouseholdBaseJob {

    public HouseholdCreateJob(EngineContext engineContext, CBHousehold household) {
        super(engineContext, household);
    }

    @Override
    public void onRun() {
        super.onRun();

        startTimer();

        // The request carries only the household, converted to its protobuf form.
        final CPBHouseholdRequest request = new CPBHouseholdRequest.Builder()
            .household(mCBHousehold.toPB())
            .build();

        stopTimerREST();
        handleResponse(
            mCBEngineContext.protobufRestApi.createHousehold(request)
        );
    }

    @Override
    protected int getTitleRes() {
        return R.string.household_create_err_title;
    }

    @Override
    protected int getGeneralErrorRes() {
        return R.string.household_create_err_msg;
    }

}
