/*
 * Shows the user's meal plans as a RecyclerView list and turns taps on its rows into dialogs,
 * screens and background jobs. The adapter is rebuilt on every resume from the host activity's
 * stats and calls back through MealCalendarListener. Cooked and delete taps open confirmation
 * dialogs whose listener classes queue MealPlanStateTransitionJobs, while new-meal taps create or
 * reuse a THINK plan. Results come back over EventBus, registered only between onStart and onStop,
 * and are matched to currentJob by job id; pendingAction then chooses the follow-up: open Think,
 * queue a delete, or reset the selection and possibly offer sharing.
 */
package com.dorvovan.ui;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvovan.CBApplication;
import com.dorvovan.Config;
import com.dorvovan.EngineContext;
import com.dorvovan.adapter.AppResources;
import com.dorvovan.adapter.MealCalendarAdapter;
import com.dorvovan.adapter.MealCalendarListener;
import com.dorvovan.analytics.EventName;
import com.dorvovan.analytics.EventParam;
import com.dorvovan.analytics.ScreenName;
import com.dorvovan.analytics.UiElement;
import com.dorvovan.android.R;
import com.dorvovan.event.ErrorEvent;
import com.dorvovan.c.ready.MealPlanAdapterUpdatedEvent;
import com.dorvovan.bus.results.MealPlanEvent;
import com.dorvovan.gcm.LaunchTarget;
import com.dorvovan.jobs.MealPlanCreateJob;
import com.dorvovan.jobs.MealPlanDeleteJob;
import com.dorvovan.orm.CBMealPlan;
import com.dorvovan.orm.DaoSession;
import com.dorvovan.protobufs.CPBMealPlanState;
import com.dorvovan.util.Analytics;
import com.dorvovan.util.EventBuilder;
import com.dorvovan.util.FragmentType;
import com.dorvovan.util.Logger;
import com.dorvovan.util.Refreshable;
import com.dorvovan.util.StringUtils;
import com.dorvovan.util.TipTracker;
import com.squareup.picasso.Picasso;

import de.greenrobot.event.EventBus;

/**
 * Lists the meal plans in the Meal Calendar.
 */
public final class MealCalendarFragment extends MealPlanStepFragment implements MealCalendarListener, Refreshable {
    private RecyclerView recyclerView;
    
    /**
     * Panel holding the title and text views below; refresh() shows it for an empty list or a full
     * week and hides it otherwise.
     */
    private View firstTimeMsgView;
    private TextView messageTextView;
    private TextView messageTitleView;
    /**
     * Created in onResume only when the activity is a MealPlanHost; refresh() and the event
     * handlers dereference it.
     */
    private MealCalendarAdapter adapter;

    /**
     * The next pending user action, triggered by a button click. 
     */
    int pendingAction = -1;
    
    public static MealCalendarFragment newInstance() {
        return new MealCalendarFragment();
    }
    
    @Override
    protected final void onNextPressed() {
        // no next button on this screen
    }
    
    @Override
    public final boolean canNavigateBack() {
        return true;
    }
    
    @Override
    public final String getScreenName() {
        return "MealCalendarFragment";
    }
    
