/*
 * Drives the app's home screen: a pager of action messages with a page indicator, five action
 * buttons, a banner image, and a navigation drawer. onCreateView creates the application-wide list
 * caches, or refreshes them if they already exist, then binds views and listeners. onResume
 * rebuilds the messages, retries GCM registration, and carries out any launch target passed in the
 * arguments. refreshMessages builds the notification list from the meal plan, shopping list and
 * receipt item models, and showMessages turns that list into button states and bubbles. EventBus
 * callbacks on the main thread rebuild the UI, and can resume a Think or Cook request that was
 * waiting for the meal plan model to finish loading.
 */
package com.dorvovan.ui;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.GestureDetectorCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorvovan.AppData;
import com.dorvovan.CBApplication;
import com.dorvovan.Config;
import com.dorvovan.EngineContext;
import com.dorvovan.analytics.EventName;
import com.dorvovan.analytics.EventParam;
import com.dorvovan.analytics.ScreenName;
import com.dorvovan.android.R;
import com.dorvovan.event.ErrorEvent;
import com.dorvovan.event.EventCodes;
import com.dorvovan.c.ready.MealPlanAdapterUpdatedEvent;
import com.dorvovan.c.ready.ReceiptItemListReadyEvent;
import com.dorvovan.bus.results.ResourceIdEvent;
import com.dorvovan.datamodel.HouseholdMembersListModel;
import com.dorvovan.datamodel.InventoryListModel;
import com.dorvovan.datamodel.ListModel;
import com.dorvovan.datamodel.MealPlanListModel;
import com.dorvovan.datamodel.MoodListModel;
import com.dorvovan.datamodel.ReceiptItemListModel;
import com.dorvovan.datamodel.ShoppingListModel;
import com.dorvovan.gcm.LaunchTarget;
import com.dorvovan.jobs.GCMRegisterJob;
import com.dorvovan.orm.CBHouseholdIngredient;
import com.dorvovan.orm.CBMealPlan;
import com.dorvovan.orm.CBShoppingListItem;
import com.dorvovan.ui.control.CirclePageIndicator;
import com.dorvovan.util.Action;
import com.dorvovan.util.ActionBanner;
import com.dorvovan.util.AppUtil;
import com.dorvovan.analytics.UiElement;
import com.dorvovan.util.Analytics;
import com.dorvovan.util.CircleLayout;
import com.dorvovan.util.DeviceUtils;
import com.dorvovan.util.EventBuilder;
import com.dorvovan.util.FileUtils;
import com.dorvovan.util.Logger;
import com.dorvovan.util.MainScreenButton;
import com.dorvovan.util.MainScreenNotification;
import com.dorvovan.util.MainScreenNotificationFactory;
import com.dorvovan.util.StringUtils;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

/**
 * Home screen with the message banner, the main action buttons and the navigation drawer.
 */
public final class MainFragment extends CBFragment {

    /**
     * Package-private so other classes in com.dorvovan.ui can reach it; refreshMessages replaces
     * its messages list and then notifies it.
     */
    MessagePagerAdapter messageAdapter = new MessagePagerAdapter(this);
    private MealPlanListModel mealPlanModel;
    private ReceiptItemListModel receiptItemModel;
    /**
     * Set from mealPlanModel.getLastThinkMealPlan() whenever a MealPlanAdapterUpdatedEvent
     * arrives.
     */
    private CBMealPlan currentMealPlan;
    /**
     * Action of the first message after each refreshMessages; onActionBannerClicked dispatches on
     * it, so it must be set before the banner can be clicked.
     */
    Action currentAction;
    private CirclePageIndicator pageIndicator;

    private CircleLayout circleLayout;

    private ActionBanner actionBanner;
    private ImageView actionBannerImage;
    
    private TextView userName;

    private TextView userEmail;

    /**
     * Attached through the page indicator rather than the pager itself, because the indicator
     * takes over the pager's page-change callbacks once setViewPager is called.
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new MainPageChangeListener(this);
    /**
     * Counts failed checkPlayServices() calls for this fragment instance; onResume stops retrying
     * once it exceeds 1.
     */
    private int gcmErrorCount = 0;

    private MainScreenButton addReceiptButton;

    private MainScreenButton thinkButton;

    private MainScreenButton shopButton;

    private MainScreenButton inventoryButton;

    private MainScreenButton cookButton;

    private View debugOptions;

    private View receiptVerifyGroup;

    /**
     * Set when Think is requested while the meal plan model is still loading;
     * MealPlanAdapterUpdatedEvent then launches the meal calendar and clears it.
     */
    private boolean pendingThink = false;

    /**
     * Same role as pendingThink, but for Cook; the event handler checks pendingThink first, so
     * Cook runs only when no Think is pending.
     */
    private boolean pendingCook = false;

    private View logo;

    /**
     * Package-private, so other classes in com.dorvovan.ui can open or close the drawer through
     * these two fields.
     */
    DrawerLayout drawerLayout;
    View navigationDrawer;
    private View navigationDrawerOpenButton;
    /**
     * Null when newInstance got null params, TARGET_NONE when the "target" key was absent;
     * onResume handles both and runs no target.
     */
    private LaunchTarget target;
    /**
     * True only if the arguments held the launching-source key; onResume logs the push launch once
     * and then clears it.
     */
    private boolean launchedFromPush = false;

