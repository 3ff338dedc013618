package com.dorvovan.datamodel;

import com.dorvovan.AppData;
import com.dorvovan.CBApplication;
import com.dorvovan.EngineContext;
import com.dorvovan.event.ErrorEvent;
import com.dorvovan.c.ready.MealPlanAdapterUpdatedEvent;
import com.dorvovan.bus.results.BareEvent;
import com.dorvovan.bus.results.MealPlanEvent;
import com.dorvovan.bus.results.MealPlansEvent;
import com.dorvovan.jobs.MealPlanGetAllJob;
import com.dorvovan.orm.CBMealPlan;
import com.dorvovan.protobufs.CPBMealPlanState;
import com.dorvovan.util.AppUtil;
import com.dorvovan.util.Logger;
import com.dorvovan.util.MealPlanTimeComparator;
import com.dorvovan.util.StringUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Holds the <CBMealPlan> list of a household, split up by meal plan state.
 *
 */
public final class MealPlanListModel extends ListModel<CBMealPlan> {

    /** Set while MealPlans are being loaded from the DB */
    AtomicBoolean loading = new AtomicBoolean(false);
    /** Sort the planned items in the model. */
    Comparator<CBMealPlan> mealPlanComparator = new MealPlanTimeComparator();

    /** The household for which we are displaying these MealPlans */
    private long householdId;
    /** A collection of MealPlans in 'planned' state */
    public List<CBMealPlan> plannedMealPlans;
    /** A collection of MealPlans in 'think' state */
    private List<CBMealPlan> thinkMealPlans;
    /** A collection of MealPlans in 'cooked' state */
    private List<CBMealPlan> cookedMealPlans;


    /**
     * Leaves app and householdId unset, so this instance must not be refreshed or fetched.
     */
    public MealPlanListModel() {
        // noop
    }

    public MealPlanListModel(EngineContext app, long householdId) {
        this.app = app;
        this.householdId = householdId;
        // dbLoadNeeded starts false, so this first refresh queues a server fetch rather than a DB
        // read.
        refresh();
    }

    /**
     * Load the MealPlans from the DB, or fetch them from the server if the DB isn't filled yet
     */
    @Override
    public final void refresh() {

        // Unlike the base refresh, no sortItems call; planned meals are ordered in
        // categorizeMealPlans instead.
        if (dbLoadNeeded) {
            loadFromDb();
        } else if (!fetchPending) {
            fetchFromServer();
        } else {
            Logger.info(this, "Fetch pending, don't start another");
        }
    }

    /** True while MealPlans are being loaded from the DB */
    public final boolean isLoading() {
        return loading.get();
    }

    /** Force a refresh from the server. */
    public final void forceRefresh() {
        // Sends the next refresh to the server, unless a fetch is already pending, in which case
        // nothing new starts.
        dbLoadNeeded = false;
        refresh();
    }

    /**
     * Signals the adapter should update its views
     */
    protected final void notifyAdapterUpdated() {
        Logger.info(this, "Update adapter");
        app.eventBus.post(new MealPlanAdapterUpdatedEvent());
    }

    @Override
    protected final void fetchFromServer() {
        Logger.info(this, "Fetch current meal plan from server", householdId);
        // Set before queuing the job so a refresh during the fetch does not queue a second one.
        fetchPending = true;
        // Kept so the ErrorEvent handler can match failures to this job by id.
        currentJob = new MealPlanGetAllJob(app, householdId);
        app.jobManager.addJobInBackground(currentJob);
    }

    /** Use a dedicated read-only DB task to load the MealPlans */
    @Override
    protected final void loadFromDb() {
        Logger.info(this, "Load all MealPlans from DB");
        // Cleared again in MealPlanLoadTask.done.
        loading.set(true);
        // Results reach items through MealPlanLoadTask.done, not through this method.
        new MealPlanLoadTask(this, app.database);
    }

    /**
     * The think list keeps item order, not time order; null before the first categorize or when
     * empty.
     */
    public final CBMealPlan getLastThinkMealPlan() {
        if (null != thinkMealPlans && !thinkMealPlans.isEmpty()) {
            return thinkMealPlans.get(thinkMealPlans.size() - 1);
        }
        return null;
    }

    /**
     * The last entry after sorting with mealPlanComparator; null when nothing is planned.
     */
    private CBMealPlan getLastPlannedMealPlan() {
        if (null != plannedMealPlans && !plannedMealPlans.isEmpty()) {
            return plannedMealPlans.get(plannedMealPlans.size() - 1);
        }
        return null;
    }

