package com.dorvovan.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import com.dorvovan.AppTestSupport;
import com.dorvovan.CBApplication;
import com.dorvovan.EngineContext;
import com.dorvovan.android.R;
import com.dorvovan.protobufs.CPBHouseholdIngredient;
import com.dorvovan.protobufs.CPBHouseholdInventoryRequest;
import com.dorvovan.protobufs.CPBShoppingListItem;
import com.dorvovan.util.CBNumberPicker;
import com.dorvovan.util.CBUnitPicker;
import com.dorvovan.util.TipTracker;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Issue 7: home-list setup, home list, item details and ingredient search. */
@RunWith(RobolectricTestRunner.class)
public class HomeListJobsTest {
  private EngineContext engine;

  @Before
  public void setUp() throws Exception {
    org.robolectric.shadows.ShadowLog.stream = System.out; // DEBUGLOG
    AppTestSupport.startBackend();
    engine = AppTestSupport.signUp("hana@example.com", "secret1");
  }

  @Test
  public void setupSelectsStaplesAndSubmitOpensMainInFirstTimeMode() throws Exception {
    // What the create-account screen sets before it shows the setup list.
    TipTracker tips = TipTracker.getInstance();
    tips.settings.inFirstTimeFlow = true;
    tips.settings.ftuStorageFlag = 0L;
    tips.settings.save();
    HomeListSetupActivity activity = Robolectric.buildActivity(HomeListSetupActivity.class).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    ListView list = activity.findViewById(android.R.id.list);
    View submit = activity.findViewById(R.id.homelist_setup_submit_button_container);
    assertTrue(AppTestSupport.visibleTexts(activity).contains("Chicken"));
    assertEquals(View.GONE, submit.getVisibility());

    tap(list, rowNamed(list, "Chicken"));        // tap selects
    swipe(list, rowNamed(list, "Fish"), true);   // swipe right selects
    assertEquals(View.VISIBLE, submit.getVisibility());
    activity.findViewById(R.id.homelist_setup_submit).performClick();

    AppTestSupport.waitFor("main screen", () -> activity.findViewById(R.id.inventory_button) != null);
    List<String> labels = new ArrayList<>();
    for (CPBHouseholdIngredient i : engine.protobufRestApi.getInventory(hh()).ingredients) labels.add(i.label);
    assertTrue(labels.toString(), labels.contains("ig_chicken") && labels.contains("ig_fish") && labels.contains("ig_garlic"));
    assertFalse(labels.contains("ig_salmon"));
    assertFalse(activity.findViewById(R.id.inventory_button).isEnabled());
    assertTrue(activity.findViewById(R.id.think_button).isEnabled());
  }

  @Test
  public void homeListMarksNeedEditsAddsAndSendsChangesOnLeave() throws Exception {
    seedInventory("ig_milk", "ig_eggs");
    LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
    AppTestSupport.waitFor("main screen", () -> launch.findViewById(R.id.inventory_button) != null);
    launch.findViewById(R.id.inventory_button).performClick();
    Intent next = shadowOf(launch).getNextStartedActivity();
    assertEquals(HomeListActivity.class.getName(), next.getComponent().getClassName());
    ActivityController<HomeListActivity> controller = Robolectric.buildActivity(HomeListActivity.class, next).setup();
    HomeListActivity home = controller.get();
    ListView list = home.findViewById(android.R.id.list);
    AppTestSupport.waitFor("inventory", () -> AppTestSupport.visibleTexts(home).containsAll(Arrays.asList("Milk", "Eggs")));

    home.findViewById(R.id.add_item_button).performClick();
    Intent searchIntent = shadowOf(home).getNextStartedActivityForResult().intent;
    Intent picked = pickInSearch(searchIntent, "butt", "Butter");
    shadowOf(home).receiveResult(searchIntent, Activity.RESULT_OK, picked);
    AppTestSupport.waitFor("butter added", () -> AppTestSupport.visibleTexts(home).contains("Butter"));

    tap(list, row(list, "Milk").findViewById(R.id.state));   // Milk is needed
    tap(list, rowNamed(list, "Eggs"));                      // opens the quantity editor
    View eggs = row(list, "Eggs");
    ((CBNumberPicker) eggs.findViewById(R.id.picker_number)).setValueAndNotifyListener(3);
    CBUnitPicker unit = eggs.findViewById(R.id.picker_unit);
    unit.setValueAndNotifyListener(Arrays.asList(unit.getUnits()).indexOf("whole"));

    controller.pause();
    AppTestSupport.waitFor("shopping list", () -> {
      for (CPBShoppingListItem i : engine.protobufRestApi.getShoppingList(hh()).shopping_list.items) {
        if ("ig_milk".equals(i.label)) return true;
      }
      return false;
    });
    AppTestSupport.waitFor("eggs edited", () -> {
      for (CPBHouseholdIngredient i : engine.protobufRestApi.getInventory(hh()).ingredients) {
        if ("ig_eggs".equals(i.label)) return i.amount == 3f && "whole".equals(i.measurement_unit);
      }
      return false;
    });
    assertTrue(inventoryLabels().contains("ig_butter"));
  }

