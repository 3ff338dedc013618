package com.dorvovan.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvovan.AppData;
import com.dorvovan.CBApplication;
import com.dorvovan.analytics.EventName;
import com.dorvovan.analytics.ScreenName;
import com.dorvovan.android.R;
import com.dorvovan.bus.results.MealPlanEvent;
import com.dorvovan.event.ErrorEvent;
import com.dorvovan.jobs.MealPlanStateTransitionJob;
import com.dorvovan.protobufs.CPBMealPlanState;
import com.dorvovan.ui.control.RecipeThumbnailsView;
import com.dorvovan.util.Analytics;
import com.dorvovan.util.AppUtil;
import com.dorvovan.util.Logger;

import de.greenrobot.event.EventBus;

import java.util.TimeZone;

/**
 * Last step of the think flow, shown after the dish selection: the meal's day, time, servings,
 * moods and chosen dishes, and the way to the have/need list of its ingredients. Done moves the
 * plan from THINK to PLANNED; the job sends the plan's shopping list along, so the needed items
 * land on the shopping list.
 */
public final class MealPlanSummaryFragment extends MealPlanStepFragment {

    public static final String TAG = "ThinkMealPlanSummaryFragment";

    public static MealPlanSummaryFragment newInstance() {
        return new MealPlanSummaryFragment();
    }

    @Override
    public String getScreenName() {
        return TAG;
    }

    @Override
    public ScreenName getScreen() {
        return ScreenName.SCREEN_THINK_MEAL_PLAN;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Subscribed from onCreate to onDestroy, so the job result is handled even while stopped.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.think_meal_summary, container, false);

        if (mealPlan == null) {
            Logger.debug(this, "Meal plan is not ready yet");
            return view;
        }

        setupActionBar(view, "", R.drawable.ic_navigation_arrow_left_green_normal, backClickListener,
            getString(R.string.meal_summary_title), getString(R.string.action_bar_done), nextClickListener);

        // the meal: day, time, servings and moods
        if (mealPlan.getMealDatetimeUtc() != null) {
            ((TextView) view.findViewById(R.id.meal_summary_date)).setText(
                AppUtil.formatDayMonth(mealPlan.getMealTimeCalendar(TimeZone.getDefault())));
        }
        ((TextView) view.findViewById(R.id.meal_summary_time)).setText(getMealDateText());
        // A diner count of zero or less is shown as one serving.
        int servings = mealPlan.getDinerCount() > 0 ? mealPlan.getDinerCount() : 1;
        ((TextView) view.findViewById(R.id.meal_summary_diners)).setText(
            getResources().getQuantityString(R.plurals.meal_summary_servings, servings, servings));
        ((TextView) view.findViewById(R.id.meal_summary_mood)).setText(
            TextUtils.join(", ", mealPlan.getMoodList()));

        // the chosen dishes
        RecipeThumbnailsView dishes = (RecipeThumbnailsView) view.findViewById(R.id.meal_plan_chosen_dishes);
        dishes.setShouldShowEmptyThumbnails(false);
        dishes.populateThumbnails(mealPlan);

        // the ingredients: what is at home and what is needed
        view.findViewById(R.id.meal_summary_have_need).setOnClickListener(new HaveNeedClickListener(this));

        return view;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public boolean canNavigateBack() {
        Logger.info(TAG, "physical back button pressed");
        return true;
    }

    /**
     * Done: the plan moves from THINK to PLANNED. The job sends the plan's shopping list with the
     * have/need choices.
     */
    @Override
    protected final void onNextPressed() {
        setControlsEnabled(false);
        // Stored in progressDialog so dismissProgress and onDestroy can close it.
        progressDialog = showProgress(getString(R.string.progress_complete_meal));

        long householdId = AppData.getInstance().getHouseholdId();
        // currentJob identifies the result. Only events whose code equals its job id are handled.
        currentJob = new MealPlanStateTransitionJob(CBApplication.getInstance().engine, householdId,
            mealPlan, CPBMealPlanState.PLANNED);
        CBApplication.getJobManager().addJobInBackground(currentJob);
    }

    /**
     * The plan is planned: the think flow ends with RESULT_OK.
     */
    public void onEventMainThread(MealPlanEvent event) {
        if (currentJob != null && currentJob.getJobId() == event.code) {
            Logger.debug(this, "CurrentMealPlanChangeEvent - meal plan planned");

            dismissProgress();
            setControlsEnabled(true);
            currentJob = null;

            if (event.mealPlan != null) {
                mealPlan = event.mealPlan;
                Analytics.trackMealPlan(mealPlan, EventName.EVENT_PLAN_DISH, this);
            }

            Activity activity = getActivity();
            if (activity != null) {
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            }
        }
    }

    /**
     * A failed transition; a rejected one (the plan changed elsewhere) finishes on dismiss.
     */
    public void onEventMainThread(ErrorEvent event) {
        if (currentJob != null && currentJob.getJobId() == event.code && !event.isDetailUnset()) {
            Logger.debug(this, "JobCompleteEvent - state transition error");
            dismissProgress();
            setControlsEnabled(true);
            if (event.isObjectVersionError()) {
                showJobErrorDialog(event, R.string.meal_plan_version_error_title,
                    R.string.meal_plan_version_error_msg, finishOnDismissListener);
            } else {
                showJobError(event);
            }

            currentJob = null;
        }
    }
}
