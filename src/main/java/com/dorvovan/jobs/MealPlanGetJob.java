/*
 * Fetches one meal plan of a household from the server and stores it through the base class's
 * single-plan handleResponse, with suggestions updated. An invalid household ID posts the generic
 * error and skips both the request and super.onRun. A null reply is left to handleResponse, which
 * posts that error itself.
 */
package com.dorvovan.jobs;

import com.dorvovan.EngineContext;
import com.dorvovan.android.R;
import com.dorvovan.event.ErrorEvent;
import com.dorvovan.protobufs.CPBMealPlan;
import com.dorvovan.util.Logger;

/**
 * Fetch a specific meal plan for a given household.
 */
public class MealPlanGetJob extends MealPlanBaseJob {
    protected long mMealPlanID;

    public MealPlanGetJob(EngineContext context, long iHouseholdID, long iMealPlanID) {
        super(context, iHouseholdID);
        mMealPlanID = iMealPlanID;
    }

    @Override
    public void onRun() {

        // Only the household ID is checked; the meal plan ID is sent as given.
        if (!isResourceIDValid(mHouseholdID)) {
            Logger.warning(this, "Don't make request with invalid household ID " + mHouseholdID);
            mEventBus.post(new ErrorEvent(mJobId, R.string.unexpected_error_title, R.string.unexpected_error_msg));

        } else {
            Logger.info(this, "Get meal plan", mHouseholdID, mMealPlanID);
            startTimer();
            final CPBMealPlan plan =
                    mCBEngineContext.protobufRestApi.getMealPlan(String.valueOf(mHouseholdID),
                            String.valueOf(mMealPlanID));
            stopTimerREST();

            handleResponse(plan, true);

            super.onRun();

        }

    }
}
