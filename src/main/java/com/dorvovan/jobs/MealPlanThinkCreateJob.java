package com.dorvovan.jobs;

import com.dorvovan.EngineContext;
import com.dorvovan.android.R;
import com.dorvovan.event.ErrorEvent;
import com.dorvovan.protobufs.CPBMealPlanThinkRequest;
import com.dorvovan.protobufs.CPBMealPlanThinkResponse;
import com.dorvovan.util.Logger;

/**
 * This class asks the REST API to create or get the meal plan the household is thinking about.
 *
 */
public class MealPlanThinkCreateJob extends MealPlanBaseJob {

    public MealPlanThinkCreateJob(EngineContext libContext, long householdId) {
        // Only the household ID is needed, because the server picks or creates the plan.
        super(libContext, householdId);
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

        Logger.debug(this, "Think meal plan", mHouseholdID);

        // The request goes out with no fields set on the builder.
        CPBMealPlanThinkRequest.Builder meal_plan_requestBuilder =
                new CPBMealPlanThinkRequest.Builder();

        startTimer();
        CPBMealPlanThinkResponse response = mCBEngineContext.protobufRestApi.createOrGetMealPlan(
                String.valueOf(mHouseholdID),
                meal_plan_requestBuilder.build(),
                null);
        stopTimerREST();

        // Only the meal plan in the reply is stored. It is passed with false, where the get jobs
        // pass true.
        handleResponse(response.meal_plan, false);

        super.onRun();
    }
}