    /**
     * Creates the fragment, reading the launch target and launching source from the given arguments.
     */
    public static MainFragment newInstance(Bundle params) {
        MainFragment f = new MainFragment();
        if (params != null) {
            LaunchTarget target = LaunchTarget.TARGET_NONE;
            // A missing "target" key falls back to TARGET_NONE, while the launching-source key on
            // its own only marks the launch as coming from push.
            f.target = params.containsKey("target") ? LaunchTarget.fromKey(params.getString("target")) : target;
            if (params.containsKey(EventParam.LAUNCHING_SOURCE.key)) {
                f.launchedFromPush = true;
            }
        }

        // Arguments are kept even when null, so getArguments() callers below check for null before
        // reading them.
        f.setArguments(params);
        return f;
    }

    private String getMessageVariant() {
        // Returns null both when there are no arguments and when the variant key is absent, so
        // onCreate sets the variant only when one was passed.
        return getArguments() == null ? null : getArguments().getString("extra_message_variant");
    }

    @Override
    public final String getScreenName() {
        return "MainFragment";
    }

    @Override
    public final ScreenName getScreen() {
        return ScreenName.SCREEN_MAIN;
    }

    // ========================== Life Cycle ========================== //


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy means events can arrive before
        // onCreateView binds views; refreshUi and refreshMessages return early while their views
        // are still null.
        EventBus.getDefault().register(this);
        Bundle args = getArguments();
        // Analytics gets the launching source and optional variant before any screen tracking
        // happens in later lifecycle calls.
        if (args != null && args.containsKey(EventParam.LAUNCHING_SOURCE.key)) {
            Analytics.setLaunchingSource(args.getString(EventParam.LAUNCHING_SOURCE.key));
            if (getMessageVariant() != null) {
                Analytics.setLaunchingVariant(getMessageVariant());
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Messages are rebuilt on every resume, because the shared list caches may have changed
        // while another activity was in front.
        refreshMessages();

        // Refresh GCM token
        EngineContext engine = CBApplication.getInstance().engine;
        // The token is looked up per app version code, so an upgrade with no stored token for the
        // new version goes through registration again.
        String gcmToken = engine.appData.getGcmTokenForVersion(AppUtil.getVersionCode(CBApplication.getInstance()));

        // The retry chain works like this: with a token, nothing happens. Otherwise, after one
        // failure, a device with no Google Play intent handler stops retrying. After two failures
        // all retries stop. Otherwise checkPlayServices() either queues a background registration
        // job or counts one more failure. Example: failing resumes take the count from 0 to 1 to
        // 2, and every later resume just logs.
        if (!StringUtils.isEmpty(gcmToken)) {
            Logger.debug("MainFragment", "Already registered for GCM", gcmToken);
        }
        else if (gcmErrorCount == 1 && !DeviceUtils.canHandleGooglePlayIntent(getActivity())) {
            Logger.warn("MainFragment", "No Google Play intent handler installed, don't attempt to recover from a GCM setup problem");
        }
        else if (gcmErrorCount > 1) { // try twice
            Logger.warn("MainFragment", "Don't show GCM error popup more than twice");
        }
        else if (checkPlayServices()) {
            GCMRegisterJob job = new GCMRegisterJob(engine);
            engine.jobManager.addJobInBackground(job);
        }
        else {
            // A failed check only bumps the counter; registration is retried on the next resume.
            gcmErrorCount++;
        }

        // Process launch target passed in the arguments
        EventBuilder targetEventBuilder = null;
        // targetEventBuilder stays null when there is no target, and that null is passed to the
        // push-launch event below.
        if (target != null && target != LaunchTarget.TARGET_NONE) {
            targetEventBuilder = new EventBuilder(this);
            targetEventBuilder.put(EventParam.TARGET_NAME, target.key);
            // Most branches reset target to TARGET_NONE right away, so a later resume does not
            // open the same screen again.
            switch (target) {
                case TARGET_SHOPLIST:
                    openShopList();
                    target = LaunchTarget.TARGET_NONE;
                    break;
                case TARGET_HOMELIST:
                    openHomeList();
                    target = LaunchTarget.TARGET_NONE;
                    break;
                // Think, Meals and Cook leave target unchanged here: launchMealCalendar reads it
                // to choose the launching source, and both launch methods reset it only once the
                // screen actually opens, which may happen later from the event handler.
                case TARGET_THINK:
                    think();
                    break;
                case TARGET_SETTINGS:
                    openPreferences();
                    target = LaunchTarget.TARGET_NONE;
                    break;
                case TARGET_COOK:
                    cook();
                    break;
                case TARGET_VERIFY:
                    openReceiptVerify();
                    target = LaunchTarget.TARGET_NONE;
                    break;
                case TARGET_MEALS:
                    think();
                    break;
                case TARGET_RECEIPT_CAPTURE:
                    addReceipt();
                    target = LaunchTarget.TARGET_NONE;
                    break;
                case TARGET_NONE:
                    target = LaunchTarget.TARGET_NONE;
                    break;
            }
        }

        // Log launch from push
        if (launchedFromPush) {
            // The event is tracked only if the launching source still sits in the arguments, and
            // at most once, since the flag is cleared right after.
            String launchingSource = getArguments() != null ? getArguments().getString(EventParam.LAUNCHING_SOURCE.key) : null;
            if (launchingSource != null) {
                Logger.debug("MainFragment", "logging launch from push");
                Analytics.trackEvent(EventName.EVENT_LAUNCH_FROM_PUSH, targetEventBuilder);
            }
            launchedFromPush = false;
        }
    }

    @Override
    public final void onPause(){
        super.onPause();

        // Release the circle's bitmaps
        if (circleLayout != null) {
            // Each of the three bitmaps is recycled only if it exists and is not yet recycled, so
            // repeated pauses are harmless. The matching canvas is cleared along with it, and the
            // field is nulled.
            CircleLayout layout = circleLayout;
            if (layout.outerBitmap != null && !layout.outerBitmap.isRecycled()) {
                layout.outerCanvas = null;
                layout.outerBitmap.recycle();
                layout.outerBitmap = null;
            }
            if (layout.middleBitmap != null && !layout.middleBitmap.isRecycled()) {
                layout.middleCanvas = null;
                layout.middleBitmap.recycle();
                layout.middleBitmap = null;
            }
            if (layout.innerBitmap != null && !layout.innerBitmap.isRecycled()) {
                layout.innerCanvas = null;
                layout.innerBitmap.recycle();
                layout.innerBitmap = null;
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Get view and Dashboard
        View v = inflater.inflate(R.layout.main, container, false);

        // Supporting objects
        Activity activity = getActivity();
        // Resources and the activity are captured once here and handed to the menu listeners that
        // need them.
        Resources resource = activity.getResources();
        // One household id feeds every list model created below, so all caches describe the same
        // household.
        long householdId = AppData.getInstance().getHouseholdId();

        // Grab engine ref.
        EngineContext engine = CBApplication.getInstance().engine;

        // Cached meal plan list
        mealPlanModel = CBApplication.getInstance().dataListener;
        // The meal plan model is held application-wide as dataListener, so a recreated fragment
        // reuses it and only refreshes it. think and cook poll its isLoading() state.
        if (mealPlanModel == null) {
            Logger.debug(this, "Create AllMealPlanModel");
            mealPlanModel = new MealPlanListModel(engine, householdId);
            CBApplication.getInstance().setDataListener(mealPlanModel);
        }
        else {
            mealPlanModel.refresh();
        }

        // Cached shopping list
        ListModel<CBShoppingListItem> shoppingListModel = CBApplication.getInstance().shoppingListItemCache;
        // Shopping list, inventory, mood, members and receipt item caches follow the same rule:
        // create once for the application, and refresh on each later view creation.
        if (shoppingListModel == null) {
            Logger.debug(this, "Create ShoppingListModel");
            CBApplication.getInstance().setShoppingListItemCache(new ShoppingListModel(engine, householdId));
        }
        else {
            shoppingListModel.refresh();
        }

        // Cached inventory list
        ListModel<CBHouseholdIngredient> inventoryModel = CBApplication.getInstance().householdIngredientCache;
        if (inventoryModel == null) {
            Logger.debug(this, "Create InventoryListModel");
            CBApplication.getInstance().setHouseholdIngredientCache(new InventoryListModel(engine, householdId));
        }
        else {
            inventoryModel.refresh();
        }
        
        // Cached mood list
        if (CBApplication.getInstance().moodCache == null) {
            Logger.debug(this, "Create MoodListModel");
            CBApplication.getInstance().setMoodCache(new MoodListModel(engine));
        } else {
            CBApplication.getInstance().moodCache.refresh();
        }
        
        // Cached household members list
        if (CBApplication.getInstance().personCache == null){
            Logger.debug(this, "Create HouseholdMembersListModel");
            CBApplication.getInstance().setPersonCache(new HouseholdMembersListModel(engine, householdId));
        } else {
            CBApplication.getInstance().personCache.refresh();
        }

        // Cached receipt item list
        receiptItemModel = CBApplication.getInstance().settingsCache;
        // The receipt item model lives in the application's settingsCache slot and is also kept
        // locally, because refreshUi and refreshMessages read it.
        if (receiptItemModel == null) {
            Logger.debug(this, "Create ReceiptItemModel");
            receiptItemModel = new ReceiptItemListModel(engine, householdId);
            CBApplication.getInstance().setSettingsCache(receiptItemModel);
        }
        else {
            receiptItemModel.refresh();
        }

        // Bind main elements
        circleLayout = (CircleLayout) v.findViewById(R.id.main_circle);
        
        actionBanner = (ActionBanner) v.findViewById(R.id.action_banner);
        actionBannerImage = (ImageView) v.findViewById(R.id.action_banner_image);

        ViewPager pager = (ViewPager) v.findViewById(R.id.main_msg_pager);
        // The pager's touches go through a gesture detector so a tap can run the shown message's
        // action, while swipes still page.
        pager.setAdapter(messageAdapter);
        // Set touch listener.
        GestureDetectorCompat gestureDetector = new GestureDetectorCompat(getActivity(), new MessageTapListener(this));
        pager.setOnTouchListener(new GestureTouchListener(this, gestureDetector));

        pageIndicator = (CirclePageIndicator) v.findViewById(R.id.main_msg_page_indicator);
        // The indicator must be bound to the pager before its page-change listener is set, so that
        // listener gets page events.
        pageIndicator.setViewPager(pager);
        pageIndicator.setOnPageChangeListener(pageChangeListener);
        // The banner starts with the Think image until refreshMessages picks the first message's
        // image.
        loadHeaderImage();
        
        // Drawer
        drawerLayout = (DrawerLayout) v.findViewById(R.id.drawer_layout);
        navigationDrawer = v.findViewById(R.id.navigation_drawer);
        // Open button
        navigationDrawerOpenButton = v.findViewById(R.id.navigation_drawer_open_button);
        navigationDrawerOpenButton.setOnClickListener(new OpenDrawerClickListener(this));
        // Close button (button located at top right corner inside drawer)
        View closeButton = v.findViewById(R.id.navigation_drawer_close_button);
        closeButton.setOnClickListener(new CloseDrawerClickListener(this));


        thinkButton = (MainScreenButton) v.findViewById(R.id.think_button);
        thinkButton.setOnClickListener(new ThinkClickListener(this));

        shopButton = (MainScreenButton) v.findViewById(R.id.shop_button);
        ShopListClickListener shopClickListener = new ShopListClickListener(this);
        shopButton.setOnClickListener(shopClickListener);
        View shopMenuButton = v.findViewById(R.id.nav_item_shoplist);
        shopMenuButton.setOnClickListener(new ShopListMenuClickListener(this));


        inventoryButton = (MainScreenButton) v.findViewById(R.id.inventory_button);
        HomeListClickListener inventoryClickListener = new HomeListClickListener(this);
        inventoryButton.setOnClickListener(inventoryClickListener);
        View inventoryMenuButton = v.findViewById(R.id.nav_item_homelist);
        inventoryMenuButton.setOnClickListener(new HomeListMenuClickListener(this));
        
        addReceiptButton = (MainScreenButton) v.findViewById(R.id.main_add_receipt_button);
        addReceiptButton.setOnClickListener(new AddReceiptClickListener(this));

        cookButton = (MainScreenButton) v.findViewById(R.id.main_cook_button);
        cookButton.setOnClickListener(new CookButtonClickListener(this));
        // Cook starts disabled; showMessages enables it only when a Cook message is in the list.
        cookButton.setEnabled(false);

        // Menu Drawer
        userName = (TextView) v.findViewById(R.id.nav_drawer_user_name);
        userEmail = (TextView) v.findViewById(R.id.nav_drawer_user_email);
        // One listener serves both the profile header and the profile menu item, so both open the
        // same household screen.
        HouseholdMenuClickListener householdListener = new HouseholdMenuClickListener(this, activity);
        v.findViewById(R.id.navigation_drawer_profile_information).setOnClickListener(householdListener);
        v.findViewById(R.id.nav_item_profile).setOnClickListener(householdListener);
        // Open reporting and Survey

        v.findViewById(R.id.nav_item_feedback).setOnClickListener(new FeedbackMenuClickListener(this, resource, activity));

        // Hidden or shown by refreshUi, depending on whether the receipt item model has items.
        receiptVerifyGroup = v.findViewById(R.id.receipt_verify_group);
        View navReceiptVerify = v.findViewById(R.id.nav_item_receipt_verify);
        navReceiptVerify.setOnClickListener(new ReceiptVerifyMenuClickListener(this));

        v.findViewById(R.id.nav_item_change_password).setOnClickListener(new ChangePasswordMenuClickListener(this, activity));
        v.findViewById(R.id.nav_item_preference).setOnClickListener(new PreferenceMenuClickListener(this));
        // Open TOS dialog
        v.findViewById(R.id.nav_item_terms_of_service).setOnClickListener(new TermsMenuClickListener(this));
        // Debug options
        debugOptions = v.findViewById(R.id.nav_drawer_debug_options);
        v.findViewById(R.id.nav_item_cookmap).setOnClickListener(new CookMenuClickListener(this, activity));
        v.findViewById(R.id.nav_item_sendlogs).setOnClickListener(new SendLogsMenuClickListener(this, resource, activity));
        // Manually check for updates
        v.findViewById(R.id.nav_item_checkupdates).setOnClickListener(new CheckUpdatesMenuClickListener(this, activity));
        v.findViewById(R.id.nav_item_signout).setOnClickListener(new SignOutMenuClickListener(this, activity));
        
        // Every view that refreshUi touches, logo included, must be bound before the refreshUi
        // call below.
        logo = v.findViewById(R.id.logo);
        
        // Update drawer UI elements
        refreshUi();
        
        // Bind version
        TextView versionText = (TextView) v.findViewById(R.id.version);
        // The version label is set once per view creation and is not changed by refreshUi.
        versionText.setText(AppUtil.getVersionString(getActivity()));

        return v;
    }

    @Override
    public final void setControlsEnabled(boolean enabled) {
        // Think follows the flag directly, while Cook and the banner stay disabled whenever
        // shouldShowThinkDish() holds, even if enabled is true.
        thinkButton.setEnabled(enabled);
        if (shouldShowThinkDish()) {
            cookButton.setEnabled(false);
            actionBanner.setEnabled(false);
        } else {
            cookButton.setEnabled(enabled);
            actionBanner.setEnabled(enabled);
        }
    }

    protected final void addReceipt() {
        Logger.info("MainFragment", "Add Receipt pressed");

        if (!isFragmentReady()) {
            return;
        }

        Activity activity = getActivity();
        // A random UUID names the capture file, so each capture writes to its own file.
        String fileName = UUID.randomUUID().toString();
        File file = FileUtils.receiptCaptureFile(activity, fileName);
        AppData appData = CBApplication.getInstance().engine.appData;
        // The last receipt and checkout ids come from the engine's AppData and go to the capture
        // screen along with the file.
        long lastReceiptId = appData.lastReceiptId;
        long lastCheckoutId = appData.lastCheckoutId;
        activity.startActivity(
                ReceiptCaptureActivity.createReceiptCaptureIntent(
                        activity, file, lastReceiptId, lastCheckoutId, ScreenName.SCREEN_MAIN));
    }

    /**
     * App button click
     */
    protected final void openPreferences() {
        // Returns quietly when isFragmentReady() fails, as the other launch methods do, so a click
        // during teardown starts nothing.
        if (!isFragmentReady()) {
            return;
        }

        getActivity().startActivity(PreferenceActivity.createPreferenceIntent(getActivity()));
    }

    /**
     * App button click
     */
    final void openShopList() {
        Logger.info("MainFragment", "Shop pressed");

        if (!isFragmentReady()) {
            return;
        }

        getActivity().startActivity(ShopActivity.createIntent(getActivity()));
    }

    /**
     * Button click Handler for Think
     */
    final void think() {
        Logger.info("MainFragment", "Think pressed");
        // Controls stay disabled until launchMealCalendar runs, either now or after the meal plan
        // load event, so a second tap cannot queue two launches.
        setControlsEnabled(false);

        // Deploy sync progress dialog if necessary
        if (mealPlanModel.isLoading()) {
            // While the model loads, a progress dialog is shown and pendingThink makes
            // onEventMainThread(MealPlanAdapterUpdatedEvent) launch the calendar afterwards.
            Logger.debug("MainFragment", "wait for AllMealPlanModel to load");
            progressDialog = showProgress(getString(R.string.progress_think_meal));
            progressDialog.show();
            pendingThink = true;
        } else {
            launchMealCalendar();
        }
    }

    private void launchMealCalendar() {
        String launchingSource = null;
        // Only a TARGET_THINK launch passes a launching source; TARGET_MEALS, TARGET_NONE and a
        // normal tap all pass null.
        if (target != null) {
            if (LaunchTarget.TARGET_THINK.equals(target)) {
                launchingSource = LaunchTarget.TARGET_THINK.key;
            } else if (LaunchTarget.TARGET_MEALS.equals(target)) {
                // Meals have no launching source
                launchingSource = null;
            }
        }
        startActivity(MealCalendarActivity.createMealCalendarIntent(getActivity(), launchingSource));
        // Clearing the pending flag and the target here keeps the next model event or resume from
        // launching the calendar again.
        pendingThink = false;
        target = LaunchTarget.TARGET_NONE;
        // Controls are enabled again, subject to the shouldShowThinkDish() rule in
        // setControlsEnabled.
        setControlsEnabled(true);
    }

    final void cook() {
        Logger.info("MainFragment", "Cook pressed");
        setControlsEnabled(false);

        // Deploy sync progress dialog if necessary
        if (mealPlanModel.isLoading()) {
            Logger.debug("MainFragment", "wait for AllMealPlanModel to load");
            progressDialog = showProgress(getString(R.string.progress_think_meal));
            progressDialog.show();
            // Cook uses the same wait-for-load path as Think, but with its own pending flag.
            pendingCook = true;
        } else {
            launchCookCalendar();
        }
    }

    private void launchCookCalendar() {
        startActivity(CookCalendarActivity.createCookCalendarIntent(getActivity()));
        // Clears the pending flag and target and enables controls again, as launchMealCalendar
        // does.
        pendingCook = false;
        setControlsEnabled(true);
        target = LaunchTarget.TARGET_NONE;
    }

    /**
     * App button click
     */
    protected final void openHomeList() {
        Activity activity = getActivity();
        if (!isActivityAlive(activity)) return;

        EngineContext engine = CBApplication.getInstance().engine;
        // A fresh inventory model replaces the application cache before the home list opens, so
        // that screen starts from a newly built model, not the cached one.
        CBApplication.getInstance().setHouseholdIngredientCache(new InventoryListModel(engine, engine.appData.getHouseholdId()));
        activity.startActivity(HomeListActivity.createHomeListIntent(activity));
    }

    @Override
    public final void onDestroy() {
        // Unregistered before super.onDestroy so no EventBus callback reaches this fragment after
        // it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        Logger.debug("MainFragment", "onConfigurationChanged");
        // Reapplies the orientation-dependent logo placement and refreshes drawer text and
        // messages.
        refreshUi();
    }
    
    private void refreshUi() {
        Activity a = getActivity();
        // A null debugOptions means onCreateView has not bound views yet, so any UI update before
        // that is skipped.
        if (a == null || a.isFinishing() || debugOptions == null) {
            Logger.warn(this, "UI is being destroyed, ignore updateUI call");
            return;
        }

        if (Config.isDebugMode()) {
            debugOptions.setVisibility(View.VISIBLE);
        }
        else {
            debugOptions.setVisibility(View.GONE);
        }
        
        // Drawer name and email are reread from AppData on each refresh, so a ResourceIdEvent
        // shows updated user details.
        AppData appData = AppData.getInstance();
        userName.setText(appData.userFullName);
        userEmail.setText(appData.email);
        
        // Use amended padding per portrait state
        Activity act = getActivity();
        Resources r = act.getResources();
        // The logo stays bottom-aligned with equal padding on all sides: it sits at the right in
        // landscape and is centered in portrait.
        int padding = r.getDimensionPixelSize(R.dimen.home_screen_logo_padding);
        RelativeLayout.LayoutParams rp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        rp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        rp.setMargins(padding, padding, padding, padding);
        if (r.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            rp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        } else {
            rp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        }
        logo.setLayoutParams(rp);
        
        
        loadHeaderImage();

        // Messages
        refreshMessages();

        // Nav Drawer
        if (receiptItemModel == null || !receiptItemModel.hasItems()) {
            // The verify group is hidden when the model is missing or empty, matching when
            // refreshMessages leaves out the verify message.
            receiptVerifyGroup.setVisibility(View.GONE);
        }
        else {
            receiptVerifyGroup.setVisibility(View.VISIBLE);
        }
    }

    private void refreshMessages() {
        // A null banner means the view is not yet created, so rebuilding messages would touch
        // unbound views.
        if (actionBanner == null) {
            Logger.error(this, "Action banner is null, ignore attempt to update");
            return;
        }
        
        CBApplication app = CBApplication.getInstance();
        List<MainScreenNotification> messages;

        if (shouldShowThinkDish()) {
            // When shouldShowThinkDish() holds, the list is a single Think message with first-time
            // texts, and every other source is ignored.
            MainScreenNotification msg = MainScreenNotificationFactory.buildThinkNotification(app);
            msg.titleText = app.getString(R.string.main_msg_firsttime_1);
            msg.highlightText = app.getString(R.string.main_msg_firsttime_2);
            msg.footerText = app.getString(R.string.main_msg_firsttime_3);
            messages = Arrays.asList(msg);
        } else {

            // These locals read the cached models once, so the whole build below uses the same
            // model instances.
            MealPlanListModel mealPlanModel = this.mealPlanModel;
            ListModel<CBShoppingListItem> shoppingListModel = app.shoppingListItemCache;
            ReceiptItemListModel receiptItemListModel = CBApplication.getInstance().settingsCache;

            // messages stays null only when mealPlanModel is null; in that case the verify message
            // is not attached and the Think fallback below is used.
            messages = null;
            if (mealPlanModel != null) {
                // No planned meals, or a null list, yields just the Think message.
                if (mealPlanModel.plannedMealPlans == null || mealPlanModel.plannedMealPlans.isEmpty()) {
                    messages = Arrays.asList(MainScreenNotificationFactory.buildThinkNotification(app));
                } else {

                    // Build cook message
                    MainScreenNotification cookMsg = null;
                    // Always true inside this branch, so a Cook message is built whenever meals
                    // are planned, with its tag set to the planned-meal count.
                    if (mealPlanModel != null && mealPlanModel.plannedMealPlans != null && !mealPlanModel.plannedMealPlans.isEmpty()) {
                        // Setup cook message
                        cookMsg = new MainScreenNotification();
                        cookMsg.titleText = app.getString(R.string.main_msg_cook_1);
                        cookMsg.highlightText = app.getString(R.string.main_msg_cook_2);
                        cookMsg.footerText = app.getString(R.string.main_msg_cook_3);
                        cookMsg.tagText = String.valueOf(mealPlanModel.plannedMealPlans.size());
                        cookMsg.action = Action.ACTION_COOK;
                        cookMsg.imageResource = R.drawable.img_home_cook;
                    } else {
                        Logger.error("MainScreenMsgUtil", "No meal plan");
                    }

                    // Build shop message
                    MainScreenNotification shopMsg = null;
                    // Sums, over all planned meals, the shopping list items whose label matches
                    // one of that meal's shopping list labels.
                    int missingIngredient = 0;

                    for (CBMealPlan planned : mealPlanModel.plannedMealPlans) {

                        // Find number of shopping list item.
                        int numberofIngredientMissing = 0;
                        // Plans with no shopping list, and an empty shopping list cache, add
                        // nothing to the count.
                        if (shoppingListModel.size() != 0 && planned.getShoppingList() != null && planned.getShoppingList().size() != 0) {
                            for (int i = 0; i < shoppingListModel.size(); i++) {
                                CBShoppingListItem item = shoppingListModel.getItem(i);
                                for (CBShoppingListItem meal : planned.getShoppingList()) {
                                    // The break counts each shopping list item at most once per
                                    // meal, though one item can be counted again for another meal.
                                    // Example: with cached items milk and eggs, meal A listing
                                    // milk and meal B listing milk and eggs, the total is 1 + 2 =
                                    // 3.
                                    if (item.getLabel().equals(meal.getLabel())) {
                                        numberofIngredientMissing++;
                                        break;
                                    }
                                }
                            }
                        }
                        missingIngredient += numberofIngredientMissing;

                    }

                    // A Shop message is built only when at least one matching item was counted.
                    if (missingIngredient > 0) {
                        // Setup shop message
                        int numberOfItem = missingIngredient;
                        shopMsg = new MainScreenNotification();
                        shopMsg.titleText = app.getString(R.string.main_msg_shop_1);
                        shopMsg.highlightText = app.getString(R.string.main_msg_shop_2);
                        // The footer is a plural form picked by the total count.
                        shopMsg.footerText = app.getResources().getQuantityString(R.plurals.main_msg_shop_3, numberOfItem);
                        shopMsg.action = Action.ACTION_SHOP;
                        shopMsg.imageResource = R.drawable.img_home_shop;
                        // The tag is capped at "99"; a total of 150 shows "99", while the Cook tag
                        // has no such cap.
                        shopMsg.tagText = numberOfItem > 99 ? "99" : String.valueOf(numberOfItem);
                    }

                    // If available, display shop and cook.
                    if (cookMsg != null && shopMsg != null) {
                        // Shop comes before Cook, so with both present the first message, and thus
                        // the banner's initial action, is Shop.
                        messages = Arrays.asList(shopMsg, cookMsg);
                    }
                    // If cook is available, display cook
                    else if (cookMsg != null) {
                        messages = Arrays.asList(cookMsg);
                    }
                }
            }

            // Attach the verify receipt at the front
            if (receiptItemListModel != null && receiptItemListModel.hasItems()) {

                // The verify message is built whenever the receipt item model has items, and is
                // placed first in the list.
                MainScreenNotification msg = new MainScreenNotification();
                msg.titleText = app.getString(R.string.main_msg_verify_1);


                int numItems = receiptItemListModel.size();
                // The item count chooses the plural form and is also passed as the format
                // argument.
                msg.highlightText = app.getResources().getQuantityString(R.plurals.main_msg_verify_2, numItems, numItems);
                msg.footerText = app.getString(R.string.main_msg_verify_3);
                msg.action = Action.ACTION_VERIFY_RECEIPT;
                msg.imageResource = R.drawable.img_home_receipt;

                // A fresh ArrayList is needed because Arrays.asList lists cannot grow. Example:
                // [Shop, Cook] becomes [Verify, Shop, Cook].
                if (messages != null) {
                    List<MainScreenNotification> messageList = new ArrayList<>(messages.size() + 1);
                    messageList.add(msg);
                    messageList.addAll(messages);
                    messages = messageList;
                }
            }
            // Otherwise use think messages, which are only tangible messages
            if (messages == null) {
                Logger.warn("MainScreenMsgUtil", "we should not really return some random think msgs here");
                // Every path ends with at least one message, so messages.get(0) below cannot fail
                // on an empty list.
                messages = Arrays.asList(MainScreenNotificationFactory.buildThinkNotification(app));
            }
        }

        // Render messages
        messageAdapter.messages = messages;
        // The adapter is notified before button states are set, so the pager and buttons show the
        // same list.
        messageAdapter.notifyDataSetChanged();
        // Shows the paging indicator only when there are at least two messages.
        showMessages(messages);

        // Paging indicator
        if (messages.size() < 2) {
            pageIndicator.setVisibility(View.GONE);
        }
        else {
            pageIndicator.setVisibility(View.VISIBLE);
        }

        // By default, display the first message on the list
        MainScreenNotification first = messages.get(0);
        // The first message sets the highlighted button, the banner image and currentAction, which
        // stays in use until the user swipes or the list is rebuilt.
        highlightAction(first.action);
        onMessageClicked(first);
        // Swiping highlights a different button through applyTargetAction but leaves currentAction
        // unchanged.
        currentAction = first.action;
    }

    private void showMessages(List<MainScreenNotification> messages){
            // When shouldShowThinkDish() holds, everything except Think is disabled, and the
            // drawer is locked closed unless debug mode is on.
            if (shouldShowThinkDish()) {
                shopButton.setEnabled(false);
                inventoryButton.setEnabled(false);
                cookButton.setEnabled(false);
                addReceiptButton.setEnabled(false);
                if (Config.isDebugMode()) {
                    navigationDrawerOpenButton.setEnabled(true);
                    drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                } else {
                    navigationDrawerOpenButton.setEnabled(false);
                    drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                }
            } else {
                // Bubbles and Cook are reset first, then the message loop sets them from the
                // current list, so values from an earlier list never remain.
                shopButton.setTextSmallBubble(null);
                shopButton.setEnabled(true);
                inventoryButton.setEnabled(true);
                navigationDrawerOpenButton.setEnabled(true);
                cookButton.setEnabled(false);
                cookButton.setTextSmallBubble(null);
                addReceiptButton.setEnabled(true);
                addReceiptButton.setTextSmallBubble(null);
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                // Cook is enabled only by a Cook message; a Think message keeps it disabled.
                // Verify messages change no button here.
                for (MainScreenNotification msg : messages) {
                    if (Action.ACTION_THINK == msg.action) {
                        shopButton.setTextSmallBubble(null);
                        cookButton.setTextSmallBubble(null);
                        cookButton.setEnabled(false);
                    } else if (Action.ACTION_SHOP == msg.action) {
                        // The Shop bubble shows the tag already capped at "99".
                        shopButton.setTextSmallBubble(msg.tagText);
                    } else if (Action.ACTION_COOK == msg.action) {
                        // The Cook bubble shows the planned-meal count.
                        cookButton.setTextSmallBubble(msg.tagText);
                        cookButton.setEnabled(true);
                    } else if (Action.ACTION_VERIFY_RECEIPT == msg.action) {
                    }
                }

            }
    }

    private void highlightAction(Action action) {
        // Select and highlight
        if (Action.ACTION_THINK == action) {
            // Exactly one button is highlighted for a known action, and none for any other value,
            // including null.
            thinkButton.setHighlighted(true);
            shopButton.setHighlighted(false);
            inventoryButton.setHighlighted(false);
            cookButton.setHighlighted(false);
            addReceiptButton.setHighlighted(false);
        } else if (Action.ACTION_SHOP == action) {
            thinkButton.setHighlighted(false);
            shopButton.setHighlighted(true);
            inventoryButton.setHighlighted(false);
            cookButton.setHighlighted(false);
            addReceiptButton.setHighlighted(false);
        } else if (Action.ACTION_HOME_INVENTORY == action) {
            thinkButton.setHighlighted(false);
            shopButton.setHighlighted(false);
            inventoryButton.setHighlighted(true);
            cookButton.setHighlighted(false);
            addReceiptButton.setHighlighted(false);
        } else if (Action.ACTION_COOK == action) {
            thinkButton.setHighlighted(false);
            shopButton.setHighlighted(false);
            inventoryButton.setHighlighted(false);
            cookButton.setHighlighted(true);
            addReceiptButton.setHighlighted(false);
        } else if (Action.ACTION_VERIFY_RECEIPT == action) {
            thinkButton.setHighlighted(false);
            shopButton.setHighlighted(false);
            inventoryButton.setHighlighted(false);
            cookButton.setHighlighted(false);
            addReceiptButton.setHighlighted(true);
        } else {
            thinkButton.setHighlighted(false);
            shopButton.setHighlighted(false);
            inventoryButton.setHighlighted(false);
            cookButton.setHighlighted(false);
            addReceiptButton.setHighlighted(false);
        }
    }

    /**
     * Runs the action of the message currently shown in the banner.
     */
    final void onActionBannerClicked() {
        // currentAction.name() is logged, so this assumes refreshMessages has already set
        // currentAction.
        Analytics.trackClick(this, UiElement.BTN_MAIN_CIRCLE, currentAction.name());
        // Think and Cook may wait for the meal plan load, Shop and Verify open their screens
        // directly, and ACTION_HOME_INVENTORY runs nothing.
        if (Action.ACTION_THINK == currentAction) {
            think();
        } else if (Action.ACTION_SHOP == currentAction) {
            openShopList();
        } else if (Action.ACTION_HOME_INVENTORY != currentAction) {
            // Any action not listed here is only logged as an error.
            if (Action.ACTION_VERIFY_RECEIPT == currentAction) {
                openReceiptVerify();
            } else if (Action.ACTION_COOK == currentAction) {
                cook();
            } else {
                Logger.error("MainFragment", "no op");
            }
        }
    }

    /**
     * A tap on the message pager runs the action of the message shown.
     */
    static void onMessageTapped(MainFragment fragment) {
        // Called from the pager's gesture listener, so a tap on the pager does the same as a
        // banner click.
        fragment.onActionBannerClicked();
    }

    /**
     * Highlights the button of the action of the message swiped to.
     */
    static void applyTargetAction(MainFragment fragment, Action action) {
        // Changes only the highlighted button; currentAction and the banner image stay as they
        // are.
        fragment.highlightAction(action);
    }

    /**
     * Updates the buttons and their bubbles for the given messages.
     */
    static void updateMessages(MainFragment fragment, List<MainScreenNotification> messages) {
        // Lets the pager side reapply button states and bubbles for a list of messages.
        fragment.showMessages(messages);
    }

    final void openReceiptVerify() {
        // Unlike the other launch methods, this one does not check isFragmentReady() first.
        getActivity().startActivity(ReceiptVerifyActivity.createIntent(getActivity()));
    }

    protected final void onMessageClicked(MainScreenNotification msg) {
        // Shows the message's image in the action banner image view.
        AppUtil.loadResourceImage(getActivity(), msg.imageResource, actionBannerImage);
    }
    
    private void loadHeaderImage() {
    	// Skips loading when the fragment is detached, since there is then no activity to load
    	// with.
    	FragmentActivity activity = getActivity();
    	if (activity != null) {
    		AppUtil.loadResourceImage(activity, R.drawable.img_home_think, actionBannerImage);
    	}
    }

    /**
     * Called on the main thread when the meal plan model has been refreshed.
     */
    public final void onEventMainThread(MealPlanAdapterUpdatedEvent event) {
        // Fired once the meal plan model has refreshed; this is what ends the wait begun by think
        // or cook.
        Logger.debug(this, "AllMealPlanModelEvent received");
        if (mealPlanModel != null) {
            // Tracks the model's last Think meal plan after each update.
            currentMealPlan = mealPlanModel.getLastThinkMealPlan();
        }

        // The progress dialog is dismissed and the UI rebuilt before a pending launch, so controls
        // and messages match the loaded model.
        dismissProgress();
        refreshUi();

        // Think takes priority: if both flags are set, only the meal calendar launches, and
        // pendingCook stays set.
        if (pendingThink) {
            Logger.debug("MainFragment", "now launching Think");
            launchMealCalendar();
        } else if (pendingCook) {
            Logger.debug("MainFragment", "now launching Cook");
            launchCookCalendar();
        }
    }

    /**
     * Called on the main thread when the user has been updated.
     */
    public final void onEventMainThread(ResourceIdEvent event) {
        // Rebuilds the UI after a ResourceIdEvent, which updates the drawer name and email among
        // other views.
        Logger.debug(this, "UserUpdatedEvent received");
        refreshUi();
    }

    /**
     * Called on the main thread when debug mode has changed.
     */
    public final void onEventMainThread(EventCodes event) {
        // Rebuilds the UI when an EventCodes event arrives, which includes showing or hiding the
        // debug options group.
        Logger.debug(this, "DebugModeChangeEvent received");
        refreshUi();
    }

    /**
     * Called on the main thread when the receipt item list model has been refreshed.
     */
    public final void onEventMainThread(ReceiptItemListReadyEvent event) {
        // Rebuilds the UI so the verify message and the verify drawer group follow the new receipt
        // item state.
        Logger.debug(this, "ReceiptItemListModelEvent received");
        refreshUi();
    }

    /**
     * Called on the main thread when a job has completed; only failures are handled.
     */
    public final void onEventMainThread(ErrorEvent event) {
        // Events whose detail is unset are ignored entirely, with no refresh.
        if (event == null || event.isDetailUnset()) return;
        Logger.debug(this, "JobCompleteEvent failed");
        // Only an error for the job this fragment is tracking clears the progress, enables
        // controls again, shows the error and drops the job reference.
        if (currentJob != null && currentJob.getJobId() == event.code) {
            dismissProgress();
            setControlsEnabled(true);
            showJobError(event);
            currentJob = null;
        }

        // An object version error forces the shared meal plan model to refresh, whichever job
        // caused it.
        if (event.isObjectVersionError() && mealPlanModel != null) {
            mealPlanModel.forceRefresh();
        }

        // The UI is rebuilt for every handled error, not only for the tracked job.
        refreshUi();
    }

}
