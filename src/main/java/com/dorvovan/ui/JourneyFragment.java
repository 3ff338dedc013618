package com.dorvovan.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorvovan.AppData;
import com.dorvovan.CBApplication;
import com.dorvovan.analytics.ScreenName;
import com.dorvovan.analytics.UiElement;
import com.dorvovan.android.R;
import com.dorvovan.event.ErrorEvent;
import com.dorvovan.jobs.MealPlanUpdateSummaryJob;
import com.dorvovan.ui.control.JourneyTabsPresenter;
import com.dorvovan.util.Logger;
import com.dorvovan.util.Refreshable;

import de.greenrobot.event.EventBus;

/**
 * First screen of the think flow. It walks the who, time, mood and use steps one at a time: the
 * current step shows in the container, the stage row on top marks how far the journey got, and
 * the tab bar at the bottom jumps to a step and shows the current choices in its bubbles. The
 * steps refresh the bubbles through the bottom bar helper. After the last step the plan is sent
 * with a request for suggestions, and the dish selection follows.
 */
public final class JourneyFragment extends MealPlanStepFragment implements Refreshable {

    public static final String TAG = "ThinkJourneyFragment";

    private JourneyView journeyView;
    private JourneyTabsPresenter tabsPresenter;
    private MealPlanStepFragment stepFragment;
    private BaseTransitionFragment loadingDialog;

    /**
     * One of the JourneyStage values. It is kept while the view is gone, so returning from the dish
     * selection shows the same step again.
     */
    int stage = JourneyStage.WHO;

    public static JourneyFragment newInstance() {
        return new JourneyFragment();
    }

    @Override
    public String getScreenName() {
        return TAG;
    }

    @Override
    public ScreenName getScreen() {
        return ScreenName.SCREEN_THINK_JOURNEY;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered here so the job's ErrorEvent reaches onEventMainThread; unregistered in
        // onDestroy.
        EventBus.getDefault().register(this);

        // A step shown inside the journey uses the journey's action bar, so its own is hidden.
        getChildFragmentManager().registerFragmentLifecycleCallbacks(
            new FragmentManager.FragmentLifecycleCallbacks() {
                @Override
                public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle state) {
                    View stepActionBar = v.findViewById(R.id.action_bar);
                    if (stepActionBar != null) {
                        stepActionBar.setVisibility(View.GONE);
                    }
                }
            }, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.think_journey_frag, container, false);
        contentView = view.findViewById(R.id.think_transition_overlay);

        setupActionBar(view, "", R.drawable.ic_navigation_x_dorvovan_green_normal, backClickListener,
            getString(R.string.think_shortcuts_title), getString(R.string.action_bar_next),
            nextClickListener);

        journeyView = (JourneyView) view.findViewById(R.id.journey_view);

        tabsPresenter = new JourneyTabBubbles(this, view, mealPlan);
        tabsPresenter.whoTab.setOnClickListener(new JourneyTabClickListener(this, JourneyStage.WHO,
            UiElement.BTN_JOURNEY_WHO));
        tabsPresenter.timeTab.setOnClickListener(new JourneyTabClickListener(this, JourneyStage.TIME,
            UiElement.BTN_JOURNEY_TIME));
        tabsPresenter.moodTab.setOnClickListener(new JourneyTabClickListener(this, JourneyStage.MOOD,
            UiElement.BTN_JOURNEY_MOOD));
        tabsPresenter.useTab.setOnClickListener(new JourneyTabClickListener(this, JourneyStage.USE,
            UiElement.BTN_JOURNEY_USE));

