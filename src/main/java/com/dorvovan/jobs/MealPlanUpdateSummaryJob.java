/*
 * Sends a meal plan update to the summary endpoint of the REST API, which also takes flags for
 * suggestions and the shopping list, and hands the returned plan to the inherited response
 * handler. An invalid household ID ends the job with a generic error event before any request is
 * made.
 */
package com.dorvovan.jobs;

import com.dorvovan.android.R;
import com.dorvovan.EngineContext;
import com.dorvovan.event.ErrorEvent;
import com.dorvovan.orm.CBMealPlan;
import com.dorvovan.protobufs.CPBMealPlan;
import com.dorvovan.util.Logger;

public class MealPlanUpdateSummaryJob extends MealPlanBaseJob {

    protected CBMealPlan mCBMealPlan;
    protected boolean mUpdateSuggestions;
    /**
     * Whether the server is asked to return the shopping list with the summary; it is sent as true
     * or null.
     */
    protected boolean mGetShoppingList;

    public MealPlanUpdateSummaryJob(EngineContext context, CBMealPlan mealPlan, long householdId, boolean updateSuggestions, boolean getShoppingList) {
        super(context, householdId);
        this.mCBMealPlan = mealPlan;
        this.mUpdateSuggestions = updateSuggestions;
        this.mGetShoppingList = getShoppingList;
    }

    @Override
    public void onRun() {
        if (!isResourceIDValid(mHouseholdID)) {
            Logger.warning(this, "Don't make request with invalid household ID " + mHouseholdID);
            mEventBus.post(new ErrorEvent(mJobId, R.string.unexpected_error_title,
                    R.string.unexpected_error_msg));
            return;
        }

        if (mUpdateSuggestions) {
            Logger.info(this, "Update meal plan and suggestions", mHouseholdID, mCBMealPlan);
        } else {
            Logger.info(this, "Update meal plan but not suggestions", mHouseholdID, mCBMealPlan);
        }

        startTimer();
        CPBMealPlan mealPlan = mCBEngineContext.protobufRestApi.updateMealPlanSummary(
                String.valueOf(mHouseholdID), String.valueOf(mCBMealPlan.getMealPlanId()),
                mCBMealPlan.toPB(mUpdateSuggestions, null),
                mUpdateSuggestions ? mUpdateSuggestions : null,
                true,
                mGetShoppingList ? mGetShoppingList : null);
        stopTimerREST();
        handleResponse(mealPlan, mUpdateSuggestions);

        super.onRun();
    }
}
