package com.dorvovan.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorvovan.CBApplication;
import com.dorvovan.analytics.ScreenName;
import com.dorvovan.android.R;
import com.dorvovan.datamodel.MealPlanListModel;
import com.dorvovan.db.AppDatabase;
import com.dorvovan.c.ready.MealPlanAdapterUpdatedEvent;
import com.dorvovan.orm.CBMealPlan;
import com.dorvovan.orm.CBMealPlan.CookingState;
import com.dorvovan.orm.CBMealRecipe;
import com.dorvovan.orm.CBRecipeInstruction;
import com.dorvovan.util.AppUtil;
import com.dorvovan.util.Logger;
import com.dorvovan.util.TimelineUtils;

import de.greenrobot.event.EventBus;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * The cooking screen fragment
 *
 */
public final class CookingMapFragment extends BaseFragment {
    // Fields
    Context activity;
    private MealPlanListModel upcomingModel;

    /** The meal plan shown on the cooking map. When the model changes,
     * we update the view with the data from this. */
    CBMealPlan mealPlan;

    /** The margins in pixels between the cooking map and its container. */
    private int mediumPadding;

    /** Whether the action bar and the map buttons should be hidden. */
    boolean controlsHidden;

    /** UI */
    CookingMapView cookingMapView;

    private ImageView overlayButton;

    private ImageView infoButton;

    View actionBar;

    private View cookingMapContainer;

    private ImageView currentTimeButton;

    private View textBar;

    private TextView statusText;

    private TextView statusDetailsText;

    private View loadingSpinner;

    /**
     * Runs the UI update and pause update tasks on the main thread.
     */
    Handler handler = new Handler(Looper.myLooper());

    /** State variable that makes sure that auto-scroll to first card only happens
     * the first time the user sees the map (i.e. when they tap the screen).
     */
    boolean scrollPending = true;

    /** Updates the meal plan periodically while the meal is paused. */
    PauseOffsetUpdater pauseOffsetUpdater;

    /**
     * Finds the column and time of the instruction to track: the soonest one
     * before cooking starts, else the most recent one.
     *
     * @param mealPlan The meal plan being cooked.
     * @param target Array to fill with column and time, or null to create one.
     * @return The filled array.
     */
    static int[] findTrackingTarget(CBMealPlan mealPlan, int[] target) {
        // get the instruction starting time
        int nowAsSecondsOfDay = TimelineUtils.secondsOfDay(Calendar.getInstance(TimeZone.getDefault()));
        // A null or empty array is replaced with a new two-element array, so callers must use the
        // returned array rather than the one they passed in.
        if (target == null || target.length == 0) {
            target = new int[2];
        }
        // The cook runs from cookStart to cookEnd, as seconds of the day; for example, eating at
        // 19:00 (68400) with a longest recipe of 3600 s gives cookStart 64800.
        int recipeDuration = TimelineUtils.maxRecipeDuration(
                mealPlan.getChosenDishes().toArray(TimelineUtils.EMPTY_RECIPES));
        int cookEnd = TimelineUtils.secondsOfDay(mealPlan.getMealTimeCalendar(TimeZone.getDefault()));
        int cookStart = cookEnd - recipeDuration;
        // recent starts at 0 and soonest starts at cookEnd, so an instruction replaces them only
        // if it starts after midnight or before the eat time.
        int recent = 0;
        int recentCol = 0;
        int soonest = cookEnd;
        int soonestCol = 0;

        int recipeNo = 0;
        for (CBMealRecipe recipe : mealPlan.getChosenDishes()) {
            // Each recipe starts at cookEnd minus its start offset, and its instructions follow
            // one another back to back from there.
            int cursor = cookEnd - TimelineUtils.recipeStartOffset(recipe);
            for (CBRecipeInstruction ins : recipe.getRecipe().getInstructions()) {
                // the instruction is in the past
                if (nowAsSecondsOfDay > cursor && nowAsSecondsOfDay - cursor < nowAsSecondsOfDay - recent) {
                    recent = cursor;
                    recentCol = recipeNo;
                }
                // The test reduces to cursor < soonest, so this keeps the earliest instruction
                // start, whether or not it is past.
                if (cursor - nowAsSecondsOfDay < soonest - nowAsSecondsOfDay) {
                    soonest = cursor;
                    soonestCol = recipeNo;
                }

                // next instruction starts after this one
                cursor = ins.getDuration() + cursor;
            }
            recipeNo++;
        }
        // if we have not reached cook start, go to the soonest instruction
        // else go to the most recent one
        if (nowAsSecondsOfDay < cookStart) {
            target[0] = soonestCol;
            target[1] = soonest;
        } else {
            target[0] = recentCol;
            target[1] = recent;
        }
        return target;
    }

