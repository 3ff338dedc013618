/*
 * Robolectric tests that drive a signed-up household's meal through cooking, against the test
 * backend. Meals are made without the UI: meal runs the app's own create, summary-update and
 * state-transition jobs in turn. Each job is waited on through run, which matches the event-bus
 * events it posts by job id. The tests then open the real screens and confirm "Cooked" through
 * confirmCooked, checking the result on the screens and, with backendPlan, on the backend; the
 * cooking-map test instead reads the plan's row in the local database. devBuild and a forced time
 * zone change process-wide state, and restore puts the zone and debug mode back after each test.
 */
package com.dorvovan.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.widget.TextView;
import com.dorvovan.AppTestSupport;
import com.dorvovan.CBApplication;
import com.dorvovan.Config;
import com.dorvovan.EngineContext;
import com.dorvovan.android.R;
import com.dorvovan.bus.results.MealPlanEvent;
import com.dorvovan.event.ErrorEvent;
import com.dorvovan.jobs.CBBaseJob;
import com.dorvovan.jobs.MealPlanCreateJob;
import com.dorvovan.jobs.MealPlanGetJob;
import com.dorvovan.jobs.MealPlanStateTransitionJob;
import com.dorvovan.jobs.MealPlanUpdateSummaryJob;
import com.dorvovan.orm.CBMealPlan;
import com.dorvovan.orm.CBMealPlan.CookingState;
import com.dorvovan.orm.CBMealRecipe;
import com.dorvovan.orm.CBMealSuggestedDish;
import com.dorvovan.protobufs.CPBMealPlanState;
import com.dorvovan.ui.control.RecipeThumbnailsView;
import com.dorvovan.util.AppUtil;
import com.dorvovan.util.TimelineUtils;
import java.io.File;
import java.time.Duration;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Cook a planned meal and mark it cooked; the cooking map. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CookTest {
  /**
   * The default zone at construction, before any test changes it, so restore can put it back.
   */
  private final TimeZone zone = TimeZone.getDefault();

  /**
   * Collects the meal plan and error events a job posts while registered on the engine's event
   * bus. The lists are copy-on-write because the jobs run in the background, so events may be
   * added while the waiting loop iterates over them.
   */
  public static class Events {
    final List<MealPlanEvent> plans = new CopyOnWriteArrayList<>();
    final List<ErrorEvent> errors = new CopyOnWriteArrayList<>();
    public void onEvent(MealPlanEvent e) { plans.add(e); }
    /**
     * Errors without a detail are dropped, so only an error that carries one can fail a job in
     * run.
     */
    public void onEvent(ErrorEvent e) { if (!e.isDetailUnset()) errors.add(e); }
  }

  /** Runs one of the app's meal plan jobs and returns the plan it posts. */
  static CBMealPlan run(Events events, CBBaseJob job) throws Exception {
    CBApplication.getJobManager().addJobInBackground(job);
    // Each poll first looks for an error event with this job's id and throws from inside the wait
    // with its detail; otherwise it waits for a plan event with the same id.
    AppTestSupport.waitFor("job " + job, () -> {
      for (ErrorEvent e : events.errors) if (e.code == job.getJobId()) throw new AssertionError("job failed " + e.detail);
      for (MealPlanEvent e : events.plans) if (e.code == job.getJobId()) return true;
      return false;
    });
    // The wait has seen a matching plan event, so the plan it carries is returned; with several,
    // the first received wins.
    for (MealPlanEvent e : events.plans) if (e.code == job.getJobId()) return e.mealPlan;
    return null;
  }

  /** A meal as the think flow leaves it: created, a dish chosen, then PLANNED unless still in think. */
  static CBMealPlan meal(EngineContext engine, boolean planned) throws Exception {
    Events events = new Events();
    engine.eventBus.register(events);
    long household = engine.appData.getHouseholdId();
    CBMealPlan plan = CBMealPlan.newInstance(engine.database.getDaoSession());
    plan.setMealTimeCalender(Calendar.getInstance());   // the time step always saves one
    // Each job's posted plan replaces the local one and is the input of the next job, so the chain
    // goes on with what the backend returned.
    plan = run(events, new MealPlanCreateJob(engine, plan, household));
    CBMealRecipe dish = null;
    // Takes the first suggestion of the first dish group that has any; groups with empty
    // suggestion lists are skipped.
    for (CBMealSuggestedDish s : plan.getDishSuggestions()) {
      if (dish == null && !s.getSuggestions().isEmpty()) dish = s.getSuggestions().get(0);
    }
    plan.updateChosenDishes(engine.database.getDaoSession(), Collections.singletonList(dish));
    plan = run(events, new MealPlanUpdateSummaryJob(engine, plan, household, false, true));
    // With planned false the meal keeps the state the summary update leaves it in; the cooking-map
    // test uses this and asserts the main cook button stays disabled.
    if (planned) plan = run(events, new MealPlanStateTransitionJob(engine, household, plan, CPBMealPlanState.PLANNED));
    engine.eventBus.unregister(events);
    return plan;
  }

  /** The plan as the backend now holds it, read with the app's own GET job. */
  static CBMealPlan backendPlan(EngineContext engine, CBMealPlan plan) throws Exception {
    Events events = new Events();
    engine.eventBus.register(events);
    try {
      // The finally unregisters the collector even when run throws, so a failed read leaves no
      // listener on the bus.
      return run(events, new MealPlanGetJob(engine, engine.appData.getHouseholdId(), plan.getMealPlanId()));
    } finally {
      engine.eventBus.unregister(events);
    }
  }

  /** Opens the cook screen of the plan as the calendar card does, and confirms "Cooked". */
  static ActivityController<ThinkActivity> confirmCooked(Intent cook) throws Exception {
    ActivityController<ThinkActivity> controller = Robolectric.buildActivity(ThinkActivity.class, cook).setup();
    ThinkActivity think = controller.get();
    AppTestSupport.waitFor("cook screen", () -> think.findViewById(R.id.action_bar_right_button) != null);
    TextView cooked = think.findViewById(R.id.action_bar_right_button);
    assertEquals("Cooked", cooked.getText().toString());
    cooked.performClick();
    // ShadowDialog keeps the most recently shown dialog, which here is the confirmation the Cooked
    // button opened.
    AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
    assertEquals(think.getString(R.string.meal_calendar_cooked_meal_confirm_text),
        ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
    ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    // The controller is returned rather than the activity so callers can take the screen through
    // pause, stop and destroy.
    return controller;
  }

  /** The app as a dev build (config_flavor "dev") runs it. */
  static void devBuild() {
    Resources res = CBApplication.getInstance().getResources();
    // A Resources built on the app's own assets, metrics and configuration, answering "dev" for
    // config_flavor and passing every other id to the normal lookup.
    Config.setResources(new Resources(res.getAssets(), res.getDisplayMetrics(), res.getConfiguration()) {
      @Override public String getString(int id) {
        return id == R.string.config_flavor ? "dev" : super.getString(id);
      }
    });
  }

  @Test
  public void cookAPlannedMealAndMarkItCooked() throws Exception {
    AppTestSupport.startBackend();
    EngineContext engine = AppTestSupport.signUp("cook@example.com", "secret1");
    CBMealPlan planned = meal(engine, true);
    String dish = planned.getChosenDishes().get(0).getRecipe().getName();

    LaunchActivity main = Robolectric.buildActivity(LaunchActivity.class).setup().get();
    // The cook button is checked both for presence and for being enabled, since it can exist
    // before the planned meal makes it usable.
    AppTestSupport.waitFor("cook enabled", () -> main.findViewById(R.id.main_cook_button) != null
        && main.findViewById(R.id.main_cook_button).isEnabled());
    main.findViewById(R.id.main_cook_button).performClick();
    Intent next = shadowOf(main).getNextStartedActivity();
    assertEquals(CookCalendarActivity.class.getName(), next.getComponent().getClassName());

    CookCalendarActivity calendar = Robolectric.buildActivity(CookCalendarActivity.class, next).setup().get();
    RecyclerView list = calendar.findViewById(R.id.cook_calendar_list);
    AppTestSupport.waitFor("meal card", () -> list.getChildCount() > 0);
    assertTrue(AppTestSupport.visibleTexts(calendar).contains(dish));
    // The calendar starts the cook screen for a result, so that result is fed back by hand below.
    list.getChildAt(0).findViewById(R.id.meal_cal_row_card).performClick();
    ShadowActivity.IntentForResult cook = shadowOf(calendar).getNextStartedActivityForResult();
    assertEquals("cook", cook.intent.getStringExtra("extra_input_target_screen"));

    ActivityController<ThinkActivity> think = confirmCooked(cook.intent);
    assertTrue(AppTestSupport.visibleTexts(think.get()).contains(dish));
    // One dish was chosen, so the recipe tray holds one thumbnail.
    assertEquals(1, ((RecipeThumbnailsView) think.get().findViewById(R.id.cook_recipe_tray)).getCount());
    AppTestSupport.waitFor("cooked", () -> think.get().isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(think.get()).getResultCode());
    // The finished cook screen is taken through the rest of its lifecycle before the calendar
    // receives RESULT_OK, which makes the calendar finish.
    think.pause().stop().destroy();
    shadowOf(calendar).receiveResult(cook.intent, Activity.RESULT_OK, null);
    assertTrue(calendar.isFinishing());
    // The state is read back through a GET job, so it checks what the backend holds, not the local
    // copy.
    assertEquals(CPBMealPlanState.COOKED, backendPlan(engine, planned).getStateAsEnum());
  }

  /** Dev and staging builds offer to share the cooked meal, with the dish's picture. */
  @Test
  public void devBuildOffersToShareTheCookedMeal() throws Exception {
    AppTestSupport.startBackend();
    EngineContext engine = AppTestSupport.signUp("share@example.com", "secret1");
    CBMealPlan planned = meal(engine, true);
    // The dev flavor is set before the main screen is built, so the screens see it from their
    // start.
    devBuild();
    LaunchActivity main = Robolectric.buildActivity(LaunchActivity.class).setup().get();
    // Waits for the application's data listener to have loaded the planned meals before the cook
    // screen is opened by the plan's id.
    AppTestSupport.waitFor("main", () -> CBApplication.getInstance().dataListener != null
        && CBApplication.getInstance().dataListener.plannedMealPlans != null);

    // Opened straight from an intent with the same "cook" target the calendar card passes.
    ThinkActivity think = confirmCooked(ThinkActivity.createIntent(main, planned.getId(), "cook")).get();
    // After Cooked is confirmed, a second dialog, the share offer, becomes the latest one.
    AppTestSupport.waitFor("share offer", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
        && ShadowDialog.getLatestDialog().isShowing());
    AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
    assertEquals(think.getString(R.string.cook_share_msg),
        ((TextView) offer.findViewById(android.R.id.message)).getText().toString());
    offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    // Picasso's dispatcher batches its results with delayed messages: let the clock run.
    AppTestSupport.waitFor("share", () -> {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      return think.isFinishing();
    });
    Intent share = shadowOf(think).getNextStartedActivity();
    assertEquals(Intent.ACTION_SEND, share.getAction());
    assertEquals(think.getString(R.string.cook_share_body), share.getStringExtra(Intent.EXTRA_TEXT));
    assertEquals(CPBMealPlanState.COOKED, backendPlan(engine, planned).getStateAsEnum());
  }

  /** The cooking state, pause offset and meal time the plan's row in the app's database holds. */
  static String storedCooking(EngineContext engine, CBMealPlan plan) {
    // Reads the row straight from the local SQLite database by the plan's local id.
    try (Cursor c = engine.database.getDaoSession().getDatabase().rawQuery(
        "SELECT COOKING_STATE, PAUSE_OFFSET_SECONDS, MEAL_DATETIME_UTC FROM CBMEAL_PLAN WHERE _id = ?",
        new String[] {String.valueOf(plan.getId())})) {
      c.moveToFirst();
      // The cooking state column holds the enum's ordinal. The three values are joined by single
      // spaces, which waitForStored splits on.
      return CookingState.values()[c.getInt(0)] + " " + c.getInt(1) + " " + c.getString(2);
    }
  }

  /**
   * Waits until the row holds the state, the pause offset and the meal time the given seconds from
   * now (the stored time keeps whole minutes).
   */
  static void waitForStored(EngineContext engine, CBMealPlan plan, CookingState state, int pauseOffset, int eatIn)
      throws Exception {
    AppTestSupport.waitFor(state + " saved", () -> {
      // The row holds the state name, the pause offset in seconds and the meal time as a UTC
      // date-time string.
      String[] row = storedCooking(engine, plan).split(" ");
      long eat = AppUtil.parseUtcDateTime(row[2]).getTimeInMillis();
      long expected = System.currentTimeMillis() + eatIn * 1000L;
      // The pause offset may differ by under 120 seconds and the meal time by under 120000 ms, two
      // minutes, from now plus eatIn seconds, which also covers the whole-minute rounding. For
      // eatIn 1800, a time stored 40 seconds short of now plus 30 minutes passes.
      return row[0].equals(state.name()) && Math.abs(Integer.parseInt(row[1]) - pauseOffset) < 120
          && Math.abs(eat - expected) < 120000;
    });
  }

  /** The debug drawer's cooking map draws the meal and starts, pauses and resumes it. */
  @Test
  public void cookingMapStartsPausesAndResumesTheMeal() throws Exception {
    AppTestSupport.startBackend();
    EngineContext engine = AppTestSupport.signUp("map@example.com", "secret1");
    CBMealPlan meal = meal(engine, false);
    // The map counts seconds of the local day: cook at local noon, away from midnight.
    TimeZone.setDefault(new SimpleTimeZone((int) (43200000L - System.currentTimeMillis() % 86400000L), "noon"));
    // The value TimelineUtils computes from the chosen recipes, which the map's cooking duration
    // must equal.
    int duration = TimelineUtils.maxRecipeDuration(meal.getChosenDishes().toArray(TimelineUtils.EMPTY_RECIPES));
    devBuild();
    LaunchActivity main = Robolectric.buildActivity(LaunchActivity.class).setup().get();
    AppTestSupport.waitFor("main", () -> CBApplication.getInstance().dataListener != null
        && CBApplication.getInstance().dataListener.plannedMealPlans != null);
    assertFalse("cook needs a planned meal", main.findViewById(R.id.main_cook_button).isEnabled());
    main.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
    main.findViewById(R.id.nav_item_cookmap).performClick();
    // The drawer item's click queues an intent, which is taken off the queue and used to build
    // that screen.
    CookActivity cook = Robolectric.buildActivity(CookActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    TextView button = cook.findViewById(R.id.action_bar_right_button);
    AppTestSupport.waitFor("the meal on the map", () -> "Start".contentEquals(button.getText()));
    assertTrue(AppTestSupport.visibleTexts(cook).contains(cook.getString(R.string.cooking_start_detail)));
    CookingMapView map = cook.findViewById(R.id.cooking_map);
    assertEquals(duration, map.getCookingDuration());
    AppTestSupport.writePng(cook, new File("target/cooking-map.png"));

    button.performClick();
    assertEquals("Pause", button.getText().toString());
    assertEquals("Heat the oven to 425F.", map.getOverlayIns().instruction.getText());
    // Started: the row holds IN_PROGRESS, pause offset -1 and a meal time about duration seconds
    // ahead.
    waitForStored(engine, meal, CookingState.IN_PROGRESS, -1, duration);
    button.performClick();
    assertEquals("Resume", button.getText().toString());
    // Paused: the pause offset equals the duration and the meal time is still about duration
    // seconds ahead.
    waitForStored(engine, meal, CookingState.PAUSED, duration, duration);
    button.performClick();
    assertEquals("Pause", button.getText().toString());
    // Resumed: back to IN_PROGRESS with offset -1.
    waitForStored(engine, meal, CookingState.IN_PROGRESS, -1, duration);
  }

  @After
  public void restore() {
    // Both the default zone and debug mode are static settings that outlive a test, so they are
    // reset after each one.
    TimeZone.setDefault(zone);
    Config.setDebugMode(false);
  }
}