  private void seedInventory(String... labels) {
    List<CPBHouseholdIngredient> items = new ArrayList<>();
    for (String l : labels) items.add(new CPBHouseholdIngredient.Builder().label(l).build());
    engine.protobufRestApi.updateInventory(hh(), new CPBHouseholdInventoryRequest.Builder().ingredients(items).build());
  }

  private List<String> inventoryLabels() {
    List<String> labels = new ArrayList<>();
    for (CPBHouseholdIngredient i : engine.protobufRestApi.getInventory(hh()).ingredients) labels.add(i.label);
    return labels;
  }

  /** Runs the search screen from its intent: types the text, taps the named hit, returns its result. */
  static Intent pickInSearch(Intent intent, String text, String name) throws Exception {
    SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
    ((EditText) search.findViewById(R.id.text_entry)).setText(text);
    ListView hits = search.findViewById(android.R.id.list);
    AppTestSupport.waitFor("search hits", () -> AppTestSupport.visibleTexts(search).contains(name));
    tap(hits, rowNamed(hits, name));
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    assertTrue(search.isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
    return shadowOf(search).getResultIntent();
  }

  private String hh() {
    return String.valueOf(engine.appData.getHouseholdId());
  }

  /** The name view of the list row that reads the text. */
  static View rowNamed(ListView list, String name) {
    return row(list, name).findViewById(R.id.name);
  }

  static View row(ListView list, String name) {
    for (int i = 0; i < list.getChildCount(); i++) {
      TextView t = list.getChildAt(i).findViewById(R.id.name);
      if (t != null && name.contentEquals(t.getText())) return list.getChildAt(i);
    }
    throw new AssertionError("no row " + name);
  }

  static void tap(ListView list, View target) {
    int[] at = new int[2];
    target.getLocationOnScreen(at);
    float x = at[0] + target.getWidth() / 2f, y = at[1] + target.getHeight() / 2f;
    touch(list, MotionEvent.ACTION_DOWN, x, y);
    touch(list, MotionEvent.ACTION_UP, x, y);
    shadowOf(Looper.getMainLooper()).idle();
  }

  static void swipe(ListView list, View target, boolean right) {
    int[] at = new int[2];
    target.getLocationOnScreen(at);
    float w = list.getWidth(), y = at[1] + target.getHeight() / 2f;
    float from = right ? w * 0.1f : w * 0.9f, to = right ? w * 0.9f : w * 0.1f;
    touch(list, MotionEvent.ACTION_DOWN, from, y);
    for (int k = 1; k <= 4; k++) touch(list, MotionEvent.ACTION_MOVE, from + (to - from) * k / 4, y);
    touch(list, MotionEvent.ACTION_UP, to, y);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
  }

  private static void touch(ListView list, int action, float x, float y) {
    long now = SystemClock.uptimeMillis();
    MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
    list.dispatchTouchEvent(e);
    e.recycle();
  }
}
