/*
 * Fetches a household's meal plans from the server and stores them through the base class's list
 * handleResponse, with suggestions updated. An invalid household ID or a null response posts the
 * generic error. A missing or empty list posts a BareEvent instead. Only the non-empty path calls
 * super.onRun.
 */
package com.dorvovan.jobs;

import com.dorvovan.EngineContext;
import com.dorvovan.android.R;
import com.dorvovan.bus.results.BareEvent;
import com.dorvovan.event.ErrorEvent;
import com.dorvovan.protobufs.CPBMealPlan;
import com.dorvovan.protobufs.CPBMealPlansResponse;
import com.dorvovan.util.Logger;

import java.util.List;

public class MealPlanGetAllJob extends MealPlanBaseJob {
    public MealPlanGetAllJob(EngineContext engineContext, long iHouseholdID) {
        super(engineContext, iHouseholdID);
    }

    @Override
    public void onRun() {
        if (!isResourceIDValid(mHouseholdID)) {
            Logger.warning(this, "Don't make request with invalid household ID " + mHouseholdID);
            mEventBus.post(new ErrorEvent(mJobId, R.string.unexpected_error_title, R.string.unexpected_error_msg));

        } else {
            Logger.info(this, "Get all meal plans", mHouseholdID);
            startTimer();
            final CPBMealPlansResponse pbResponse =
                    mCBEngineContext.protobufRestApi.getAllMealPlansPaged(String.valueOf(mHouseholdID),  "11", "0");
            stopTimerREST();

            if (pbResponse == null) {
                Logger.warning(this, "No response for meal plans of household " + mHouseholdID);
                mEventBus.post(new ErrorEvent(mJobId, R.string.unexpected_error_title, R.string.unexpected_error_msg));
                return;
            }

            final List<CPBMealPlan> meal_plans = pbResponse.meal_plans;

            // An empty result is not treated as an error, so it gets a BareEvent instead of an
            // ErrorEvent and no database write.
            if (meal_plans == null || meal_plans.size() == 0) {
                Logger.info(this, "No meal plans");
                mEventBus.post(new BareEvent(mJobId)); // no error but no result either

            } else {
                Logger.info(this, "Found " + meal_plans.size() + " meal plans");

                handleResponse(meal_plans, true);

                super.onRun();
            }
        }

    }
}
