/*
 * Runs the cook step for one meal plan: a pager of dish pages under a header that slides as the
 * user scrolls, a thumbnail tray, and an action-bar button for marking the meal cooked.
 * transitionMealPlan puts a MealPlanStateTransitionJob in the background behind a progress dialog
 * and keeps it in currentJob. The EventBus handlers, registered from onCreate to onDestroy, act
 * only on results whose code matches that job's id. A COOKED result sets RESULT_OK and offers a
 * share dialog on dev or staging builds; other states finish and restart ThinkActivity. The screen
 * is kept awake while resumed.
 */
package com.dorvovan.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.Toast;

import com.dorvovan.AppData;
import com.dorvovan.CBApplication;
import com.dorvovan.Config;
import com.dorvovan.analytics.EventName;
import com.dorvovan.analytics.EventParam;
import com.dorvovan.analytics.ScreenName;
import com.dorvovan.analytics.ScrollTracker;
import com.dorvovan.analytics.UiElement;
import com.dorvovan.android.R;
import com.dorvovan.bus.results.MealPlanEvent;
import com.dorvovan.datamodel.UserListModel;
import com.dorvovan.event.ErrorEvent;
import com.dorvovan.jobs.MealPlanStateTransitionJob;
import com.dorvovan.orm.CBMealPlan;
import com.dorvovan.protobufs.CPBMealPlanState;
import com.dorvovan.ui.control.CBViewPager;
import com.dorvovan.ui.control.LinePageIndicator;
import com.dorvovan.ui.control.OnIndexSelectedListener;
import com.dorvovan.ui.control.RecipeThumbnailsView;
import com.dorvovan.ui.control.ScrollListener;
import com.dorvovan.util.Analytics;
import com.dorvovan.util.DeviceUtils;
import com.dorvovan.util.ErrorReporter;
import com.dorvovan.util.EventBuilder;
import com.dorvovan.util.Logger;
import com.dorvovan.util.Refreshable;
import com.dorvovan.util.StringUtils;

import de.greenrobot.event.EventBus;

