/*
 * Handles the positive button of the delete-meal confirmation dialog by closing the dialog,
 * showing progress and queuing a job that moves the tapped plan to REPLACED. Deletion is a
 * two-step chain run by MealCalendarFragment's MealPlanEvent handler, which reads the
 * pendingAction and currentJob values written here.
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

final class DeleteConfirmListener implements android.content.DialogInterface.OnClickListener {

    private final MealCalendarFragment calendarFragment;
    private final CBMealPlan mealPlan;
    private final int position;

    DeleteConfirmListener(final MealCalendarFragment calendarFragment,
                          CBMealPlan mealPlan,
                          int position) {
        this.calendarFragment = calendarFragment;
        this.mealPlan = mealPlan;
        this.position = position;
    }

    @Override
	public void onClick(final DialogInterface dialog, int id) {
        Logger.action("MealCalendarFragment", "delete button pressed");
        // show progress,
        dialog.dismiss();
        calendarFragment.progressDialog = calendarFragment.showProgress(calendarFragment.getString(R.string.progress_complete_meal));
        calendarFragment.progressDialog.show();
        Analytics.trackClick(ScreenName.DLG_MEAL_CAL_DELETE,
                UiElement.BTN_POSITIVE, null, null);
        // replace and delete pending
        calendarFragment.pendingAction = 44;
        // Pending action 44 makes that handler queue a MealPlanDeleteJob for the replaced plan
        // when this job's result arrives with a plan, and it makes the delete job current. The
        // progress dialog stays up until the delete job's own result, which then takes the general
        // branch because pendingAction was reset to -1.
        final EngineContext engine = CBApplication.getInstance().engine;
        long requestId = engine.appData.getUserId();
        // The job is assigned before queuing so that the result event can be matched by this job's
        // id.
        calendarFragment.currentJob = new MealPlanStateTransitionJob(engine, requestId, mealPlan,
                CPBMealPlanState.REPLACED);

        calendarFragment.trackMealPlanEvent(EventName.EVENT_CONFIRM_REPLACED, mealPlan, position);
        Analytics.trackMealPlan(mealPlan, EventName.EVENT_REPLACED_DISH, calendarFragment);
        // Queued after tracking: the job's result rewrites the plan's dishes off the main thread.
        CBApplication.getJobManager().addJob(calendarFragment.currentJob);
    }
}
