/*
 * Sends a local meal plan to the REST API as an update for one household, then passes the returned
 * plan to the inherited response handling before finishing through the base job's onRun. The
 * household ID is checked first, and an invalid one ends the job with a generic error event and no
 * request.
 */
package com.dorvovan.jobs;

import com.dorvovan.android.R;
import com.dorvovan.EngineContext;
import com.dorvovan.event.ErrorEvent;
import com.dorvovan.orm.CBMealPlan;
import com.dorvovan.protobufs.CPBMealPlan;
import com.dorvovan.util.Logger;

public class MealPlanUpdateJob extends MealPlanBaseJob {

	protected CBMealPlan mCBMealPlan;
	protected boolean mUpdateSuggestions;

	public MealPlanUpdateJob(EngineContext context, CBMealPlan mealPlan, long householdId,
			boolean updateSuggestions) {
        super(context, householdId);
		this.mCBMealPlan = mealPlan;
		this.mUpdateSuggestions = updateSuggestions;
	}

	@Override
    public void onRun() {
        if (!isResourceIDValid(mHouseholdID)) {
            Logger.warning(this, "Don't make request with invalid household ID " + mHouseholdID);
            mEventBus.post(new ErrorEvent(mJobId, R.string.unexpected_error_title,
                    R.string.unexpected_error_msg));
            return;
        }

		// Only the log text differs here; the flag itself matters when building the request and
		// when handling the response.
		if (mUpdateSuggestions) {
			Logger.info(this, "Update meal plan and suggestions", mHouseholdID, mCBMealPlan);
		} else {
			Logger.info(this, "Update meal plan but not suggestions", mHouseholdID, mCBMealPlan);
		}

		startTimer();
		CPBMealPlan mealPlan = mCBEngineContext.protobufRestApi.updateMealPlan(
				String.valueOf(mHouseholdID), String.valueOf(mCBMealPlan.getMealPlanId()),
				mCBMealPlan.toPB(mUpdateSuggestions, null));
		stopTimerREST();
        handleResponse(mealPlan, mUpdateSuggestions);

        super.onRun();
	}
}
