/*
 * Handles the positive button of the cooked-meal confirmation dialog by closing the dialog,
 * showing a progress dialog and queuing a job that moves the tapped meal plan to the COOKED state.
 * It writes MealCalendarFragment's progressDialog, pendingAction and currentJob fields, which the
 * fragment's MealPlanEvent handler reads when the job's result arrives.
 */
package com.dorvovan.ui;

import android.content.DialogInterface;

import com.dorvovan.CBApplication;
import com.dorvovan.EngineContext;
import com.dorvovan.analytics.EventName;
import com.dorvovan.analytics.ScreenName;
import com.dorvovan.analytics.UiElement;
import com.dorvovan.android.R;
import com.dorvovan.jobs.MealPlanStateTransitionJob;
import com.dorvovan.orm.CBMealPlan;
import com.dorvovan.protobufs.CPBMealPlanState;
import com.dorvovan.util.Analytics;
import com.dorvovan.util.Logger;

final class CookedConfirmListener implements android.content.DialogInterface.OnClickListener {

    private final MealCalendarFragment calendarFragment;
    private final CBMealPlan mealPlan;
    /**
     * Adapter position of the tapped plan; it is passed only to analytics.
     */
    private final int position;

    CookedConfirmListener(final MealCalendarFragment calendarFragment,
                          CBMealPlan mealPlan,
                          int position) {
        this.calendarFragment = calendarFragment;
        this.mealPlan = mealPlan;
        this.position = position;
    }

    @Override
	public void onClick(final DialogInterface dialog, int id) {
        Logger.action("MealCalendarFragment", "confirm button pressed");
        // show progress,
        dialog.dismiss();
        calendarFragment.progressDialog = calendarFragment.showProgress(calendarFragment.getString(R.string.progress_complete_meal));
        calendarFragment.progressDialog.show();
        Analytics.trackClick(ScreenName.DLG_MEAL_CAL_COOKED,
                UiElement.BTN_POSITIVE, null, null);
        // cooked state transition pending
        calendarFragment.pendingAction = 43;
        // Pending action 43 matches neither special branch of the fragment's MealPlanEvent
        // handler, so the result takes the general path: it dismisses progress, clears the
        // selected row, and then offers sharing because the plan is COOKED.
        final EngineContext engine = CBApplication.getInstance().engine;
        long requestId = engine.appData.getUserId();
        // The job is stored on the fragment before it is queued, because the fragment's handlers
        // drop any event whose code differs from this job's id.
        calendarFragment.currentJob = new MealPlanStateTransitionJob(engine, requestId, this.mealPlan,
                CPBMealPlanState.COOKED);

        calendarFragment.trackMealPlanEvent(EventName.EVENT_CONFIRM_COOKED, mealPlan, position);
        Analytics.trackMealPlan(mealPlan, EventName.EVENT_COOKED_DISH, calendarFragment);
        // Queued after tracking: the job's result rewrites the plan's dishes off the main thread.
        CBApplication.getJobManager().addJob(calendarFragment.currentJob);
    }
}
