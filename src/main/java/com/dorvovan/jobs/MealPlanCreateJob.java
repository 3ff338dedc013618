/*
 * Creates a meal plan on the server for a household, then updates the locally held CBMealPlan with
 * the server's answer. onRun checks the household ID and sends the plan's protobuf form between
 * the timer calls. It then passes the result to its own single-argument handleResponse. That
 * method updates mCBMealPlan in place instead of calling createOrUpdate. An invalid ID ends the
 * job without the request or super.onRun.
 */
package com.dorvovan.jobs;

import com.dorvovan.EngineContext;
import com.dorvovan.android.R;
import com.dorvovan.bus.results.MealPlanEvent;
import com.dorvovan.db.DBWriteTask;
import com.dorvovan.event.ErrorEvent;
import com.dorvovan.orm.CBMealPlan;
import com.dorvovan.protobufs.CPBMealPlan;
import com.dorvovan.util.ErrorReporter;
import com.dorvovan.util.Logger;

/**
 * Create a meal plan for a given household.
 */
public class MealPlanCreateJob extends MealPlanBaseJob {
    /**
     * Held for the whole job: it is logged before the request and updated in place after it, so
     * the event carries the same object the constructor received.
     */
    protected CBMealPlan mCBMealPlan;

    public MealPlanCreateJob(EngineContext context, CBMealPlan iPlan, long iHouseholdID) {
        super(context, iHouseholdID);
        mCBMealPlan = iPlan;
    }

    @Override
    public void onRun() {
        if (!isResourceIDValid(mHouseholdID)) {
            Logger.warning(this, "Don't make request with invalid household ID " + mHouseholdID);
            mEventBus.post(new ErrorEvent(mJobId, R.string.unexpected_error_title, R.string.unexpected_error_msg));

        } else {
            Logger.info(this, "Create meal plan", mHouseholdID, mCBMealPlan.getId(), mCBMealPlan.getMealPlanId(),
                    mCBMealPlan.getDinerCount() + " diners");

            startTimer();
            final CPBMealPlan plan =
                    mCBEngineContext.protobufRestApi
                            .createMealPlan(String.valueOf(mHouseholdID), mCBMealPlan.toPB());
            stopTimerREST();

            handleResponse(plan);

            super.onRun();
        }
    }

    protected void handleResponse(final CPBMealPlan plan) {
        // A null plan is reported, and an error event is posted.
        if (plan == null) {
            ErrorReporter.logException(new IllegalStateException("No CPBMealPlan provided"));
            mEventBus.post(new ErrorEvent(mJobId, R.string.unexpected_error_title, R.string.unexpected_error_msg));
            return;
        }

        new DBWriteTask(mAppDB) {
            // Written in work and read in done. Being volatile makes the write visible if the two
            // run on different threads.
            private volatile boolean mPlanUpdated;

            @Override
            public void work() {
                // Nothing is written for a plan without an ID, so mPlanUpdated stays false and
                // done posts the generic error.
                if (plan.id == null) {
                    ErrorReporter.logException(new IllegalStateException("No ID in CPBMealPlan"));

                } else {
                    mCBMealPlan.update(mAppDB.getDaoSession(), plan);
                    mPlanUpdated = true;
                }
            }

            @Override
            public void done() {
                if (didSucceed() && mPlanUpdated) {
                    Logger.info(MealPlanCreateJob.class, "Meal plan created");
                    // Here the MealPlanEvent is posted before the ErrorEvent with only the job ID,
                    // the reverse of the base class's order.
                    mEventBus.post(new MealPlanEvent(mJobId, mCBMealPlan));
                    mEventBus.post(new ErrorEvent(mJobId));
                } else {
                    mEventBus.post(new ErrorEvent(mJobId, R.string.unexpected_error_title,
                            R.string.unexpected_error_msg));
                }
            }
        };
    }

}