    @Override
    public final ScreenName getScreen() {
        return ScreenName.SCREEN_MEAL_CALENDAR;
    }
    
    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                                   final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.meal_calendar_frag, container, false);

        final Resources resources = container.getContext().getResources();
        setupActionBar(view, null, R.drawable.ic_navigation_arrow_left_green_normal, backClickListener,
                resources.getString(R.string.meal_calendar_title), null, null);

        recyclerView = (RecyclerView) view.findViewById(R.id.meal_calendar_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        firstTimeMsgView = view.findViewById(R.id.first_time_msg);
        messageTextView = (TextView) view.findViewById(R.id.meal_cal_msg_text);
        messageTitleView = (TextView) view.findViewById(R.id.meal_cal_msg_title);
        // The same argument 10 is used again when refresh() formats this message for a full week.
        final String calendarFullMsg = resources.getString(R.string.meal_calendar_full_msg, 10);
        messageTextView.setText(calendarFullMsg);

        return view;
    }
    
    @Override
    public final void onResume() {
        super.onResume();

        loadMealPlan();
        
        if (getActivity() instanceof MealPlanHost) {
            final MealPlanHost mealPlanHost = (MealPlanHost) getActivity();
            // A new adapter is built on every resume from the host's current stats, and this
            // fragment receives its row callbacks.
            adapter = new MealCalendarAdapter(mealPlanHost.getStats(), getActivity());
            adapter.listener = this;
            recyclerView.setAdapter(adapter);
            refresh();
        }

        final Bundle extras = getArguments();
        // Arguments can ask for the THINK screen on launch; clearing them afterwards stops the
        // next resume from opening or creating a THINK plan again.
        if (extras != null && extras.containsKey("extra_input_target_screen")) {
            if (LaunchTarget.fromKey(extras.getString("extra_input_target_screen")).equals(LaunchTarget.TARGET_THINK)) {
                Logger.info("MealCalendarFragment", "go to think journey");
                openOrCreateThinkPlan();
            }
            // clear target screen extra
            extras.clear();
        }

        showFtuDialog();
    }

    @Override
    final FragmentType getFtuInfo() {
        return FragmentType.MEAL_CALENDAR;
    }

    @Override
    public final void onPause() {
        
        if (getActivity() instanceof MealPlanHost) {
            final MealPlanHost mealPlanHost = (MealPlanHost) getActivity();
            // The meal count is recorded only when the host has stats with a planned list;
            // otherwise analyticsEvent is left as it was. In either case it is set before
            // super.onPause() runs.
            if (mealPlanHost.getStats() != null && mealPlanHost.getStats().plannedMealPlans != null)
            {
                analyticsEvent = new EventBuilder();
                analyticsEvent.put(EventParam.CURRENT_MEAL_COUNT,
                        String.valueOf(mealPlanHost.getStats().plannedMealPlans.size()));
            }
        }
        super.onPause();
    }
    
    @Override
    public final void onStart() {
        super.onStart();
        
        // The bus handlers below receive events only while the fragment is started, so a job that
        // finishes while it is stopped is not seen here.
        EventBus.getDefault().register(this);
    }
    
    @Override
    public final void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * Chooses one of three states for the message panel. If plannedMealPlans is empty and no tip
     * is pending, it shows the MEAL_CALENDAR first-time header and body in kettle colour; a null
     * list skips that branch. Otherwise, a full week per adapter.isFullWeek() shows the raspberry
     * full-calendar title and message, and anything else hides the panel.
     */
    @Override
    public final void refresh() {
        // show message whenever there are no plans.
        boolean showMessage = adapter.mealPlans.plannedMealPlans != null
                && adapter.mealPlans.plannedMealPlans.isEmpty();

        // While a tip is pending for this screen, an empty list falls through to the full-week
        // check instead of showing the empty-list message.
        if (showMessage && !TipTracker.getInstance().isPending(this)) {
            messageTitleView.setText(AppResources.getInstance(getContext()).getString(FragmentType.MEAL_CALENDAR.headerResId));
            messageTitleView.setTextColor(getContext().getResources().getColor(R.color.kettle));
            messageTextView.setText(Html.fromHtml(AppResources.getInstance(getContext()).getString(FragmentType.MEAL_CALENDAR.bodyResId)));
            firstTimeMsgView.setVisibility(View.VISIBLE);
        } else if (adapter.isFullWeek()) {
            messageTitleView.setText(AppResources.getInstance(getContext()).getString(R.string.meal_calendar_full_title));
            messageTitleView.setTextColor(getContext().getResources().getColor(R.color.raspberry));
            String message = AppResources.getInstance(getContext()).getString(R.string.meal_calendar_full_msg);
            messageTextView.setText(Html.fromHtml(String.format(message, 10)));
            firstTimeMsgView.setVisibility(View.VISIBLE);
        } else {
            firstTimeMsgView.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing unless the activity is a MealPlanHost. A host plan that is missing, has a null
     * server id or has id -1 is treated as not yet on the server: a MealPlanCreateJob is queued
     * with the host's local plan, or a fresh one from the DAO session, and pendingAction 42 makes
     * the result handler open Think. Otherwise the host's plan opens Think directly.
     */
    private void openOrCreateThinkPlan() {

        if (getActivity() instanceof MealPlanHost) {
            final MealPlanHost mealPlanHost = (MealPlanHost) getActivity();

            if (mealPlanHost.getMealPlan() == null || mealPlanHost.getMealPlan().getMealPlanId() == null
                    || mealPlanHost.getMealPlan().getMealPlanId() == -1) {
                Logger.info("MealCalendarFragment", "No server mealplan in THINK state, creating one");
                // make a new mealplan
                progressDialog = showProgress(getString(R.string.progress_think_meal));
                progressDialog.show();
                final EngineContext engine = CBApplication.getInstance().engine;
                long requestId = engine.appData.getUserId();

                DaoSession daoSession = engine.database.getDaoSession();
                CBMealPlan mealPlan = mealPlanHost.getMealPlan();
                if (mealPlan == null) {
                    mealPlan = CBMealPlan.newInstance(daoSession);
                }
                currentJob = new MealPlanCreateJob(engine, mealPlan, requestId);
                // create pending
                pendingAction = 42;
                CBApplication.getJobManager().addJob(currentJob);
            } else {
                Logger.info("MealCalendarFragment", "reusing existing mealplan in THINK state");
                // go to existing mealplan in THINK state
                openThinkScreen(mealPlanHost.getMealPlan());
            }

        }
    }

    /**
     * Opens ThinkActivity in journey mode for the plan's local id and clears pendingAction, which
     * covers both the direct path and the after-create path.
     */
    private void openThinkScreen(CBMealPlan mealPlan) {
        final Intent intent = ThinkActivity.createIntent(
                getActivity(), mealPlan.getId(), "journey");
        startActivity(intent);
        pendingAction = -1;
    }
    
    /**
     * Asks the user to confirm that the tapped plan was cooked.
     *
     * @param plan to use
     * @param pos position in adapter.
     */
    @Override
    public final void onMealPlanCooked(final CBMealPlan plan, final int pos) {
        Analytics.trackClick(this, UiElement.BTN_COOKED, EventParam.CURRENT_POS, pos);

        // show confirmation dialog
        alertDialog = new AlertDialog.Builder(getActivity())
                .setTitle(R.string.meal_calendar_cooked_meal_confirm_title)
                .setMessage(R.string.meal_calendar_cooked_meal_confirm_text)
                .setPositiveButton(R.string.meal_calendar_cooked_btn, new CookedConfirmListener(this, plan, pos))
                .setNegativeButton(android.R.string.cancel, new CookedCancelListener(this))
                .create();
        // The dialog is kept in alertDialog; the confirm listener receives the plan and position,
        // while the cancel listener receives only this fragment.
        alertDialog.show();
    }

    /**
     * Shared by the confirm listeners: it records eventName with the plan's details and the
     * adapter position as a string, so position 3 becomes "3".
     */
    protected final void trackMealPlanEvent(EventName eventName, CBMealPlan plan, int pos) {
        EventBuilder eventBuilder = new EventBuilder(this);
        eventBuilder.setMealPlan(plan);
        eventBuilder.put(EventParam.CURRENT_POS, String.valueOf(pos));
        Analytics.trackEvent(eventName, eventBuilder);
    }
    
    @Override
    public final void onMealPlanDelete(final CBMealPlan plan, final int pos) {
        Analytics.trackClick(this, UiElement.BTN_MEALPLAN_REPLACE,
                EventParam.CURRENT_POS, pos);
        
        // show confirmation dialog
        alertDialog = new AlertDialog.Builder(getActivity())
            .setTitle(R.string.meal_calendar_delete_meal_confirm_title)
            .setMessage(R.string.meal_calendar_delete_meal_confirm_text)
            .setPositiveButton(R.string.meal_calendar_row_delete_btn_text, new DeleteConfirmListener(this, plan, pos))
            .setNegativeButton(android.R.string.cancel, new DeleteCancelListener(this)).create();
        alertDialog.show();
    }
    
    @Override
    public final void onMealPlanCook(final CBMealPlan plan, final int pos) {
        Analytics.trackClick(this, UiElement.BTN_COOK, EventParam.CURRENT_POS, pos);

        // Opens the same activity as the Think journey, but in cook mode for the plan's local id;
        // no job or pending action is involved.
        final Intent intent = ThinkActivity.createIntent(getActivity(), plan.getId(), "cook");
        startActivity(intent);
    }
    
    @Override
    public final void onPositionToggled(int position) {
        Logger.action("MealCalendarFragment", "creating new meal tapped");
        Analytics.trackClick(this, UiElement.BTN_NEW_MEAL_CARD,
                EventParam.CURRENT_POS, position);
        
        openOrCreateThinkPlan();
    }

    /**
     * Event bus method, called when the adapter's meal plans are updated.
     */
    public final void onEventMainThread(final MealPlanAdapterUpdatedEvent event) {
        // Rebinds every row, then refresh() re-evaluates the message panel against the updated
        // plans.
        adapter.notifyDataSetChanged();
        refresh();
    }
    
    /**
     * Called when a meal plan is replaced or completed cooking, or Think is successful.
     */
    public final void onEventMainThread(final MealPlanEvent event) {
        Logger.info("MealCalendarFragment", "CurrentMealPlanChangeEvent received");
        // Events whose code is not currentJob's id are ignored, so a result that arrives after
        // currentJob was replaced or cleared does nothing.
        if (currentJob != null
                && currentJob.getJobId() == event.code) {
            final CBMealPlan mealPlan = event.mealPlan;
            // A create with pendingAction 42 opens Think for the plan returned by the job; if the
            // event carries no plan, the general branch below runs instead.
            if (pendingAction == 42 && mealPlan != null) {
                dismissProgress();
                // mealplan was added, open Think screen
                openThinkScreen(mealPlan);
            } else if (pendingAction == 44 && mealPlan != null) {
                // mealplan was replaced, delete it
                final EngineContext engine = CBApplication.getInstance().engine;
                final long requestId = engine.appData.getUserId();
                // Replacing currentJob makes the delete job's own MealPlanEvent the next one
                // accepted. The progress dialog stays open, and because pendingAction is reset
                // below, that event takes the general branch and dismisses it.
                currentJob = new MealPlanDeleteJob(engine, requestId, mealPlan.getMealPlanId());
                CBApplication.getJobManager().addJob(currentJob);
            } else {
                // This branch covers the cooked transition (43), the finished delete and any other
                // result. The adapter's selected row is cleared and redrawn: selectedPosition 2
                // becomes -1 and row 2 is notified, while -1 notifies nothing.
                dismissProgress();
                // selectedPos has not been nullified yet
                final int selectedPos = adapter.selectedPosition;
                // reset
                adapter.selectedPosition = -1;
                if (selectedPos >= 0) {
                    adapter.notifyItemChanged(selectedPos);
                }
            }
            // Reset for every matched event, so a chained delete does not loop back into the
            // delete branch.
            pendingAction = -1;
            
            // POP UP DIALOG TO ASK FOR SHARE if COOKED.
            if (mealPlan != null && mealPlan.getStateAsEnum() == CPBMealPlanState.COOKED) {
                Logger.info(this, "Meal plan was cooked, poping up dialog to ask for share", mealPlan);
                // The share prompt is offered only in staging or dev configurations.
                if (Config.isStaging() || Config.isDev()) {
                    final String msg = getString(R.string.cook_share_body);
                    // The first chosen dish's recipe, if any, supplies the image.
                    final String imageUrl = ((mealPlan.getChosenDishes() == null)
                            || (mealPlan.getChosenDishes().size() == 0)) ? null
                            : mealPlan.getChosenDishes().get(0).getRecipe().getImageUrl();

                    final FragmentActivity activity = getActivity();
                    // prefetch the image to share
                    if (!StringUtils.isEmpty(imageUrl)) {
                        // fetch() loads the image into Picasso's cache without a target, so the
                        // later load in CookedShareConfirmListener can be served from the cache if
                        // the user accepts.
                        Picasso.with(activity)
                                .load(imageUrl).fetch();
                    }

                    alertDialog = new AlertDialog.Builder(activity)
                            .setMessage(R.string.cook_share_msg)
                            .setPositiveButton(R.string.cook_share_dlg_positive,
                                    new CookedShareConfirmListener(this, imageUrl, activity, msg))
                            .setNegativeButton(R.string.cook_share_dlg_negative,
                                    new CookedShareCancelListener(this)).create();
                    alertDialog.show();
                }
            }
            
            refresh();
        }
    }
    
    /**
     * Handles failed jobs started by this screen.
     * 
     * @param event describes the job result.
     */
    public final void onEventMainThread(final ErrorEvent event) {
        // Events whose detail is unset are ignored here. For a matching job, the rest resets the
        // screen: progress is closed, controls are enabled, the error is shown, and currentJob is
        // cleared so later events for that job are dropped.
        if (event != null && !event.isDetailUnset()) {
            // ignore JobCompleteEvent, if it's not for this instance
            Logger.info(this, "JobCompleteEvent failed");
            if (currentJob != null && currentJob.getJobId() == event.code) {
                dismissProgress();
                setControlsEnabled(true);
                showJobError(event);
                currentJob = null;
            }
        }
    }
}