    /**
     * Creates a new instance of this fragment.
     *
     * @return The created fragment.
     */
    public static CookingMapFragment newInstance() {
        return new CookingMapFragment();
    }

    @Override
    public String getScreenName() {
        return "CookingMapFragment";
    }

    @Override
    public ScreenName getScreen() {
        return ScreenName.SCREEN_COOK_MAP;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered here and unregistered in onDestroy; the two calls must stay paired.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.cooking_map, container, false);
        activity = getActivity();

        actionBar = rootView.findViewById(R.id.cook_map_action_bar);
        textBar = rootView.findViewById(R.id.cook_map_text_bar);
        statusText = (TextView) rootView.findViewById(R.id.cook_map_text_status);
        statusDetailsText = (TextView) rootView.findViewById(R.id.cook_map_text_status_details);
        cookingMapContainer = rootView.findViewById(R.id.cooking_map_container);
        cookingMapView = (CookingMapView) rootView.findViewById(R.id.cooking_map);
        loadingSpinner = rootView.findViewById(R.id.loading_view_spinner);
        currentTimeButton = (ImageView) rootView.findViewById(R.id.cook_map_current_time);
        overlayButton = (ImageView) rootView.findViewById(R.id.cook_map_overlay);
        infoButton = (ImageView) rootView.findViewById(R.id.cook_map_info);
        mediumPadding = getResources().getDimensionPixelSize(R.dimen.medium_padding);

        // When the model is null, mealPlan is never set by onEventMainThread, and the screen stays
        // in its empty state.
        upcomingModel = CBApplication.getInstance().dataListener;
        if (upcomingModel == null) {
            Logger.error(this, "No UpcomingMealPlanModel, cannot display cooking map");
        } else {
            upcomingModel.refresh();
        }

        // Map
        cookingMapView.setMealPlan(mealPlan);
        cookingMapView.setTapHandler(new CookingMapTapListener(this));

        // Current time
        currentTimeButton.setOnClickListener(new CurrentTimeClickListener(this));
        overlayButton.setOnClickListener(new OverlayClickListener(this));

        // Action bar UI
        View.OnClickListener startPauseListener = new StartPauseClickListener(this);
        setupActionBar(rootView, getString(R.string.action_bar_back), backClickListener,
                getString(R.string.cook_todays_dinner_title), "", startPauseListener);

        View nextCard = rootView.findViewById(R.id.cook_map_next_card);
        nextCard.setOnClickListener(new NextCardClickListener(this));

        infoButton.setOnClickListener(new OpenMealPlanClickListener(this));

        // schedule updates
        handler.post(new PeriodicRedrawTask(this));
        schedulePauseUpdates();

        updateUI();

