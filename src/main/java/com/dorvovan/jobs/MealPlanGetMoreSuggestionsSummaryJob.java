package com.dorvovan.jobs;

import com.dorvovan.EngineContext;
import com.dorvovan.android.R;
import com.dorvovan.event.ErrorEvent;
import com.dorvovan.bus.results.MealPlanNoteEvent;
import com.dorvovan.db.DBWriteTask;
import com.dorvovan.orm.CBMealPlan;
import com.dorvovan.protobufs.CPBMealPlan;
import com.dorvovan.util.ErrorReporter;
import com.dorvovan.util.Logger;

/**
 * This class adds more suggestions into the given {@link com.dorvovan.orm.CBMealPlan}. It only
 * works for a single course in a meal plan.  Pass in a course and a meal plan that contains
 * suggestions for that course.  This job will ask example.com for more suggestions.
 * <p/>
 * <p>
 * A {@link com.dorvovan.bus.results.MealPlanNoteEvent} event is posted at the end
 * of the job.
 * </p>
 * <p>
 * Crash and burn errors are reported to the user with an {@link com.dorvovan.event.ErrorEvent}
 * </p>
 */
public class MealPlanGetMoreSuggestionsSummaryJob extends MealPlanBaseJob {

    private static final String TAG = "MealPlanGetMoreSuggestionsJob";

    /**
     * Meal plan. This is expected to contain a set of recipe suggestions for the given course.
     */
    protected CBMealPlan mCBMealPlan;

    /**
     * Course. This expects {@link #mCBMealPlan} to have suggestions for that course.
     */
    protected String mCourse;

    public MealPlanGetMoreSuggestionsSummaryJob(EngineContext libContext, CBMealPlan cbMealPlan,
                                         String course, long householdID) {
        // The household ID goes to the base job, where onRun checks it. The plan and course are
        // kept as given and used to build the request body.
        super(libContext, householdID);
        mCBMealPlan = cbMealPlan;
        mCourse = course;
    }

    @Override
    public void onRun() {
        // Before kicking off a heavy-weight full object request, check that household ID is ok
        if (!isResourceIDValid(mHouseholdID)) {
            Logger.warn(this, "Don't make request with invalid household ID " + mHouseholdID);
            // An invalid household ID ends the job here with no REST call. Listeners on mJobId get
            // the generic error instead of a MealPlanNoteEvent.
            mEventBus.post(new ErrorEvent(mJobId, R.string.unexpected_error_title,
                    R.string.unexpected_error_msg));
            return;
        }

        Logger.debug(this, "Get more suggestions", mCourse, mHouseholdID, mCBMealPlan);

        CPBMealPlan response;

        // These are the summary call's options. Ingredients are requested, and the other two
        // values are passed as null.
        boolean includeIngredients = true;
        Boolean includeInStuff = null;
        Boolean includeInstructionsStuff = null;

        startTimer();
        // The body is the plan serialized by toPB(true, mCourse), as in
        // MealPlanGetMoreSuggestionsJob, but it goes through the summary call with the three
        // options above.
        response = mCBEngineContext.protobufRestApi.updateMealPlanSummary(
                String.valueOf(mHouseholdID),
                String.valueOf(mCBMealPlan.getMealPlanId()),
                mCBMealPlan.toPB(true, mCourse), includeIngredients,
                includeInStuff, includeInstructionsStuff);

        stopTimerREST();

        handleResponse(response);

        super.onRun();
    }

    /**
     * Writes the returned suggestions into the meal plan on a {@link DBWriteTask}.
     */
    protected void handleResponse(CPBMealPlan cpbMealPlan) {
        // A null reply is reported, and the generic error is posted for this job.
        if (cpbMealPlan == null) {
            ErrorReporter.logException(new IllegalStateException("No CPBMealPlan object provided"));
            mEventBus.post(new ErrorEvent(mJobId, R.string.unexpected_error_title,
                    R.string.unexpected_error_msg));
            return;
        }

        // Run in DBWriteTask to update all the ORM objects
        new DBWriteTask(mAppDB) {
            int mNewSuggestionsCount;
            boolean mMissingId;

            @Override
            public void work() {

                // Returning here rather than throwing leaves nothing written and
                // mNewSuggestionsCount at 0.
                if (cpbMealPlan.id == null) {
                    ErrorReporter.logException(new IllegalStateException("No ID in CPBMealPlan"));
                    mMissingId = true;
                    return;
                }

                // The returned count is the number reported in the log line and carried by
                // MealPlanNoteEvent.
                mNewSuggestionsCount = mCBMealPlan.parseSuggestions(mAppDB.getDaoSession(),
                        cpbMealPlan, false);
            }

            @Override
            public void done() {
                // Handle the new meal plan
                if (didSucceed() && !mMissingId) {
                    Logger.debug(TAG, mNewSuggestionsCount + " extra suggestions for " + mCourse +
                            " course added to meal plan", mCBMealPlan);
                    // An ErrorEvent with only the job ID means the job finished without error. It
                    // is posted before the note event.
                    mEventBus.post(new ErrorEvent(mJobId));
                    mEventBus.post(new MealPlanNoteEvent(mJobId, mCBMealPlan, mCourse, mNewSuggestionsCount));
                } else {
                    mEventBus.post(new ErrorEvent(mJobId, R.string.unexpected_error_title,
                            R.string.unexpected_error_msg));
                }
            }
        };
    }
}