    /**
     * The current time run through the same UTC format and parse helpers used for meal times.
     */
    private static Calendar todayCalendar() {
        return AppUtil.parseUtcDateTime(AppUtil.formatUtcDateTime(Calendar.getInstance()));
    }

    /**
     * Gives modifiedMealPlan a meal time: a day after the last planned meal, at least a day from
     * now if that has passed, or the think meal's time when that is later still.
     */
    public final void scheduleMealPlan(CBMealPlan modifiedMealPlan) {
        Calendar today;
        Calendar lastPlannedMealCalendar = null;
        Calendar inThinkMealPlanCalendar;

        // With no items at all, the target is simply now.
        if (null != items && !items.isEmpty()) {

            today = todayCalendar();

            if (getLastThinkMealPlan() != null) {
                // A think meal without a stored time does not affect the target.
                if (StringUtils.isEmpty(getLastThinkMealPlan().getMealDatetimeUtc())) {
                    inThinkMealPlanCalendar = null;
                } else {
                    inThinkMealPlanCalendar = getLastThinkMealPlan().getMealTimeCalendar(
                                                                     TimeZone.getDefault());
                }
            } else {
                inThinkMealPlanCalendar = null;
            }

            if (getLastPlannedMealPlan() != null) {
                lastPlannedMealCalendar = getLastPlannedMealPlan().getMealTimeCalendar(
                                                                       TimeZone.getDefault());
                // Example: last planned meal tomorrow 19:00 gives a target of the day after at
                // 19:00.
                if (today.before(lastPlannedMealCalendar)) {

                    lastPlannedMealCalendar.add(Calendar.HOUR, 24);
                    Logger.info("AllMealPlanModel", "last in future, returning last + 1d",
                                today, lastPlannedMealCalendar);

                } else if (lastPlannedMealCalendar == null) {
                    Logger.info("AllMealPlanModel", "last planned meal has no date?");
                    lastPlannedMealCalendar = today;

                } else {
                    // Example: last planned yesterday 19:00, now 10:00; last plus a day is today
                    // 19:00, still ahead, so the target becomes tomorrow 10:00. Planned two days
                    // ago gives plus a day already past, so the target is now.
                    lastPlannedMealCalendar.add(Calendar.HOUR, 24);
                    if (today.before(lastPlannedMealCalendar)) {
                        Logger.info("AllMealPlanModel", "now before last+1d, returning now + 1d",
                                today, lastPlannedMealCalendar);
                        today.add(Calendar.HOUR, 24);
                        lastPlannedMealCalendar = today;

                    } else {
                        Logger.info("AllMealPlanModel", "now is later than last + 1d, returning now");
                        lastPlannedMealCalendar = today;
                    }
                }
            }

            // The think meal's time wins only if it is in the future and later than the computed
            // target.
            if (null != inThinkMealPlanCalendar && inThinkMealPlanCalendar.after(today)
                    && (null == lastPlannedMealCalendar
                            || inThinkMealPlanCalendar.after(lastPlannedMealCalendar))) {
                // inThinkMealCalender is later than last planned meal!
                Logger.info("AllMealPlanModel",
                                      "time in think is later than last planned meal, use time in think");
                today = inThinkMealPlanCalendar;
            } else if (null != lastPlannedMealCalendar) {
                today = lastPlannedMealCalendar;
            }
        } else {
            today = todayCalendar();
        }



        // Example: no stored time and defaultMealHour of -1 gives the target day at 18:00.
        if (StringUtils.isEmpty(modifiedMealPlan.getMealDatetimeUtc())) {

            Calendar thinkMealCalender = today == null ? Calendar.getInstance() : today;

            CBApplication app = CBApplication.getInstance();
            AppData appData = app.engine.appData;
            if (appData.defaultMealHour < 0) {
                // A negative defaultMealHour means no default is chosen; seconds of the target are
                // kept.
                thinkMealCalender.set(Calendar.HOUR_OF_DAY, 18);
                thinkMealCalender.set(Calendar.MINUTE, 0);
            } else {
                thinkMealCalender.set(Calendar.HOUR_OF_DAY, appData.defaultMealHour);
                thinkMealCalender.set(Calendar.MINUTE, appData.defaultMealMinute);
            }

            modifiedMealPlan.setMealTimeCalender(thinkMealCalender);
        } else {
            Calendar thinkMealCalendar = modifiedMealPlan.getMealTimeCalendar(TimeZone.getDefault());
            // check if the meal time is before the target date; if so only move its date
            if (null != thinkMealCalendar && null != today
                    && thinkMealCalendar.before(today)) {
                Logger.info("AllMealPlanModel",
                        "setting a new date for mealplan, do not alter time");
                // Only the date changes; the plan's own hour and minute stay as they were.
                thinkMealCalendar.set(Calendar.YEAR, today.get(Calendar.YEAR));
                thinkMealCalendar.set(Calendar.DAY_OF_YEAR, today.get(Calendar.DAY_OF_YEAR));
                modifiedMealPlan.setMealTimeCalender(thinkMealCalendar);
            }
        }
        AppUtil.isMealTimePassed(modifiedMealPlan);
    }

