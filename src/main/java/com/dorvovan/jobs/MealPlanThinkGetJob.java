package com.dorvovan.jobs;

import com.dorvovan.EngineContext;
import com.dorvovan.android.R;
import com.dorvovan.event.ErrorEvent;
import com.dorvovan.bus.results.MealPlanEvent;
import com.dorvovan.orm.CBMealPlan;
import com.dorvovan.protobufs.CPBMealPlanThinkResponse;
import com.dorvovan.util.Logger;

/**
 * This class populates a {@link com.dorvovan.orm.CBMealPlan} from the REST API. The meal plan
 * is the one the current user is thinking about.
 */
public class MealPlanThinkGetJob extends MealPlanBaseJob {

    /**
     * Meal plan posted with the {@link MealPlanEvent} when there is no current meal plan.
     */
    protected CBMealPlan mCBMealPlan;

    public MealPlanThinkGetJob(EngineContext libContext, long householdId) {
        // Only the household ID is needed. The server decides which plan is current.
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

        Logger.debug(this, "Get current meal plan for household: " + mHouseholdID);

        CPBMealPlanThinkResponse response;

        startTimer();
        response = mCBEngineContext.protobufRestApi.getCurrentMealPlan(String.valueOf(mHouseholdID), null);
        stopTimerREST();

        // With no current plan, handleResponse is skipped and the job posts its own completion.
        // MealPlanEvent then carries mCBMealPlan, which nothing in this class assigns.
        if (response.meal_plan == null) {
            // Ensure that all listeners know that you have returned
            Logger.debug(MealPlanThinkGetJob.class, "No current meal plan");
            mEventBus.post(new ErrorEvent(mJobId));
            mEventBus.post(new MealPlanEvent(mJobId, mCBMealPlan));
        } else {
            // true is passed here, as in MealPlanSummaryGetJob.
            handleResponse(response.meal_plan, true);
        }

        super.onRun();
    }

}
