/*
 * Shows the cook calendar: a RecyclerView of planned meal plans, fed by a CookCalendarAdapter that
 * is rebuilt from the hosting MealPlanHost's stats on every resume. Tapping cook on a row opens
 * ThinkActivity in cook mode, and a RESULT_OK return for that request finishes the host activity.
 * While started, the fragment listens on the default EventBus. It redraws the list on
 * MealPlanAdapterUpdatedEvent and shows the job error dialog when an ErrorEvent matches
 * currentJob. On pause it records the planned meal count for the screen-exit analytics.
 */
package com.dorvovan.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dorvovan.adapter.CookCalendarAdapter;
import com.dorvovan.adapter.MealCalendarListener;
import com.dorvovan.analytics.EventParam;
import com.dorvovan.analytics.ScreenName;
import com.dorvovan.analytics.UiElement;
import com.dorvovan.android.R;
import com.dorvovan.c.ready.MealPlanAdapterUpdatedEvent;
import com.dorvovan.event.ErrorEvent;
import com.dorvovan.orm.CBMealPlan;
import com.dorvovan.util.Analytics;
import com.dorvovan.util.EventBuilder;
import com.dorvovan.util.Logger;
import com.dorvovan.util.Refreshable;

import de.greenrobot.event.EventBus;

public final class CookCalendarFragment extends MealPlanStepFragment implements MealCalendarListener, Refreshable {
	private RecyclerView recyclerView;
	private CookCalendarAdapter adapter;

	/**
	 * Create a new instance of the fragment.
	 */
	public final static CookCalendarFragment newInstance() {
		return new CookCalendarFragment();
	}

	@Override
	protected final void onNextPressed() {
		// Unused
	}

	@Override
	public final boolean canNavigateBack() {
		return true;
	}

	/*
			 * (non-Javadoc)
			 * @see com.dorvovan.ui.CBFragment#getScreenName()
			 */
	@Override
	public final String getScreenName() {
		return "CookCalendarFragment";
	}

	@Override
	public final ScreenName getScreen() {
		return ScreenName.SCREEN_COOK_CALENDAR;
	}
	@Override
	public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		View rootView = inflater.inflate(R.layout.cook_calendar_frag, container, false /* attachToRoot */);

		final Context ctx = container.getContext();
		final Resources res = ctx.getResources();
		String title = res.getString(R.string.cook_calendar_title);

		// The left button shows only the back arrow icon and uses the shared backClickListener;
		// there is no right button, so its text and listener are both null.
		setupActionBar(rootView, null, R.drawable.ic_navigation_arrow_left_green_normal, backClickListener,
				title, null, null);

		this.recyclerView = (RecyclerView) rootView.findViewById(R.id.cook_calendar_list);
		this.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

		// Load in bg image
		ImageView bg = (ImageView)rootView.findViewById(R.id.cook_cal_bg_image);

		com.squareup.picasso.Picasso.with(ctx).load(R.drawable.img_home_cook).into(bg);

		return rootView;
	}

	@Override
	public final  void onResume() {
		super.onResume();

		loadMealPlan();

		if (getActivity() instanceof MealPlanHost) {
			final MealPlanHost mealPlanHost = (MealPlanHost) getActivity();

			// A new adapter is built on each resume so it picks up the host's current stats; if
			// the host is not a MealPlanHost, the list keeps whatever adapter it had, or none.
			this.adapter = new CookCalendarAdapter(mealPlanHost.getStats(), getActivity());
			// Setting the listener routes row callbacks to this fragment's onMealPlanCook and the
			// other MealCalendarListener methods.
			this.adapter.listener = this;

			recyclerView.setAdapter(this.adapter);
		}
	}

	@Override
	public final  void onPause() {
		// analytics
		if (getActivity() instanceof MealPlanHost) {
			final MealPlanHost mealPlanHost = (MealPlanHost) getActivity();

			// The event is set only when stats and the planned list both exist; otherwise
			// analyticsEvent keeps its previous value.
			if (mealPlanHost.getStats() != null && mealPlanHost.getStats().plannedMealPlans != null) {
				analyticsEvent = new EventBuilder();

				// For example, three planned meal plans are sent as the string "3".
				final String mealCount = String.valueOf(mealPlanHost.getStats().plannedMealPlans.size());
				analyticsEvent.put(EventParam.CURRENT_MEAL_COUNT, mealCount);
			}
		}

		// This call must come after the event is filled in, because CBFragment.onPause passes
		// analyticsEvent to Analytics.trackScreenExit.
		super.onPause();
	}

	@Override
	public final  void onStart() {
		super.onStart();

		// The fragment is registered only between onStart and onStop, so events posted while it is
		// stopped are not delivered to it.
		EventBus.getDefault().register(this);
	}

	@Override
	public final  void onStop()
	{
		EventBus.getDefault().unregister(this);

		super.onStop();
	}

	@Override
	public final void refresh()
	{
	}

	@Override
	public final  void onMealPlanCooked(final CBMealPlan mealPlan, final int position)
	{
		// Unused
	}

	@Override
	public final  void onMealPlanDelete(final CBMealPlan mealPlan, final int position)
	{
		// Unused
	}

	/**
	 * Request code 999 is what onActivityResult checks to recognise the return from this cook-mode
	 * launch.
	 */
	@Override
	public final  void onMealPlanCook(final CBMealPlan mealPlan, final int position) {
		// analytics
		Analytics.trackClick(this, UiElement.BTN_COOK, EventParam.CURRENT_POS, position);

		// start ThinkActivity in cook mode
		this.startActivityForResult(ThinkActivity.createIntent(this.getActivity(), mealPlan.getId().longValue(), "cook"),
				999);
	}

	@Override
	public final  void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		// check for returning from ThinkActivity because the user cooked the meal
		if ((999 == requestCode) && (Activity.RESULT_OK == resultCode)) {
			// Only request 999 together with RESULT_OK ends the host activity; any other
			// combination just reaches the log line.
			Logger.debug("CookCalendarFragment", "user COOKED the meal, finishing.");
			getActivity().finish();
		}

		// logging
		Logger.debug("CookCalendarFragment", "got " + requestCode + " and result=" + resultCode);
	}

	@Override
	public final  void onPositionToggled(final int position) {
		// Unused
	}

	/**
	 * Handle meal plan adapter updated event.
	 */
	public final void onEventMainThread(final MealPlanAdapterUpdatedEvent event) {
		// sanity
		if (this.adapter != null) {
			// adapter stays null until a resume with a MealPlanHost host, so updates that arrive
			// before then are dropped.
			this.adapter.notifyDataSetChanged();
		}
	}

	/**
	 * Handle error event.
	 *
	 * @param event to handle
	 */
	public final void onEventMainThread(final ErrorEvent event) {
		// Events with no detail are ignored, since showJobError builds its message from
		// event.detail.
		if (event == null || event.isDetailUnset()) {
			return;
		}

		Logger.debug(this, "JobCompleteEvent failed");

		// log error
		if ((currentJob != null) && (currentJob.getJobId() == event.code)) {
			// Only the error for the job this fragment started is handled. Clearing currentJob
			// afterwards makes a repeated event with the same code a no-op.
			dismissProgress();
			setControlsEnabled(true);
			showJobError(event);

			currentJob = null;
		}
	}

}