    /**
     * Rebuilds all three lists from items on every call; states other than planned, think and
     * cooked are counted and left out.
     */
    protected final void categorizeMealPlans() {

        plannedMealPlans = new ArrayList<>();
        thinkMealPlans = new ArrayList<>();
        cookedMealPlans = new ArrayList<>();

        // number of MealPlans in some other state
        int otherCount = 0;

        // items must be non-null; every caller assigns it just before this call.
        for (CBMealPlan mealPlan : items) {
            if  (CPBMealPlanState.PLANNED.equals(mealPlan.getStateAsEnum())) {
                plannedMealPlans.add(mealPlan);
            // MealPlans without a state count as think
            } else if (CPBMealPlanState.THINK.equals(mealPlan.getStateAsEnum()) ||
                    mealPlan.getState() == null) {
                thinkMealPlans.add(mealPlan);
            } else if (CPBMealPlanState.COOKED.equals(mealPlan.getStateAsEnum())) {
                cookedMealPlans.add(mealPlan);
            } else {
                otherCount++;
            }
        }

        // order plannedMeals by their date
        Collections.sort(plannedMealPlans, mealPlanComparator);

        Logger.info("AllMealPlanModel",
                              new StringBuilder().append("Got ").append(String.valueOf(plannedMealPlans.size())).append(" in planned, ").append(String.valueOf(thinkMealPlans.size())).append(" in think, ").append(String.valueOf(cookedMealPlans.size())).append(" in cooked, and ").append(String.valueOf(otherCount)).append(" in other states").toString());
    }

    /** Received when the data model server fetch finished correctly. */
    public final void onEventMainThread(MealPlansEvent event) {

        Logger.debug(this, "MealPlanListUpdatedEvent received");
        // From now on refresh reads the DB instead of fetching.
        dbLoadNeeded = true;
        fetchPending = false;

        // Take the list of meal plans from the event
        items = event.mealPlans;
        categorizeMealPlans();

        // Signal the mealPlanAdapter we have been updated
        notifyAdapterUpdated();
    }

    /** Received when there are no meal plans. */
    public final void onEventMainThread(BareEvent bareEvent) {

        Logger.debug(this, "MealPlanListEmptyEvent received");
        // An empty server answer still switches later refreshes to the DB.
        dbLoadNeeded = true;
        fetchPending = false;

        // Start with an empty list
        items = new ArrayList<>(0);
        categorizeMealPlans();

        // Signal the mealPlanAdapter we have been updated
        notifyAdapterUpdated();
    }

    /**
     * Refresh the model when the current MealPlan changes.
     */
    public final void onEventMainThread(MealPlanEvent event) {
        // Reads the DB once data has been loaded; before that it fetches, unless a fetch is
        // pending.
        Logger.debug("AllMealPlanModel", "received CurrentMealPlanChangeEvent, refresh model from DB");
        refresh();
    }

    /** Received when the data fetch fails for some reason. */
    @Override
    public final void onEventMainThread(ErrorEvent event) {

        // 1st job check
        if (null == currentJob) { return; }

        // 2nd job check
        if (currentJob.getJobId() != event.code) {
            // Failures of other jobs, including earlier ones replaced by currentJob, are ignored.
            return;
        }

        Logger.debug(this, "JobCompleteEvent received");

        if (event.isDetailUnset()) {
            // Events with no detail leave the flags unchanged.
            return;
        }

        Logger.info(this, "Fetch failed, reset flags");
        // Unlike the base handler, no DB reload here; clearing dbLoadNeeded makes the next refresh
        // retry the server, and the adapter redraws from the current lists.
        dbLoadNeeded = false;
        fetchPending = false;
        notifyAdapterUpdated();
    }
}
