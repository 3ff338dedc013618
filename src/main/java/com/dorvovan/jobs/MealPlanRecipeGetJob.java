package com.dorvovan.jobs;

import com.dorvovan.EngineContext;
import com.dorvovan.android.R;
import com.dorvovan.event.ErrorEvent;
import com.dorvovan.bus.results.MealRecipeEvent;
import com.dorvovan.db.DBWriteTask;
import com.dorvovan.orm.CBMealRecipe;
import com.dorvovan.orm.DaoSession;
import com.dorvovan.protobufs.CPBMealRecipe;
import com.dorvovan.util.ErrorReporter;
import com.dorvovan.util.Logger;

/**
 * Get complete data for a recipe of a meal plan. The data is updated into the locally stored
 * {@link com.dorvovan.orm.CBMealRecipe} with the given local DB ID.
 * <p/>
 * A {@link com.dorvovan.bus.results.MealRecipeEvent} is posted when succeeded
 * <p/>
 * Crash and burn errors are reported to the user with an {@link com.dorvovan.event.ErrorEvent}
 */
public class MealPlanRecipeGetJob extends CBBaseJob {

    private static final String TAG = "MealPlanRecipeGetJob";

    /**
     * Household ID for using in REST call
     */
    protected long mHouseholdID;

    /**
     * Meal plan ID for using in REST call
     */
    protected long mMealPlanID;

    /**
     * The course of the recipe in the meal plan
     */
    protected String mCourse;

    /**
     * The external recipe ID that you would like to get
     */
    protected long mRecipeId;

    /**
     * The local DB ID of the object.
     */
    protected long mLocalDBID;

    /**
     * Only localDbId selects the stored row that gets updated. The household, meal plan, course
     * and recipe IDs only build the REST request.
     */
    public MealPlanRecipeGetJob(EngineContext libContext, long householdId, long mealPlanId,
                                String course, long localDbId, long recipeId) {
        super(libContext);

        mHouseholdID = householdId;
        mMealPlanID = mealPlanId;
        mCourse = course;
        mRecipeId = recipeId;
        mLocalDBID = localDbId;
    }

    public MealPlanRecipeGetJob(EngineContext libContext, long householdId, long mealPlanId,
                                CBMealRecipe mr) {
        // This reads the course, the row ID and the external recipe ID from an already stored meal
        // recipe, so mr.getRecipe() must be non-null.
        this(libContext, householdId, mealPlanId, mr.getCourse(), mr.getId(), mr.getRecipe().getRecipeId());
    }

    @Override
    public void onRun() {
        // Before kicking off a heavy-weight full object request, check that household ID is ok
        if (!isResourceIDValid(mHouseholdID)) {
            Logger.warn(this, "Don't make request with invalid household ID " + mHouseholdID);
            // An invalid household ID ends the job here with no REST call. Listeners on mJobId get
            // the generic error instead of a MealRecipeEvent.
            mEventBus.post(new ErrorEvent(mJobId, R.string.unexpected_error_title,
                    R.string.unexpected_error_msg));
            return;
        }

        Logger.debug(this, "Get meal plan", mHouseholdID, mMealPlanID);

        CPBMealRecipe response;

        startTimer();
        response = mCBEngineContext.protobufRestApi.getMealPlanRecipe(
                String.valueOf(mHouseholdID),
                String.valueOf(mMealPlanID),
                mCourse,
                String.valueOf(mRecipeId));
        stopTimerREST();

        handleResponse(response);

        super.onRun();
    }

    /**
     * Writes the returned recipe into the local meal recipe on a {@link DBWriteTask}.
     */
    protected void handleResponse(CPBMealRecipe recipe) {
        // Run in DBWriteTask to update all the ORM objects
        new DBWriteTask(mAppDB) {
            CBMealRecipe mCBMealRecipe;

            @Override
            public void work() {
                // A null reply writes nothing, and work() returns normally with mCBMealRecipe
                // still null.
                if (recipe == null) {
                    Logger.debug(TAG, "No meal plan");
                    return;
                }
                // Unlike a null reply, a reply with no recipe ID is both reported and thrown out
                // of work(), so no row is loaded or changed.
                if (recipe.recipe == null || recipe.recipe.id == null) {
                    IllegalStateException ise = new IllegalStateException("No ID in CPBMealRecipe");
                    ErrorReporter.logException(ise);
                    throw ise;
                }
                DaoSession daoSession = mAppDB.getDaoSession();
                // The row is looked up by mLocalDBID, not by the ID in the reply. parseFrom then
                // overwrites it in place, and update() writes it back.
                mCBMealRecipe = CBMealRecipe.load(daoSession, mLocalDBID);
                mCBMealRecipe.parseFrom(daoSession, recipe);
                mCBMealRecipe.update();

            }

            @Override
            public void done() {
                if (didSucceed() && mCBMealRecipe != null) {
                    Logger.debug(TAG, "Meal recipe updated", mCBMealRecipe);
                    // Here the result event goes out before the completion ErrorEvent, the reverse
                    // of the meal plan jobs.
                    mEventBus.post(new MealRecipeEvent(mJobId, mCBMealRecipe));
                    mEventBus.post(new ErrorEvent(mJobId));
                } else {
                    mEventBus.post(new ErrorEvent(mJobId, R.string.unexpected_error_title,
                            R.string.unexpected_error_msg));
                }
            }
        };
    }
}
