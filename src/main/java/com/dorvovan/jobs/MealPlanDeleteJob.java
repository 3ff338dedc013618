/*
 * Deletes one meal plan of a household on the server and then from the local store. onRun rejects
 * a missing ID and sends the delete request between the timer calls. Since that request returns
 * nothing, onRun reuses the meal plan ID for the local delete. handleResponse builds a DBWriteTask
 * that deletes by ID. On success it posts an ErrorEvent with only the job ID, followed by a
 * MealPlanEvent carrying that ID.
 */
package com.dorvovan.jobs;

import com.dorvovan.EngineContext;
import com.dorvovan.android.R;
import com.dorvovan.bus.results.MealPlanEvent;
import com.dorvovan.db.DBWriteTask;
import com.dorvovan.event.ErrorEvent;
import com.dorvovan.orm.CBMealPlan;
import com.dorvovan.util.Logger;

/**
 * Delete a specific meal plan for a given household.
 */
public class MealPlanDeleteJob extends MealPlanBaseJob {
    private long mMealPlanId;

    public MealPlanDeleteJob(EngineContext context, long householdID, long mealPlanId) {
        super(context, householdID);
        mMealPlanId = mealPlanId;
    }

    @Override
    public void onRun() {
        // Only -1 counts as missing here. A 0 or any other value goes on to the request.
        if (mHouseholdID == -1 || mMealPlanId == -1) {
            Logger.warning(this, "Missing household ID or mealPlan ID", mHouseholdID, mMealPlanId);
            mEventBus.post(new ErrorEvent(mJobId, R.string.unexpected_error_title, R.string.unexpected_error_msg));
            return;
        }

        Logger.info(this, "Delete mealplan " + mMealPlanId + " for household " + mHouseholdID);
        startTimer();
        mCBEngineContext.protobufRestApi.deleteMealPlan(String.valueOf(mHouseholdID), String.valueOf(mMealPlanId));
        stopTimerREST();

        // No response

        handleResponse(mMealPlanId);

        super.onRun();
    }


    protected void handleResponse(final long itemId) {
        new DBWriteTask(mAppDB) {
            @Override
            public void work() {
                // Uses the mDaoSession field, whereas the base class's handleResponse calls
                // mAppDB.getDaoSession().
                CBMealPlan.delete(mDaoSession, itemId);
            }

            @Override
            public void done() {
                if (didSucceed()) {
                    mEventBus.post(new ErrorEvent(mJobId));
                    mEventBus.post(new MealPlanEvent(mJobId, itemId));
                } else {
                    mEventBus
                            .post(new ErrorEvent(mJobId, R.string.unexpected_error_title, R.string.unexpected_error_msg));
                }
            }
        };
    }
}