        // Refresh the UI when the map's state changes
        cookingMapView.setUpdateStateListener(new UiRefreshTask(this));
        return rootView;
    }

    /**
     * Brings every control in line with mealPlan, its cooking state, controlsHidden and map
     * tracking. It runs on the handler thread.
     */
    void updateUI() {
        Logger.verbose(this, "updateUI");
        // A plan with no chosen dishes is shown the same way as no plan.
        if (mealPlan != null && mealPlan.getChosenDishes().size() != 0) {
            // Hide loading spinner
            loadingSpinner.setVisibility(View.GONE);

            // Show status text bar
            if (mealPlan.getCookingStateAsEnum() == CookingState.NOT_STARTED) {
                textBar.setVisibility(View.VISIBLE);
                statusText.setText(AppUtil.getCookingStatusMessage(activity, mealPlan, Calendar.getInstance()));
                statusDetailsText.setText(getString(R.string.cooking_start_detail));
            } else if (mealPlan.getCookingStateAsEnum() == CookingState.PAUSED) {
                textBar.setVisibility(View.VISIBLE);
                statusText.setText(AppUtil.getCookingStatusMessage(activity, mealPlan, Calendar.getInstance()));
                statusDetailsText.setText(getString(R.string.cooking_estimated_eat_time, AppUtil.formatTimeAmPm(mealPlan.getMealTimeCalendar(TimeZone.getDefault()))));
            } else {
                textBar.setVisibility(View.GONE);
            }

            // Start button text
            if (mealPlan.getCookingStateAsEnum() == CookingState.IN_PROGRESS) {
                showMessage(activity.getResources().getString(R.string.cook_actionbar_pause));
            } else if (mealPlan.getCookingStateAsEnum() == CookingState.PAUSED) {
                showMessage(activity.getResources().getString(R.string.cook_actionbar_resume));
            } else {
                showMessage(activity.getResources().getString(R.string.cook_actionbar_start));
            }

            // Margins of cooking map container
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)
                    cookingMapContainer.getLayoutParams();
            if (mealPlan.getCookingStateAsEnum() == CookingState.NOT_STARTED) {
                params.leftMargin = mediumPadding;
                params.rightMargin = mediumPadding;
                params.bottomMargin = mediumPadding;
            } else {
                params.leftMargin = 0;
                params.rightMargin = 0;
                params.bottomMargin = 0;
            }

            // Action bar
            if (controlsHidden) {
                actionBar.setVisibility(View.GONE);
                currentTimeButton.setVisibility(View.GONE);
                overlayButton.setVisibility(View.GONE);
                infoButton.setVisibility(View.GONE);
            } else {
                actionBar.setVisibility(View.VISIBLE);

                // Info button
                if (cookingMapView.getOverlayIns() == null) {
                    infoButton.setVisibility(View.VISIBLE);
                } else {
                    infoButton.setVisibility(View.GONE);
                }

                // Current time button
                if (mealPlan.getCookingStateAsEnum() != CookingState.NOT_STARTED && 
                        cookingMapView.getOverlayIns() == null) {
                    currentTimeButton.setVisibility(View.VISIBLE);

                    // The overlay button is offered only while the map is tracking the current
                    // time.
                    if (cookingMapView.tracking) {
                        currentTimeButton.setImageDrawable(activity.getResources().getDrawable(
                                R.drawable.button_cook_current_time_active));
                        overlayButton.setVisibility(View.VISIBLE);
                    } else {
                        currentTimeButton.setImageDrawable(activity.getResources().getDrawable(
                                R.drawable.button_cook_current_time_inactive));
                        overlayButton.setVisibility(View.GONE);
                    }
                } else {
                    currentTimeButton.setVisibility(View.GONE);
                    overlayButton.setVisibility(View.GONE);
                }
            }

        } else {
            textBar.setVisibility(View.VISIBLE);

            // While a fetch is pending only the spinner shows; otherwise the empty-plan message
            // appears.
            if (upcomingModel != null && upcomingModel.isFetchPending()) {
                statusText.setText("");
                statusDetailsText.setText("");
                loadingSpinner.setVisibility(View.VISIBLE);
            } else {
                statusText.setText(getString(R.string.cook_map_empty_title));
                statusDetailsText.setText(getString(R.string.cook_map_empty_detail));
                loadingSpinner.setVisibility(View.GONE);
            }

            currentTimeButton.setVisibility(View.GONE);
            overlayButton.setVisibility(View.GONE);
            infoButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);

        super.onDestroy();
    }

    /**
     * Called on the main thread whenever 
     * a {@link MealPlanAdapterUpdatedEvent} is posted.
     *
     * @param event The event; the meal plan is then read from the model to populate the screen.
     */
    public void onEventMainThread(MealPlanAdapterUpdatedEvent event) {
        Logger.verbose(this, "UpcomingMealPlanModelEvent received");

        if (upcomingModel == null) {
            Logger.error(this, "No UpcomingMealPlanModel, cannot display cooking map");
        } else {
            mealPlan = upcomingModel.getLastThinkMealPlan();
            cookingMapView.setMealPlan(mealPlan);
            schedulePauseUpdates();
            updateUI();
        }
    }

    /** Schedules pause change timers as necessary. */
    void schedulePauseUpdates() {
        // Only a PAUSED plan gets a timer. The eat time is pushed forward and saved right away, so
        // it is current before the first tick.
        if (mealPlan != null && mealPlan.getCookingStateAsEnum() == CookingState.PAUSED) {
            pauseOffsetUpdater = new PauseOffsetUpdater(this);
            pauseOffsetUpdater.updateMealPlanTime();
            saveMealPlan(
                    "mealPlan.state: PAUSED, mealPlan.pauseOffset: " + mealPlan.getPauseOffsetSeconds());

            // run again at the start of the next minute
            handler.postDelayed(pauseOffsetUpdater, (60 * 1000) -
                    System.currentTimeMillis() % (60 * 1000));
        }
    }

    /**
     * Saves the meal plan.
     */
    void saveMealPlan(String msg) {
        // The task saves whatever mealPlan holds when it runs. msg is used only for logging.
        new MealPlanSaveTask(this, AppDatabase.getInstance(), msg);
    }
}
