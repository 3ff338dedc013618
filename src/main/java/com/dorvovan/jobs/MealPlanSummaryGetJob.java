package com.dorvovan.jobs;

import com.dorvovan.EngineContext;
import com.dorvovan.android.R;
import com.dorvovan.event.ErrorEvent;
import com.dorvovan.protobufs.CPBMealPlan;
import com.dorvovan.util.Logger;

/**
 * This class populates a {@link com.dorvovan.orm.CBMealPlan} from the summary view provided
 * by the API.
 *
 */
public class MealPlanSummaryGetJob extends MealPlanBaseJob {

    /**
     * Meal plan ID for using in REST call
     */
    protected long mMealPlanID;

    public MealPlanSummaryGetJob(EngineContext libContext, long householdId, long mealPlanId) {
        // The household ID goes to the base job, where onRun checks it. mealPlanId picks the plan
        // to fetch.
        super(libContext, householdId);

        mMealPlanID = mealPlanId;
    }

    @Override
    public void onRun() {
        // Before kicking off a heavy-weight full object request, check that household ID is ok
        if (!isResourceIDValid(mHouseholdID)) {
            Logger.warn(this, "Don't make request with invalid household ID " + mHouseholdID);
            mEventBus.post(new ErrorEvent(mJobId, R.string.unexpected_error_title,
                    R.string.unexpected_error_msg));
            return;
        }

        Logger.debug(this, "Get meal plan", mHouseholdID, mMealPlanID);

        startTimer();
        CPBMealPlan response = mCBEngineContext.protobufRestApi.getMealPlanSummary(String.valueOf(mHouseholdID), String.valueOf(mMealPlanID));
        stopTimerREST();

        // true is passed here, as in MealPlanThinkGetJob. MealPlanThinkCreateJob passes false for
        // its created plan.
        handleResponse(response, true);

        super.onRun();
    }

}