        if (mealPlan == null) {
            Logger.debug(this, "Meal plan is not ready yet");
        } else {
            // A step kept by the child fragment manager comes back with the view, so it is only
            // created when there is none.
            Fragment shown = getChildFragmentManager().findFragmentById(R.id.container);
            if (shown instanceof MealPlanStepFragment) {
                stepFragment = (MealPlanStepFragment) shown;
                stepFragment.setBottomBarHelper(this);
                showStageState();
            } else {
                showStage(stage);
            }
        }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The step drops its helper when paused, so it is handed over again here.
        if (stepFragment != null) {
            stepFragment.setBottomBarHelper(this);
        }
        refresh();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * A step starts its activities from the journey (AddIngredientClickListener), so their results
     * are handed on to the step shown.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (stepFragment != null) {
            stepFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Saves the current step's choices, then shows the step of the given stage.
     */
    final void showStage(int newStage) {
        saveStep();

        stage = newStage;
        if (stage == JourneyStage.WHO) {
            stepFragment = ThinkDinersFragment.newInstance(false);
        } else if (stage == JourneyStage.TIME) {
            stepFragment = TimeSelectionFragment.newInstance();
        } else if (stage == JourneyStage.MOOD) {
            stepFragment = MoodSelectionFragment.newInstance();
        } else {
            stepFragment = UseItemFragment.newInstance();
        }
        // Set before the step is created, so the choices it makes while building its view already
        // reach the bubbles.
        stepFragment.setBottomBarHelper(this);

        getChildFragmentManager().beginTransaction().replace(R.id.container, stepFragment).commit();

        showStageState();
    }

    /**
     * Marks the stage in the stage row and the tab bar, and names the next action: the next step,
     * or getting the recipes after the last one.
     */
    private void showStageState() {
        journeyView.setCurrentScreen(stage);

        tabsPresenter.whoTab.setSelected(stage == JourneyStage.WHO);
        tabsPresenter.timeTab.setSelected(stage == JourneyStage.TIME);
        tabsPresenter.moodTab.setSelected(stage == JourneyStage.MOOD);
        tabsPresenter.useTab.setSelected(stage == JourneyStage.USE);

        if (actionBar != null) {
            actionBar.setRightButton(getString(stage == JourneyStage.USE ? R.string.action_bar_get_recipes
                : R.string.action_bar_next), nextClickListener);
        }

        refresh();
    }

    /**
     * Lets the current step write its choices into the meal plan. A step whose view is not built
     * yet has nothing to save.
     */
    private void saveStep() {
        if (stepFragment != null && stepFragment.getView() != null) {
            stepFragment.onNextPressed();
        }
    }

    /**
     * Called by the steps whenever a choice changes.
     */
    @Override
    public final void refresh() {
        if (tabsPresenter != null) {
            tabsPresenter.mealPlan = mealPlan;
            tabsPresenter.refreshBubbles();
        }
    }

    /**
     * Back goes to the previous step; from the first step it leaves the journey.
     */
    @Override
    public final boolean canNavigateBack() {
        Logger.info(TAG, "physical back button pressed");
        if (mealPlan != null && stage > JourneyStage.WHO) {
            showStage(stage - 1);
            return false;
        }
        return true;
    }

    /**
     * Moves on to the next step. After the last one the plan is sent, asking for suggestions that
     * fit the choices; the transition plays until the reply arrives.
     */
    @Override
    protected final void onNextPressed() {
        if (mealPlan == null) {
            Logger.warning(TAG, "No meal plan, ignore next");
        } else if (stage < JourneyStage.USE) {
            showStage(stage + 1);
        } else {
            saveStep();

            setControlsEnabled(false);

            loadingDialog = ThinkUseTransition.startAnimation();
            contentView.setVisibility(View.VISIBLE);
            replaceFragment(R.id.think_transition_overlay, loadingDialog);

            long householdId = AppData.getInstance().getHouseholdId();
            // The outcome comes back as an ErrorEvent whose code equals this job's id.
            currentJob = new MealPlanUpdateSummaryJob(CBApplication.getInstance().engine, mealPlan,
                householdId, true, false);
            CBApplication.getJobManager().addJobInBackground(currentJob);
        }
    }

    /**
     * Only the event for the current job counts. An unset detail means success and opens the dish
     * selection; a version error shows a dialog that finishes on dismiss.
     */
    public void onEventMainThread(ErrorEvent event) {
        if (currentJob != null && currentJob.getJobId() == event.code) {
            if (event.isDetailUnset()) {
                Logger.debug(this, "JobCompleteEvent success");
                host.onStateChanged(DishSelectionFragment.newInstance(), true);
                loadingDialog.stopAnimations();
            } else {
                loadingDialog.dismiss();
                if (event.isObjectVersionError()) {
                    showJobErrorDialog(event, R.string.meal_plan_version_error_title,
                        R.string.meal_plan_version_error_msg, finishOnDismissListener);
                } else {
                    showJobError(event);
                }
            }

            setControlsEnabled(true);
            currentJob = null;
        }
    }
}