public final class CookFragment extends MealPlanStepFragment implements
android.support.v4.view.ViewPager.OnPageChangeListener, ScrollListener, Refreshable {
    
	int pendingPage;
	
	/**
	 * UI Elements
	 */
	protected CBViewPager dishPager;
	RecipeThumbnailsView thumbnailTray;
	protected View header;
	protected LinePageIndicator pageIndicator;
	protected View.OnClickListener cookClickListener;
	
	private View indicatorContainer;
	
	/**
	 * Data Fields
	 */
	
	protected UserListModel mealPlanStore;
	 
	/**
	 * Animation stuff
	 */
	protected int headerTranslation;
	android.support.v4.view.ViewPropertyAnimatorCompat headerAnimator;
	
	/**
	 * View pager stuff
	 */
	protected MealSummaryPagerAdapter pagerAdapter;
	/**
	 * Tracks scroll depth on the meal summary pages; onScrollChanged passes every scroll to it
	 * before the header logic runs.
	 */
	protected ScrollTracker pageTracker = new ScrollTracker(this, UiElement.MEAL_SUMMARY_PAGE);

    protected int currentPage = 0;
    protected int indicatorHeight = 0;
	
	/**
	 * Passed as the end action of each header slide, so it runs when the animation completes.
	 */
	private Runnable hideHeaderTask = new ClearPendingRunnable(this);

	/**
	 * Start the system share chooser with the given text and optional image.
	 */
	void shareText(String text, Uri imageUri) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, text);
		if (imageUri != null) {
			intent.putExtra(Intent.EXTRA_STREAM, imageUri);
			intent.setType("image/*");
		}
		startActivity(intent);
	}

	/**
	 * Track that the user confirmed cooking the meal.
	 */
	void trackMealCooked() {
		// EventBuilder(this) ties the event to this screen. The meal plan is attached before both
		// the confirm-cooked event and the cooked-dish meal plan event are sent.
		EventBuilder event = new EventBuilder(this);
		event.setMealPlan(mealPlan);
		Analytics.trackEvent(EventName.EVENT_CONFIRM_COOKED, event);
		Analytics.trackMealPlan(mealPlan, EventName.EVENT_COOKED_DISH, this);
	}

	/**
	 * Called by the cooked dialog's confirm button before the meal moves to COOKED.
	 */
	static void onCookConfirmed(CookFragment fragment) {
		// These static entry points forward to instance methods for callers that hold only the
		// fragment reference.
		fragment.trackMealCooked();
	}

	/**
	 * Shares the cooked meal's caption, with its image when imageUri is set.
	 */
	static void shareCookedMeal(CookFragment fragment, String caption, Uri imageUri) {
		fragment.shareText(caption, imageUri);
	}
	
	public static CookFragment newInstance() {
		// The arguments Bundle is empty; the meal plan comes from the inherited mealPlan field,
		// not from arguments.
		Bundle arguments = new Bundle();
		CookFragment fragment = new CookFragment();
		fragment.setArguments(arguments);

		return fragment;
	}

	@Override
	public String getScreenName() {
		return "CookFragment";
	}
	
	@Override
	public ScreenName getScreen() {
		return ScreenName.SCREEN_THINK_COOK;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Registered here and unregistered in onDestroy, so job results still arrive while the
		// fragment is stopped or its view is gone.
		EventBus.getDefault().register(this);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// This stays false when mealPlan is null, and then only the bare layout is returned, with
		// no action bar, tray, pager or header wired.
		boolean initialLoadComplete = false;
		View rootView = inflater.inflate(R.layout.cook, container, false /* attachToRoot */);
		
		if (this.mealPlan == null) {
			Logger.debug(this, "Meal plan is not ready yet");
		} else {
			cookClickListener = new CookButtonListener(this);
			mealPlanStore = new UserListModel(CBApplication.getInstance().engine);
			initialLoadComplete = true;
			
			// log warning if there are no dishes to cook
			if ((this.mealPlan.getChosenDishes() == null) 
					|| (this.mealPlan.getChosenDishes().size() == 0)) {
						// This is only logged; the screen is still built from whatever dishes
						// exist.
						ErrorReporter.logWarning("No chosen dishes available on Cook screen");
			}
		}
		
		if (initialLoadComplete) {
		    // The right button is the cooked button, handled by cookClickListener; the left button
		    // shows only the back arrow.
		    setupActionBar(rootView,
		    	"",
		    	R.drawable.ic_navigation_arrow_left_green_normal, backClickListener,
		    	getString(R.string.think_cook_title),
		    	getString(R.string.meal_calendar_cooked_btn), cookClickListener);
		    
			indicatorContainer = rootView.findViewById(R.id.cook_indicator_container);
			pageIndicator = (LinePageIndicator) rootView.findViewById(R.id.cook_dish_page_indicator);
			indicatorHeight = getResources().getDimensionPixelSize(R.dimen.meal_summary_page_indicator_height);

			thumbnailTray = (RecipeThumbnailsView) rootView.findViewById(R.id.cook_recipe_tray);
			// The tray hides empty slots and captions, and taps go to CookThumbnailClickListener.
			thumbnailTray.setShouldShowEmptyThumbnails(false);
			thumbnailTray.setShouldShowText(false);
			thumbnailTray.setClickCallback(new CookThumbnailClickListener(this));
			thumbnailTray.populateThumbnails(mealPlan);

	        dishPager = (CBViewPager) rootView.findViewById(R.id.meal_summary_dish_pager);
	     
	        header = rootView.findViewById(R.id.header);
	        // HeaderLayoutListener is attached to the view tree so it runs after the header has
	        // been laid out and has real dimensions.
	        header.getViewTreeObserver().addOnGlobalLayoutListener(new HeaderLayoutListener(this));
	        
	        // dont display the indicator with a single dish.
			if ((this.mealPlan.getChosenDishes() != null)
					&& (this.mealPlan.getChosenDishes().size() == 1)) {
				// Exactly one chosen dish hides the indicator; zero dishes or several keep it
				// visible.
				indicatorContainer.setVisibility(View.GONE);
			}
		}

		return rootView;
	}

	protected void setupPager() {
		pagerAdapter = new MealSummaryPagerAdapter(this);
		dishPager.setAdapter(pagerAdapter);
		// An offscreen limit equal to the page count keeps every dish page alive instead of
		// recreating pages on swipes; for example, three dishes keep all three pages.
		dishPager.setOffscreenPageLimit(pagerAdapter.getCount());
		pageIndicator.setViewPager(dishPager);
		// Page changes reach onPageSelected through the indicator, which is bound to the pager.
		pageIndicator.setOnPageChangeListener(this);
	}
	
	@Override
	public void onDestroy() {
		EventBus.getDefault().unregister(this);
		
		super.onDestroy();
	}

	@Override
	public void onResume() {
		super.onResume();
		
		// Set whether to keep the device awake
		Toast.makeText(getActivity(), R.string.keep_screen_on, Toast.LENGTH_LONG).show();
		// The screen stays on while the fragment is resumed, and onPause calls allowScreenOff to
		// undo it.
		DeviceUtils.keepScreenOn(getActivity());
	}
	
	@Override
	public void onPause() {
		super.onPause();
		
		DeviceUtils.allowScreenOff(getActivity());
	}
	
	@Override
	public boolean canNavigateBack() {
		Logger.info("CookFragment", "physical back button pressed");
		return true;
	}
	
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {		
	}

	@Override
	public void onPageSelected(int position) {
		// The page at this position may not exist in the adapter's map yet, hence the null check.
		OnIndexSelectedListener curPage = pagerAdapter.fragments.get(position);
		
		if (curPage != null) {
			// Negating the header translation gives how far it is slid up: a translationY of -120
			// gives top 120, which is passed to the page.
			int top = (int) -header.getTranslationY();
			curPage.onIndexSelected(top);
		}
		
		EventBuilder event = new EventBuilder(this);
		event.setAction(EventName.EVENT_ACTION_SWIPE);
		event.put(EventParam.VIEW_RECIPE, String.valueOf(position));
		event.setTarget(UiElement.DISH_DETAIL_PAGE);
		
		// The recipe count is added only when the chosen dish list exists.
		if ((mealPlan != null) && (mealPlan.getChosenDishes() != null)) {
			event.put(EventParam.RECIPE_COUNT, String.valueOf(mealPlan.getChosenDishes().size()));
		}
		
		Analytics.trackSwipe(event);
	}

	@Override
	public void onPageScrollStateChanged(int state) {		
	}
	
	@Override
	public void onScrollChanged(int irrelevant, int dY, ScrollView v) {
		pageTracker.onScrollChanged(irrelevant, dY, v);
		
		// A non-null headerAnimator counts as a slide in progress, so no new slide starts until it
		// is cleared. Moves of 5 pixels or less are ignored: dY 3 does nothing, dY 12 slides the
		// header to translationY 0, and dY -12 slides it to headerTranslation.
		boolean animating = headerAnimator != null;
		boolean scrolling = Math.abs(dY) > 5;
		
		if (!animating && scrolling) {
			if (dY > 0) {
				cancelHeaderAnimation();
				headerAnimator = android.support.v4.view.ViewCompat.animate(header).translationY(0)
						.withEndAction(hideHeaderTask);
			} else {
				cancelHeaderAnimation();
				headerAnimator = android.support.v4.view.ViewCompat.animate(header)
						.translationY(headerTranslation)
						.withEndAction(hideHeaderTask);
			}
		}
	}
	@Override
	public void refresh() {
	}

	@Override
	protected void onNextPressed() {
	}
	
	protected final void transitionMealPlan(CPBMealPlanState state) {		
		// COOKED and RETHOUGHT each get their own progress message; any other state uses
		// progress_replace_meal.
		int messageId = state == CPBMealPlanState.COOKED ? R.string.progress_cooked_meal
				: state == CPBMealPlanState.RETHOUGHT ? R.string.progress_rethink_meal 
				: R.string.progress_replace_meal;
		
		// Controls are disabled and progress is shown before the job starts; the MealPlanEvent or
		// ErrorEvent handler for the matching job restores both.
		setControlsEnabled(false);
		progressDialog = showProgress(getString(messageId));
		progressDialog.show();
		
		if (mealPlan == null) {
			Logger.warning("CookFragment", "No meal plan, ignore Rethink");
		} else {
			long householdId = AppData.getInstance().getHouseholdId();
			// Keeping the job in currentJob is what lets the event handlers match results by job
			// id.
			currentJob = new MealPlanStateTransitionJob(CBApplication.getInstance().engine, householdId, mealPlan, state);

			CBApplication.getJobManager().addJobInBackground(currentJob);
		}
	}
	
	private void cancelHeaderAnimation() {
		if (headerAnimator != null) {
			headerAnimator.cancel();
		}
	}

    /**
     * Handle meal state transition event.
     */
	public void onEventMainThread(MealPlanEvent event) {		
		// Results for any other job, or when none is pending, are ignored.
		if ((currentJob != null) && (currentJob.getJobId() == event.code)) {
			Logger.debug(this, "CurrentMealPlanChangeEvent - Rethink/Replace/Cooked successfully complete");
			
			dismissProgress();
			setControlsEnabled(true);
			Activity activity = getActivity();
			// The fragment's meal plan is replaced by the event's before the outcome is chosen, so
			// the state check below sees the server result.
			mealPlan = event.mealPlan;

			if (activity != null) {
				if (mealPlan == null) {
					ErrorReporter.logWarning("Current meal plan is null");
					activity.finish();
					return;
				}

                boolean isCookedMealPlan = mealPlan.getStateAsEnum() == CPBMealPlanState.COOKED;

                if (isCookedMealPlan) {
					Logger.debug(this, "Meal plan was cooked, poping up dialog to ask for share", mealPlan);

					// RESULT_OK is returned to whichever activity started this one for a result.
					activity.setResult(Activity.RESULT_OK);

					// The share prompt appears only on staging or dev builds; other builds finish
					// straight away.
					if (Config.isStaging() || Config.isDev()) {
                        CBMealPlan currentMealPlan = mealPlan;
                        final String shareBody = getString(R.string.cook_share_body);
                        // The first chosen dish's image, if any, goes into the share.
                        final String imageUrl = ((currentMealPlan.getChosenDishes() == null)
                                || (currentMealPlan.getChosenDishes().size() == 0)) ? null
                                : currentMealPlan.getChosenDishes().get(0).getRecipe().getImageUrl();
                        final FragmentActivity supportActivity = getActivity();

                        // pre-load the image
                        if (!StringUtils.isEmpty(imageUrl))
                            com.squareup.picasso.Picasso.with(supportActivity).load(imageUrl).fetch();

                        // The image was fetched into Picasso's cache without a target just above.
                        // The positive button shares through ShareConfirmListener, and the
                        // negative one goes to NotNowListener.
                        alertDialog = new android.support.v7.app.AlertDialog.Builder(supportActivity).setMessage(R.string.cook_share_msg)
                                .setPositiveButton(R.string.cook_share_dlg_positive, new ShareConfirmListener(this, imageUrl, supportActivity, shareBody))
                                .setNegativeButton(R.string.cook_share_dlg_negative, new NotNowListener(this, supportActivity)).create();

                        alertDialog.show();
                    } else {
						// onwards
						activity.finish();
					}
				} else { // we are Rethinking or Replacing, so start over with Think screen
					// finish is called before the new ThinkActivity starts; activity is still
					// usable for building the intent.
					activity.finish();

					Logger.debug(this, "Meal plan was Rethought or Replaced, start Think again", mealPlan);
					startActivity(ThinkActivity.createIntent(activity, mealPlan.getId().longValue(), "journey"));
				}
			} // end if activity is alive
			
			// currentJob is cleared even when the activity was gone, so later events with this
			// code are ignored.
			currentJob = null;
			
			// A data refresh is forced after every handled result for the current job.
			CBApplication.getInstance().dataListener.forceRefresh();
		}
	}

    /**
     * Handle error state transition event.
     */
	public void onEventMainThread(ErrorEvent event) {

		// log error
		if ((currentJob != null) 
				&& (currentJob.getJobId() == event.code) && !event.isDetailUnset()) {
			
			// This runs only for the current job with a detail set; detail-unset errors leave the
			// job pending.
			Logger.debug(this, "JobCompleteEvent - Rethink error");
			dismissProgress();
			setControlsEnabled(true);
			showJobError(event);
			
			currentJob = null;
		}
	}
}
