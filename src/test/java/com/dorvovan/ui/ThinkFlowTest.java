/*
 * Exercises the meal calendar, the step-by-step think flow and dish details end to end in
 * Robolectric against a backend started before each test. Plans are seeded with the app's own
 * create, summary and state transition jobs. Screens are opened from the main screen or straight
 * at a step by key through ThinkActivity.createIntent. Results are checked by reading the plan and
 * the shopping list back with the app's get jobs. Events keeps every ErrorEvent and MealPlanEvent
 * so run and backendPlan can find a job's outcome by its id. Scroll tracking is checked from the
 * event list kept on the Localytics class.
 */
package com.dorvovan.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;
import com.dorvovan.AppTestSupport;
import com.dorvovan.CBApplication;
import com.dorvovan.EngineContext;
import com.dorvovan.android.R;
import com.dorvovan.bus.results.MealPlanEvent;
import com.dorvovan.event.ErrorEvent;
import com.dorvovan.jobs.CBBaseJob;
import com.dorvovan.jobs.MealPlanCreateJob;
import com.dorvovan.jobs.MealPlanGetJob;
import com.dorvovan.jobs.MealPlanStateTransitionJob;
import com.dorvovan.jobs.MealPlanUpdateSummaryJob;
import com.dorvovan.jobs.ShoppingListGetJob;
import com.dorvovan.orm.CBMealPlan;
import com.dorvovan.orm.CBMealRecipe;
import com.dorvovan.orm.CBShoppingListItem;
import com.dorvovan.protobufs.CPBMealPlanState;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import it.sephiroth.android.library.widget.HListView;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The meal calendar, the think flow and dish details against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class ThinkFlowTest {
  /** Every job result the app posts, so a test can wait for the job it started. */
  public static class Events {
    /**
     * Copy-on-write so lookups during waitFor can iterate while new events are appended.
     */
    final List<Object> seen = new CopyOnWriteArrayList<>();
    public void onEvent(ErrorEvent e) { seen.add(e); }
    public void onEvent(MealPlanEvent e) { seen.add(e); }

    <T> T find(Class<T> type, int code) {
      for (Object e : seen) {
        if (type.isInstance(e) && ((com.dorvovan.event.StatusEvent) e).code == code) return type.cast(e);
      }
      return null;
    }
  }

  private final Events events = new Events();
  private EngineContext engine;
  private long household;

  @Before
  public void setUp() throws Exception {
    AppTestSupport.startBackend();
    engine = AppTestSupport.signUp("cook@example.com", "secret1");
    household = engine.appData.getHouseholdId();
    engine.eventBus.register(events);
  }

  // ---------------------------------------------------------------- jobs

  /** The calendar lists the backend's plans; delete and cooked ask first; new meal opens the journey. */
  @Test
  public void calendarDeletesAndCooksPlansAndStartsANewMeal() throws Exception {
    // The test expects row 0 to be the plan one day ahead, since the delete check below targets
    // first.
    CBMealPlan first = plannedPlan(1), second = plannedPlan(2);
    MealCalendarActivity calendar = openCalendar();
    assertEquals(2, mealRows(calendar).size());

    mealRows(calendar).get(0).findViewById(R.id.meal_cal_row_delete).performClick();
    confirm("Delete meal?");
    AppTestSupport.waitFor("delete", () -> mealRows(calendar).size() == 1);
    // A get job for the deleted plan must end with a detailed error, so backendError returns
    // non-null.
    assertNotNull(backendError(new MealPlanGetJob(engine, household, first.getMealPlanId())));

    mealRows(calendar).get(0).findViewById(R.id.meal_cal_row_cooked_it).performClick();
    confirm("Cooked?");
    AppTestSupport.waitFor("cooked", () -> mealRows(calendar).isEmpty());
    assertEquals(CPBMealPlanState.COOKED, backendPlan(second).getStateAsEnum());

    // With no planned rows left, this row starts a new meal; a THINK plan is created and
    // ThinkActivity opens at the journey step with the plan's local id.
    calendar.findViewById(R.id.meal_cal_row_content).performClick();
    AppTestSupport.waitFor("think screen", () -> shadowOf(calendar).peekNextStartedActivity() != null);
    Intent think = shadowOf(calendar).getNextStartedActivity();
    assertEquals(ThinkActivity.class.getName(), think.getComponent().getClassName());
    assertEquals("journey", think.getStringExtra("extra_input_target_screen"));
    CBMealPlan created = engine.database.getDaoSession().getCBMealPlanDao().load(think.getLongExtra("extra_meal_plan_local_db_id", -1));
    assertEquals(CPBMealPlanState.THINK, backendPlan(created).getStateAsEnum());
  }

  /** A new meal goes through every step of the think flow to PLANNED. */
  @Test
  public void newMealGoesThroughEveryStepToPlanned() throws Exception {
    MealCalendarActivity calendar = openCalendar();
    calendar.findViewById(R.id.meal_cal_row_content).performClick();
    AppTestSupport.waitFor("think screen", () -> shadowOf(calendar).peekNextStartedActivity() != null);
    ThinkActivity think = Robolectric.buildActivity(ThinkActivity.class, shadowOf(calendar).getNextStartedActivity()).setup().get();

    // Each step's view is awaited before it is used, because steps replace one another after next.
    AppTestSupport.waitFor("who", () -> think.findViewById(R.id.guest_count_picker) != null);
    ((NumberPicker) think.findViewById(R.id.guest_count_picker)).setValue(2);
    next(think);
    AppTestSupport.waitFor("when", () -> think.findViewById(R.id.time_list) != null);
    Calendar later = Calendar.getInstance();   // later today (tomorrow only after 22:00)
    later.add(Calendar.HOUR_OF_DAY, 2);
    // The time picker has no id here, so it is found as the first view of its type in the window.
    com.dorvovan.util.TimePickerView timePicker = findView(think.getWindow().getDecorView(), com.dorvovan.util.TimePickerView.class);
    timePicker.setCurrentHour(later.get(Calendar.HOUR_OF_DAY));
    timePicker.setCurrentMinute(later.get(Calendar.MINUTE));
    next(think);
    AppTestSupport.waitFor("mood", () -> ((ViewGroup) think.findViewById(R.id.moods_list)).getChildCount() > 1);
    tap(think, ((ViewGroup) think.findViewById(R.id.moods_list)).getChildAt(2)); // spicy
    next(think);
    AppTestSupport.waitFor("use", () -> think.findViewById(R.id.use_list) != null);
    think.findViewById(R.id.add_item_button).performClick();
    Intent search = shadowOf(think).getNextStartedActivityForResult().intent;
    shadowOf(think).receiveResult(search, Activity.RESULT_OK, HomeListJobsTest.pickInSearch(search, "chick", "Chicken"));
    AppTestSupport.waitFor("chicken to use", () -> AppTestSupport.visibleTexts(think).contains("Chicken"));
    assertTrue(AppTestSupport.visibleTexts(think).contains("Get recipes"));
    int bars = 0; // the step inside the journey shows no action bar of its own
    for (View bar : allWithId(think.getWindow().getDecorView(), R.id.action_bar)) if (bar.isShown()) bars++;
    assertEquals(1, bars);
    next(think);

    // Once dish selection shows, the backend already holds diners, mood, ingredient and time,
    // which are checked before any dish is chosen.
    AppTestSupport.waitFor("dishes", () -> think.findViewById(R.id.list0) != null);
    CBMealPlan plan = think.getMealPlan();
    CBMealPlan stored = backendPlan(plan);
    assertEquals(2, stored.getDinerCount());
    assertEquals(Collections.singletonList("spicy"), stored.getMoodList());
    assertEquals(Collections.singletonList("ig_chicken"), stored.getRequestedIngredientsList());
    Calendar meal = stored.getMealTimeCalendar(later.getTimeZone());
    assertEquals(later.get(Calendar.DAY_OF_YEAR), meal.get(Calendar.DAY_OF_YEAR));
    // Compared as minutes of the day; e.g. 20:15 gives 20*60+15 = 1215 on both sides.
    assertEquals(later.get(Calendar.HOUR_OF_DAY) * 60 + later.get(Calendar.MINUTE),
        meal.get(Calendar.HOUR_OF_DAY) * 60 + meal.get(Calendar.MINUTE));
    View curry = item(think, R.id.list0, 0); // fresh suggestions: the spicy mains with chicken come first
    assertEquals("Chicken Tikka Curry", ((TextView) curry.findViewById(R.id.name)).getText().toString());
    curry.findViewById(R.id.state).performClick();
    next(think);

    AppTestSupport.waitFor("summary", () -> think.findViewById(R.id.meal_summary_have_need) != null);
    List<String> summary = AppTestSupport.visibleTexts(think);
    assertTrue(summary.toString(), summary.contains("2 servings") && summary.contains("Chicken Tikka Curry"));
    think.findViewById(R.id.meal_summary_have_need).performClick();
    AppTestSupport.waitFor("have/need", () -> ((ViewGroup) think.findViewById(R.id.ingredients_list)).getChildCount() > 1);
    for (View row : children(think.findViewById(R.id.ingredients_list))) {
      View name = row.findViewById(R.id.name);
      // Tapping the coconut milk row marks it as at home, which keeps it off the shopping list
      // checked at the end.
      if (name != null && ((TextView) name).getText().toString().endsWith("Coconut Milk")) {
        tap(think, row); // already at home
        break;
      }
    }
    // Back leaves have/need for the summary, where next plans the meal.
    think.onBackPressed();
    AppTestSupport.waitFor("summary again", () -> think.findViewById(R.id.meal_summary_have_need) != null);
    next(think);
    // Planning finishes the activity with RESULT_OK and moves the plan to PLANNED on the backend.
    AppTestSupport.waitFor("planned", think::isFinishing);
    assertEquals(Activity.RESULT_OK, shadowOf(think).getResultCode());

    assertEquals(CPBMealPlanState.PLANNED, backendPlan(plan).getStateAsEnum());
    List<String> shopping = new ArrayList<>();
    for (CBShoppingListItem item : backendShoppingList()) shopping.add(item.getLabel());
    // The chosen dish's missing ingredients were sent to the shopping list.
    assertTrue(shopping.toString(), shopping.contains("ig_chicken_thighs") && shopping.contains("ig_curry_powder"));
    assertFalse(shopping.toString(), shopping.contains("ig_coconut_milk"));
  }

  /** Dish details show the recipe from the backend; add returns the chosen dish. */
  @Test
  public void dishDetailsShowRecipeAndAddTheDish() throws Exception {
    ThinkActivity think = openStep(thinkPlan(), "dish_selection");
    AppTestSupport.waitFor("dishes", () -> ((HListView) think.findViewById(R.id.list0)).getCount() > 0);
    item(think, R.id.list0, 0).performClick();
    Intent intent = shadowOf(think).getNextStartedActivityForResult().intent;
    assertEquals(DishDetailsActivity.class.getName(), intent.getComponent().getClassName());

    DishDetailsActivity details = Robolectric.buildActivity(DishDetailsActivity.class, intent).setup().get();
    AppTestSupport.waitFor("recipe", () -> AppTestSupport.visibleTexts(details).contains("Heat the oven to 425F."));
    List<String> texts = AppTestSupport.visibleTexts(details);
    assertTrue(texts.toString(), texts.contains("Lemon Garlic Roast Chicken") && texts.contains("Chicken")
        && texts.contains("Heat the oven to 425F."));
    android.widget.ScrollView page = details.findViewById(R.id.dish_details_scrollview);
    // Twelve small scrollTo steps from 10 to 120 are made so the page's scroll tracking reports
    // one scroll.
    for (int y = 10; y <= 120; y += 10) page.scrollTo(0, y); // twelve steps of 10 one way are a scroll
    // The last scroll string doubles as the failure message.
    assertTrue(lastScroll(), String.valueOf(lastScroll()).startsWith("Think:Dish Detail / Dish Detail Page / "));
    details.findViewById(R.id.action_bar_right_button).performClick();
    assertTrue(details.isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(details).getResultCode());

    shadowOf(think).receiveResult(intent, Activity.RESULT_OK, shadowOf(details).getResultIntent());
    // The right button shows once a dish is chosen; before that dishSelectionRules expects it
    // GONE.
    AppTestSupport.waitFor("chosen", () -> think.findViewById(R.id.action_bar_right_button).getVisibility() == View.VISIBLE);
    assertEquals(1, think.getMealPlan().getChosenDishes().size());
  }

  // ---------------------------------------------------------------- checks

  /** At 10 planned meals the calendar is full: the message shows and the new-meal row is gone. */
  @Test
  public void calendarIsFullAtTenPlannedMeals() throws Exception {
    for (int day = 1; day <= 10; day++) plannedPlan(day);
    MealCalendarActivity calendar = openCalendar(false);
    // openCalendar(false) does not wait for a new-meal row, so the ten plans are awaited on the
    // data listener instead.
    AppTestSupport.waitFor("ten meals", () -> CBApplication.getInstance().dataListener.plannedMealPlans.size() == 10);
    assertTrue(AppTestSupport.visibleTexts(calendar).contains("Your calendar is full"));
    assertNull(calendar.findViewById(R.id.meal_cal_row_content));
  }

  /** The steps open by key; diners stay within 1..12 and a time already past moves to tomorrow. */
  @Test
  public void stepsOpenByKeyAndKeepDinersAndTimeInRange() throws Exception {
    CBMealPlan plan = thinkPlan();
    ThinkActivity diners = openStep(plan, "diners");
    NumberPicker picker = diners.findViewById(R.id.guest_count_picker);
    // The picker clamps out-of-range values: 13 becomes 12 and 0 becomes 1.
    picker.setValue(13);
    assertEquals(12, picker.getValue());
    picker.setValue(0);
    assertEquals(1, picker.getValue());
    diners.onBackPressed();
    // Leaving with back keeps 1 diner on the plan.
    assertEquals(1, plan.getDinerCount());

    ThinkActivity time = openStep(plan, "time");
    com.dorvovan.util.TimePickerView timePicker = findView(time.getWindow().getDecorView(), com.dorvovan.util.TimePickerView.class);
    Calendar now = Calendar.getInstance();
    // A time two minutes before now must be moved to the next day with the same minute, so the
    // meal time ends up after now.
    Calendar past = (Calendar) now.clone();
    past.add(Calendar.MINUTE, -2);
    timePicker.setCurrentHour(past.get(Calendar.HOUR_OF_DAY));
    timePicker.setCurrentMinute(past.get(Calendar.MINUTE));
    Calendar meal = plan.getMealTimeCalendar(now.getTimeZone());
    assertTrue(meal.after(now));
    assertEquals(past.get(Calendar.MINUTE), meal.get(Calendar.MINUTE));

    android.widget.ListView moods = openStep(plan, "mood").findViewById(R.id.moods_list);
    AppTestSupport.waitFor("moods", () -> moods.getChildCount() > 1);
    moods.setSelection(4); // a scroll toward the list's end is reported with its screen and list
    AppTestSupport.waitFor("scroll", () -> "Think:Mood / Mood List Item / down".equals(lastScroll()));
    // Each remaining key opens its own fragment, seen through a view only that step has.
    assertTrue(openStep(plan, "use_item").findViewById(R.id.use_list) != null);
    assertTrue(openStep(plan, "journey").findViewById(R.id.journey_bar) != null);
    assertTrue(openStep(plan, "have_need").findViewById(R.id.ingredients_list) != null);
  }

  /** Late in the evening the default time, an hour from now, falls on the next day. */
  @Test
  public void theDefaultTimeLateInTheEveningIsTomorrow() throws Exception {
    // The default zone is saved and restored in finally so later tests run in the real zone.
    TimeZone zone = TimeZone.getDefault();
    // The numbers are 23:30 (84600000 ms), a day, 36 hours and 12 hours. The offset makes UTC now
    // plus offset fall at 23:30. The 36 hours keep the sum positive before the modulo, and
    // subtracting 12 hours keeps the offset between -12 and +12 hours. E.g. UTC 10:00:
    // 23:30-10:00+36:00 = 49:30, which is 1:30 modulo a day; minus 12 hours gives -10:30, and
    // 10:00-10:30 is 23:30.
    long offset = (84600000L - System.currentTimeMillis() % 86400000L + 129600000L) % 86400000L - 43200000L;
    TimeZone.setDefault(new SimpleTimeZone((int) offset, "late")); // the local time is 23:30
    try {
      CBMealPlan plan = thinkPlan();
      openStep(plan, "time");
      assertTrue(plan.getMealTimeCalendar(TimeZone.getDefault()).after(Calendar.getInstance()));
    } finally {
      TimeZone.setDefault(zone);
    }
  }

  /** Dish selection: next needs a dish, at most 5 dishes, more suggestions near a list's end, stale version. */
  @Test
  public void dishSelectionRules() throws Exception {
    ThinkActivity think = openStep(thinkPlan(), "dish_selection");
    AppTestSupport.waitFor("dishes", () -> ((HListView) think.findViewById(R.id.list0)).getCount() > 0);
    // Next stays hidden until a dish is chosen.
    assertEquals(View.GONE, think.findViewById(R.id.action_bar_right_button).getVisibility());

    int[] lists = {R.id.list0, R.id.list1, R.id.list2, R.id.list3, R.id.list4, R.id.list5};
    // One dish is picked in each of the six lists, but the plan keeps only 5, and the max message
    // shows.
    for (int list : lists) item(think, list, 0).findViewById(R.id.state).performClick();
    assertEquals(5, think.getMealPlan().getChosenDishes().size());
    assertEquals(View.VISIBLE, think.findViewById(R.id.selected_recipe_max_text).getVisibility());
    assertEquals(View.VISIBLE, think.findViewById(R.id.action_bar_right_button).getVisibility());

    HListView mains = think.findViewById(R.id.list0);
    int before = mains.getAdapter().getCount();
    assertEquals(11, before); // a page of 10 and the load-more row
    // Scrolls 400 px at a time, up to 30 times, stopping as soon as the adapter count changes
    // after the second page is requested.
    for (int i = 0; i < 30 && mains.getAdapter().getCount() == before; i++) {
      mains.scrollBy(400, 0); // towards the end of the list
      AppTestSupport.waitFor("scroll", () -> true);
    }
    AppTestSupport.waitFor("more mains", () -> mains.getAdapter().getCount() > before);
    // The second load leaves 14 after one is subtracted from the adapter's recipe count.
    assertEquals(14, ((com.dorvovan.adapter.MealRecipeListAdapter) mains.getAdapter()).recipes.size() - 1);

    // An older local version makes next report a conflict; confirming the "Meal changed" dialog
    // finishes the activity.
    think.getMealPlan().setVersion(think.getMealPlan().getVersion() - 1); // changed elsewhere meanwhile
    next(think);
    AppTestSupport.waitFor("version dialog", () -> ShadowDialog.getLatestDialog() != null && dialogTitle().equals("Meal changed"));
    confirm("Meal changed");
    AppTestSupport.waitFor("finish", think::isFinishing);
  }

  // ---------------------------------------------------------------- helpers

  private MealCalendarActivity openCalendar() throws Exception {
    return openCalendar(true);
  }

  /** Main → think button → the meal calendar, once the main screen has its models. */
  private MealCalendarActivity openCalendar(boolean newMealRow) throws Exception {
    Activity main = openMain();
    main.findViewById(R.id.think_button).performClick();
    Intent next = shadowOf(main).getNextStartedActivity();
    MealCalendarActivity calendar = Robolectric.buildActivity(MealCalendarActivity.class, next).setup().get();
    AppTestSupport.waitFor("calendar", () -> !newMealRow || calendar.findViewById(R.id.meal_cal_row_content) != null);
    return calendar;
  }

  private Activity openMain() throws Exception {
    LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
    // The main screen counts as ready once the think button exists, the data listener has stopped
    // loading and the mood cache is non-empty.
    AppTestSupport.waitFor("main screen", () -> launch.findViewById(R.id.think_button) != null
        && CBApplication.getInstance().dataListener != null && !CBApplication.getInstance().dataListener.isLoading()
        && CBApplication.getInstance().moodCache != null && CBApplication.getInstance().moodCache.size() > 0);
    return launch;
  }

  private ThinkActivity openStep(CBMealPlan plan, String key) throws Exception {
    // Opening main once fills the mood cache that the step screens read; later calls skip it.
    if (CBApplication.getInstance().moodCache == null) openMain();
    ThinkActivity think = Robolectric.buildActivity(ThinkActivity.class,
        ThinkActivity.createIntent(RuntimeEnvironment.getApplication(), plan.getId(), key)).setup().get();
    // The step is ready once the fragment container holds a fragment.
    AppTestSupport.waitFor(key, () -> think.getSupportFragmentManager().findFragmentById(R.id.fragment_container) != null);
    return think;
  }

  /** Screen, list or page and direction of the last scroll the trackers got, as Localytics keeps it. */
  private static String lastScroll() {
    // Keeps overwriting, so the result is the last scroll event, or null when none has been
    // logged; the list is locked while it is read.
    String last = null;
    synchronized (com.localytics.android.Localytics.events) {
      for (com.localytics.android.Localytics.Event e : com.localytics.android.Localytics.events) {
        if ("scroll".equals(e.name)) last = e.attributes.get("ScreenName") + " / " + e.attributes.get("Target") + " / " + e.attributes.get("scroll direction");
      }
    }
    return last;
  }

  private static View item(Activity activity, int list, int position) {
    // The position counts children inside the HListView's first child view, not adapter positions.
    return ((ViewGroup) ((HListView) activity.findViewById(list)).getChildAt(0)).getChildAt(position);
  }

  private static List<View> mealRows(Activity calendar) {
    List<View> rows = new ArrayList<>();
    for (View row : children(calendar.findViewById(R.id.meal_calendar_list))) {
      // Only children holding a meal card are meal rows, which leaves out the new-meal row and the
      // full message.
      if (row.findViewById(R.id.meal_cal_row_card) != null) rows.add(row);
    }
    return rows;
  }

  private static List<View> children(View group) {
    List<View> list = new ArrayList<>();
    for (int i = 0; i < ((ViewGroup) group).getChildCount(); i++) list.add(((ViewGroup) group).getChildAt(i));
    return list;
  }

  private static <T> T findView(View view, Class<T> type) {
    // Depth-first search that returns the first match in child order, or null.
    if (type.isInstance(view)) return type.cast(view);
    if (view instanceof ViewGroup) {
      for (View child : children(view)) {
        T found = findView(child, type);
        if (found != null) return found;
      }
    }
    return null;
  }

  private static void next(Activity activity) throws Exception {
    // Several right buttons can exist in nested layouts, so only the first one shown is clicked.
    for (View button : allWithId(activity.getWindow().getDecorView(), R.id.action_bar_right_button)) {
      if (button.isShown()) {
        button.performClick();
        break;
      }
    }
    AppTestSupport.waitFor("next", () -> true);
  }

  private static List<View> allWithId(View view, int id) {
    List<View> found = new ArrayList<>();
    // The root itself is included when its id matches.
    if (view.getId() == id) found.add(view);
    if (view instanceof ViewGroup) for (View child : children(view)) found.addAll(allWithId(child, id));
    return found;
  }

  /** A finger tap on the middle of a list row (the swipe lists take touches, not clicks). */
  private static void tap(Activity activity, View row) throws Exception {
    int[] at = new int[2];
    row.getLocationOnScreen(at);
    float x = at[0] + row.getWidth() / 2f, y = at[1] + row.getHeight() / 2f;
    long t = SystemClock.uptimeMillis();
    // Sent to the activity as a down and an up 50 ms apart with no move, so the swipe lists treat
    // it as a tap.
    activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
    activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    AppTestSupport.waitFor("tap", () -> true);
  }

  private static void confirm(String title) throws Exception {
    // The latest dialog must have this title before its positive button is pressed.
    assertEquals(title, dialogTitle());
    ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
  }

  private static String dialogTitle() {
    // Callers need a dialog to have been shown; a dialog without a title view gives "".
    android.app.Dialog dialog = ShadowDialog.getLatestDialog();
    View title = dialog.findViewById(R.id.alertTitle);
    return title == null ? "" : String.valueOf(((TextView) title).getText());
  }

  /** Runs one of the app's jobs and waits for its outcome (an ErrorEvent, with no detail on success). */
  private ErrorEvent run(CBBaseJob job) throws Exception {
    CBApplication.getJobManager().addJobInBackground(job);
    // Waits for the ErrorEvent whose code is the job id, whether the job succeeded or not.
    AppTestSupport.waitFor(job.getClass().getSimpleName(), () -> events.find(ErrorEvent.class, job.getJobId()) != null);
    return events.find(ErrorEvent.class, job.getJobId());
  }

  private ErrorEvent backendError(CBBaseJob job) throws Exception {
    ErrorEvent outcome = run(job);
    // Null means success; otherwise the detailed error event is returned.
    return outcome.isDetailUnset() ? null : outcome;
  }

  /** The plan as the backend now holds it, read with the app's own GET job. */
  private CBMealPlan backendPlan(CBMealPlan plan) throws Exception {
    MealPlanGetJob job = new MealPlanGetJob(engine, household, plan.getMealPlanId());
    // The get job must succeed; its MealPlanEvent carries the plan as the backend returned it.
    assertNull(backendError(job));
    AppTestSupport.waitFor("plan", () -> events.find(MealPlanEvent.class, job.getJobId()) != null);
    return events.find(MealPlanEvent.class, job.getJobId()).mealPlan;
  }

  private List<CBShoppingListItem> backendShoppingList() throws Exception {
    ShoppingListGetJob job = new ShoppingListGetJob(engine, household);
    assertNull(backendError(job));
    // The whole local shopping list table is returned after the get job has finished.
    return engine.database.getDaoSession().getCBShoppingListItemDao().loadAll();
  }

  /** A new THINK plan on the backend, made with the app's create job as the calendar does. */
  private CBMealPlan thinkPlan() throws Exception {
    CBMealPlan plan = CBMealPlan.newInstance(engine.database.getDaoSession());
    // The create job must succeed before the plan is handed to tests.
    assertNull(backendError(new MealPlanCreateJob(engine, plan, household)));
    return plan;
  }

  /** A PLANNED plan with one dish, the given number of days ahead, made with the app's own jobs. */
  private CBMealPlan plannedPlan(int days) throws Exception {
    CBMealPlan plan = CBMealPlan.newInstance(engine.database.getDaoSession());
    Calendar time = Calendar.getInstance();
    time.add(Calendar.DAY_OF_YEAR, days);
    // The meal time is set to the given number of days from now before the create job sends the
    // plan.
    plan.setMealTimeCalender(time);
    assertNull(backendError(new MealPlanCreateJob(engine, plan, household)));
    // Suggestions are read only after the create job has finished; the dish is the first
    // suggestion of the second group.
    CBMealRecipe dish = plan.getDishSuggestions().get(1).getSuggestions().get(0);
    plan.updateChosenDishes(engine.database.getDaoSession(), Collections.singletonList(dish));
    // The summary update sends the chosen dish, and the transition then moves the plan to PLANNED
    // on the backend.
    assertNull(backendError(new MealPlanUpdateSummaryJob(engine, plan, household, false, true)));
    assertNull(backendError(new MealPlanStateTransitionJob(engine, household, plan, CPBMealPlanState.PLANNED)));
    return plan;
  }
}
