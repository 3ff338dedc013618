/*
 * Base for meal plan jobs: holds the household ID and turns server meal plans into stored
 * CBMealPlan rows. Subclasses call one of the two handleResponse overloads after their request.
 * Each overload builds a DBWriteTask whose work writes through createOrUpdate. Its done posts
 * either an ErrorEvent with only the job ID followed by the result event, or a generic error. The
 * single-plan form posts the error when nothing was stored, while the list form skips plans
 * without an ID and reports success for the rest.
 */
package com.dorvovan.jobs;

import com.dorvovan.EngineContext;
import com.dorvovan.android.R;
import com.dorvovan.bus.results.MealPlanEvent;
import com.dorvovan.bus.results.MealPlansEvent;
import com.dorvovan.db.DBWriteTask;
import com.dorvovan.event.ErrorEvent;
import com.dorvovan.orm.CBMealPlan;
import com.dorvovan.protobufs.CPBMealPlan;
import com.dorvovan.util.ErrorReporter;
import com.dorvovan.util.Logger;

import java.util.LinkedList;
import java.util.List;

public abstract class MealPlanBaseJob extends CBBaseJob {
    private static final String TAG = "MealPlanBaseJob";
    protected long mHouseholdID;

    public MealPlanBaseJob(EngineContext context, long iHouseholdID) {
        super(context);
        mHouseholdID = iHouseholdID;
    }

    /**
     * Stores one plan from the server. A null plan or one with no ID writes nothing, and done()
     * posts the generic error.
     */
    protected void handleResponse(final CPBMealPlan plan, final boolean updateSuggestions) {
        new DBWriteTask(mAppDB) {
            CBMealPlan mCBMealPlan;

            @Override
            public void work() {
                if (plan == null) {
                    Logger.info(TAG, "No meal plan");

                } else if (plan.id == null) {
                    // A plan without an ID is reported but not stored, and work returns normally.
                    ErrorReporter.logException(new IllegalStateException("No ID in CPBMealPlan"));

                } else {
                    mCBMealPlan = CBMealPlan.createOrUpdate(mAppDB.getDaoSession(), plan, updateSuggestions);
                }
            }

            @Override
            public void done() {
                // Success needs both a successful task and a stored plan, since work can leave
                // mCBMealPlan null without throwing.
                if (didSucceed() && mCBMealPlan != null) {
                    Logger.info(TAG, "Meal plan updated", mCBMealPlan);
                    mEventBus.post(new ErrorEvent(mJobId));
                    mEventBus.post(new MealPlanEvent(mJobId, mCBMealPlan));
                } else {
                    mEventBus
                            .post(new ErrorEvent(mJobId, R.string.unexpected_error_title, R.string.unexpected_error_msg));
                }
            }
        };
    }

    /**
     * Rejects a null or empty list before any database work by reporting it and posting the
     * generic error. Example: for a list of three plans where one has no ID, two are stored and
     * the MealPlansEvent carries two entries.
     */
    protected void handleResponse(final List<CPBMealPlan> list, final boolean updateSuggestions) {
        if (list == null || list.size() == 0) {
            ErrorReporter.logException(new IllegalStateException("No CPBMealPlan objects provided"));
            mEventBus.post(new ErrorEvent(mJobId, R.string.unexpected_error_title, R.string.unexpected_error_msg));

        } else {
            new DBWriteTask(mAppDB) {
                private List<CBMealPlan> mCBMealPlans;

                @Override
                public void work() {
                    // Built inside work, so done sees only the plans stored in this run.
                    mCBMealPlans = new LinkedList<CBMealPlan>();
                    for (CPBMealPlan plan : list) {

                        if (plan.id == null) {
                            ErrorReporter.logException(new IllegalStateException("No ID in CPBMealPlan"));

                        } else {
                            final CBMealPlan item = CBMealPlan.createOrUpdate(mAppDB.getDaoSession(), plan,
                                    updateSuggestions);
                            mCBMealPlans.add(item);
                        }
                    }
                }

                @Override
                public void done() {
                    if (didSucceed()) {
                        Logger.info(TAG, mCBMealPlans.size() + " meal plans created");
                        mEventBus.post(new ErrorEvent(mJobId));
                        mEventBus.post(new MealPlansEvent(mJobId, mCBMealPlans));
                    } else {
                        mEventBus.post(new ErrorEvent(mJobId, R.string.unexpected_error_title,
                                R.string.unexpected_error_msg));
                    }
                }
            };
        }
    }
}
