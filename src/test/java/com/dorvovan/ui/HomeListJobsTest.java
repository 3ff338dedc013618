/*
 * Robolectric tests of the home-list screens and the ingredient search, run against the test
 * backend with a fresh signed-up household per test. setUp starts the backend and signs up.
 * seedInventory writes inventory straight through the REST client, and inventoryLabels and
 * shoppingLabels read the backend the same way for the checks. Screens are built with Robolectric
 * and driven by static helpers: tap and swipe send touch events through the window, row and
 * rowNamed find on-screen list rows by their name text, and pickInSearch runs the search screen to
 * its result. Most checks poll with waitFor because the app's jobs run in the background.
 */
package com.dorvovan.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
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
import com.dorvovan.orm.CBHouseholdIngredient;
import com.dorvovan.orm.CBShoppingListItem;
import com.dorvovan.protobufs.CPBHouseholdIngredient;
import com.dorvovan.protobufs.CPBHouseholdInventoryRequest;
import com.dorvovan.protobufs.CPBShoppingListItem;
import com.dorvovan.util.CBNumberPicker;
import com.dorvovan.util.CBUnitPicker;
import com.dorvovan.util.TipTracker;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Home-list setup, home list, item details and ingredient search. */
@RunWith(RobolectricTestRunner.class)
public class HomeListJobsTest {
  /**
   * The signed-up user's engine, whose REST client and household id the checks use.
   */
  private EngineContext engine;

  @Before
  public void setUp() throws Exception {
    AppTestSupport.startBackend();
    // Each test gets its own backend start and a new account with the same address.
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
    assertEquals(View.GONE, submit.getVisibility());   // staples are preselected, but the end is not seen yet
    // Scrolling to the last row is what shows the submit bar; the list is then scrolled back so
    // the Chicken and Fish rows are laid out again, since row only searches rows on screen.
    list.setSelection(list.getCount() - 1);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(View.VISIBLE, submit.getVisibility());
    list.setSelection(0);
    shadowOf(Looper.getMainLooper()).idle();

    tap(rowNamed(list, "Chicken"));                     // tap selects
    swipe(list, rowNamed(list, "Fish"));                // swipe right selects
    activity.findViewById(R.id.homelist_setup_submit).performClick();

    AppTestSupport.waitFor("main screen", () -> activity.findViewById(R.id.inventory_button) != null);
    List<String> labels = inventoryLabels();
    // Garlic was never touched, so it must come from the preselected staples; salmon, also
    // untouched, must not be among them.
    assertTrue(labels.toString(), labels.containsAll(Arrays.asList("ig_chicken", "ig_fish", "ig_garlic")));
    assertFalse(labels.contains("ig_salmon"));
    // In first-time mode the main screen keeps the inventory button disabled and the think button
    // enabled.
    assertFalse(activity.findViewById(R.id.inventory_button).isEnabled());
    assertTrue(activity.findViewById(R.id.think_button).isEnabled());
  }

  @Test
  public void homeListMarksNeedEditsAddsAndSendsChangesOnLeave() throws Exception {
    // Milk and Eggs are put on the backend before any screen is built, so the home list loads
    // them.
    seedInventory("ig_milk", "ig_eggs");
    Activity launch = mainScreen();
    launch.findViewById(R.id.inventory_button).performClick();
    Intent next = shadowOf(launch).getNextStartedActivity();
    assertEquals(HomeListActivity.class.getName(), next.getComponent().getClassName());
    ActivityController<HomeListActivity> controller = Robolectric.buildActivity(HomeListActivity.class, next).setup();
    HomeListActivity home = controller.get();
    ListView list = home.findViewById(android.R.id.list);
    AppTestSupport.waitFor("inventory", () -> AppTestSupport.visibleTexts(home).containsAll(Arrays.asList("Milk", "Eggs")));

    home.findViewById(R.id.add_item_button).performClick();
    // The add button starts search for a result; pickInSearch runs that screen and its result
    // intent is handed back to the home list.
    Intent searchIntent = shadowOf(home).getNextStartedActivityForResult().intent;
    shadowOf(home).receiveResult(searchIntent, Activity.RESULT_OK, pickInSearch(searchIntent, "butt", "Butter"));
    AppTestSupport.waitFor("butter added", () -> AppTestSupport.visibleTexts(home).contains("Butter"));

    tap(row(list, "Milk").findViewById(R.id.state));   // Milk is needed
    View eggs = openEditor(list, "Eggs");
    ((CBNumberPicker) eggs.findViewById(R.id.picker_number)).setValueAndNotifyListener(3);
    CBUnitPicker unit = eggs.findViewById(R.id.picker_unit);
    // Units are chosen by index, so the index of "whole" in the picker's unit list is looked up.
    unit.setValueAndNotifyListener(Arrays.asList(unit.getUnits()).indexOf("whole"));

    // Pausing the screen is what sends the changes, so the backend is polled after it for both the
    // needed milk and the edited eggs.
    controller.pause();
    AppTestSupport.waitFor("milk on the shopping list", () -> {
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
    // Butter added through search must also reach the backend inventory.
    assertTrue(inventoryLabels().contains("ig_butter"));
  }

  @Test
  public void everyPauseLeavesEachNeededItemOnceOnTheShoppingListAndUnmarkingRemovesIt() throws Exception {
    seedInventory("ig_spinach", "ig_lentils");
    mainScreen();
    AppTestSupport.waitFor("shopping list loaded", () -> CBApplication.getInstance().shoppingListItemCache != null
        && !CBApplication.getInstance().shoppingListItemCache.isFetchPending());
    ActivityController<HomeListActivity> controller = Robolectric.buildActivity(HomeListActivity.class).setup();
    HomeListActivity home = controller.get();
    ListView list = home.findViewById(android.R.id.list);
    AppTestSupport.waitFor("inventory", () -> AppTestSupport.visibleTexts(home).containsAll(Arrays.asList("Spinach", "Lentils")));
    // Both items are marked needed before the pause cycles.
    tap(row(list, "Spinach").findViewById(R.id.state));
    tap(row(list, "Lentils").findViewById(R.id.state));

    for (int pause = 0; pause < 3; pause++) {   // info, search, leaving: each pauses the screen
      pauseAndResume(controller, "ig_lentils", "ig_spinach");
    }
    // Compared as a sorted list, not a set, so a label sent more than once over the three pauses
    // fails the check.
    assertEquals(Arrays.asList("ig_lentils", "ig_spinach"), shoppingLabels());

    // Tapping Spinach's state again unmarks it; the next pause must remove it from the backend.
    tap(row(list, "Spinach").findViewById(R.id.state));
    pauseAndResume(controller, "ig_lentils");
    assertEquals(Arrays.asList("ig_lentils"), shoppingLabels());
  }

  /** Pauses the home list, waits until the backend holds the labels and the app's shopping list shows it, resumes it. */
  private void pauseAndResume(ActivityController<HomeListActivity> controller, String... labels) throws Exception {
    controller.pause();
    AppTestSupport.waitFor("shopping list sent", () -> {
      List<String> backend = shoppingLabels();
      // The set comparison ignores order and duplicates, so it only says the right labels arrived.
      // The zero job count and the equal sorted lists below then also rule out pending sends and
      // duplicates on either side.
      if (!new HashSet<>(backend).equals(new HashSet<>(Arrays.asList(labels)))) return false;
      List<String> local = new ArrayList<>();
      // The cache's labels are sorted like shoppingLabels' result so the two lists compare element
      // by element.
      for (CBShoppingListItem i : CBApplication.getInstance().shoppingListItemCache.getItems()) local.add(i.getLabel());
      Collections.sort(local);
      return CBApplication.getJobManager().count() == 0 && local.equals(backend);
    });
    controller.resume();
  }

  private List<String> shoppingLabels() {
    List<String> labels = new ArrayList<>();
    for (CPBShoppingListItem i : engine.protobufRestApi.getShoppingList(hh()).shopping_list.items) labels.add(i.label);
    // Sorted so comparisons do not depend on the backend's order.
    Collections.sort(labels);
    return labels;
  }

  @Test
  public void infoButtonOpensItemDetailsAndDetailsOpenByIntent() throws Exception {
    seedInventory("ig_eggs");
    mainScreen();   // it creates the inventory and shopping caches the home list shows
    InventoryActivity inventory = Robolectric.buildActivity(InventoryActivity.class,
        InventoryActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
    ListView list = inventory.findViewById(android.R.id.list);
    AppTestSupport.waitFor("inventory", () -> AppTestSupport.visibleTexts(inventory).contains("Eggs"));
    // The info button sits in the row's editor, so the editor is opened first.
    View info = openEditor(list, "Eggs").findViewById(R.id.info);
    assertTrue(info.isShown());
    info.performClick();

    Intent details = shadowOf(inventory).getNextStartedActivity();
    assertEquals(HomeListItemDetailsActivity.class.getName(), details.getComponent().getClassName());
    Activity shown = Robolectric.buildActivity(HomeListItemDetailsActivity.class, details).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(AppTestSupport.visibleTexts(shown).containsAll(Arrays.asList("Name", "Eggs", "Fridge")));

    // A local ingredient never sent to the backend, so the details screen must show it from its
    // intent alone.
    CBHouseholdIngredient milk = new CBHouseholdIngredient();
    milk.setLabel("ig_milk");
    milk.setName("Milk");
    milk.setAmount(2f);
    Activity byIntent = Robolectric.buildActivity(InventoryItemDetailsActivity.class,
        InventoryItemDetailsActivity.createIntent(RuntimeEnvironment.getApplication(), milk)).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(AppTestSupport.visibleTexts(byIntent).contains("Milk"));
  }

  @Test
  public void deletingAServerItemOfflineShowsTheToastOnlineRemovesIt() throws Exception {
    seedInventory("ig_milk", "ig_eggs");
    mainScreen();
    HomeListActivity home = Robolectric.buildActivity(HomeListActivity.class).setup().get();
    ListView list = home.findViewById(android.R.id.list);
    AppTestSupport.waitFor("inventory", () -> AppTestSupport.visibleTexts(home).contains("Milk"));
    // Opening Milk's editor shows its trash button.
    View milk = openEditor(list, "Milk");

    // The current network info is kept so the connection can be restored; setting it to null makes
    // the app see no network.
    ConnectivityManager cm = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo online = cm.getActiveNetworkInfo();
    shadowOf(cm).setActiveNetworkInfo(null);
    milk.findViewById(R.id.ingredient_row_details_trash).performClick();
    assertEquals(home.getString(R.string.network_error_msg), ShadowToast.getTextOfLatestToast());
    assertTrue(AppTestSupport.visibleTexts(home).contains("Milk"));
    // The offline delete leaves Milk both on screen and on the backend.
    assertTrue(inventoryLabels().contains("ig_milk"));

    shadowOf(cm).setActiveNetworkInfo(online);
    // Reset so the count below sees only toasts from the online delete.
    ShadowToast.reset();
    milk.findViewById(R.id.ingredient_row_details_trash).performClick();
    AppTestSupport.waitFor("milk deleted on the backend", () -> !inventoryLabels().contains("ig_milk"));
    assertFalse(AppTestSupport.visibleTexts(home).contains("Milk"));
    assertEquals(0, ShadowToast.shownToastCount());
  }

  @Test
  public void searchNeedsTwoCharactersFindsCuratedIngredientsAndTellsOfNoHits() throws Exception {
    SearchActivity search = Robolectric.buildActivity(SearchActivity.class,
        SearchActivity.createIntent(RuntimeEnvironment.getApplication(), "Add", R.drawable.selector_home)).setup().get();
    EditText input = search.findViewById(R.id.text_entry);
    TextView empty = search.findViewById(R.id.empty_view_text);
    ListView hits = search.findViewById(android.R.id.list);

    input.setText("tomat");
    AppTestSupport.waitFor("hits", () -> AppTestSupport.visibleTexts(search).contains("Tomatoes"));
    // One character: the list empties, no job is queued and the empty text stays blank, so short
    // input neither searches nor reports no hits.
    input.setText("t");
    assertEquals(0, hits.getAdapter().getCount());
    assertEquals(0, CBApplication.getJobManager().count());   // nothing sent
    assertEquals("", empty.getText().toString());

    // A string with no hits makes the empty view show the no-results text.
    input.setText("qqxz");
    AppTestSupport.waitFor("empty text", () -> empty.isShown()
        && search.getString(R.string.add_item_search_results_empty_text).contentEquals(empty.getText()));
    assertEquals(0, hits.getAdapter().getCount());
  }

  /** The logged-in user's start: LaunchActivity opens the main screen. */
  private static Activity mainScreen() throws Exception {
    // setUp already signed up, so the launch leads to the main screen, recognised by its inventory
    // button.
    LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
    AppTestSupport.waitFor("main screen", () -> launch.findViewById(R.id.inventory_button) != null);
    return launch;
  }

  private String hh() {
    // The REST client takes the household id as a string.
    return String.valueOf(engine.appData.getHouseholdId());
  }

  private void seedInventory(String... labels) {
    List<CPBHouseholdIngredient> items = new ArrayList<>();
    // Each ingredient carries only its label.
    for (String l : labels) items.add(new CPBHouseholdIngredient.Builder().label(l).build());
    engine.protobufRestApi.updateInventory(hh(), new CPBHouseholdInventoryRequest.Builder().ingredients(items).build());
  }

  private List<String> inventoryLabels() {
    List<String> labels = new ArrayList<>();
    // Labels in the backend's order, unsorted; callers only test membership.
    for (CPBHouseholdIngredient i : engine.protobufRestApi.getInventory(hh()).ingredients) labels.add(i.label);
    return labels;
  }

  /** Runs the search screen from its intent: types the text, taps the named hit, returns its result. */
  static Intent pickInSearch(Intent intent, String text, String name) throws Exception {
    SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
    ((EditText) search.findViewById(R.id.text_entry)).setText(text);
    ListView hits = search.findViewById(android.R.id.list);
    AppTestSupport.waitFor("search hits", () -> AppTestSupport.visibleTexts(search).contains(name));
    tap(rowNamed(hits, name));
    // Runs the main looper over 600 simulated ms after the tap, so delayed work the pick posts
    // within that time runs before the screen is checked for finishing.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    assertTrue(search.isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
    return shadowOf(search).getResultIntent();
  }

  /** Taps the row's name, which opens its quantity editor; returns the row. */
  static View openEditor(ListView list, String name) {
    tap(rowNamed(list, name));
    // The row is looked up again after the tap, so the returned view is the one in the list once
    // the editor is open.
    return row(list, name);
  }

  /** The name view of the list row that reads the text. */
  static View rowNamed(ListView list, String name) {
    return row(list, name).findViewById(R.id.name);
  }

  static View row(ListView list, String name) {
    // Only attached children, the rows on screen, are searched; a row scrolled out of view ends in
    // AssertionError.
    for (int i = 0; i < list.getChildCount(); i++) {
      TextView t = list.getChildAt(i).findViewById(R.id.name);
      // contentEquals compares the characters, whatever CharSequence type the view holds.
      if (t != null && name.contentEquals(t.getText())) return list.getChildAt(i);
    }
    throw new AssertionError("no row " + name);
  }

  /** A finger down and up on the view, through the window. */
  static void tap(View target) {
    int[] at = new int[2];
    target.getLocationOnScreen(at);
    // The center of the view in screen coordinates: a 100 by 40 view at 20,300 is touched at
    // 70,320.
    float x = at[0] + target.getWidth() / 2f, y = at[1] + target.getHeight() / 2f;
    // Sent through the root view, so the touch takes the normal dispatch path and parents such as
    // the list can intercept it.
    touch(target, MotionEvent.ACTION_DOWN, x, y);
    touch(target, MotionEvent.ACTION_UP, x, y);
    // A view posts its click to the main looper on ACTION_UP, so idle runs it before the helper
    // returns.
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** A finger drawn rightwards across most of the list at the view's height. */
  static void swipe(ListView list, View target) {
    int[] at = new int[2];
    target.getLocationOnScreen(at);
    float w = list.getWidth(), y = at[1] + target.getHeight() / 2f;
    // Starts at 10% of the width and moves in four steps to 30, 50, 70 and 90%; on a 1000-pixel
    // list that is x 100 to 900, at the row's center height.
    touch(list, MotionEvent.ACTION_DOWN, w * 0.1f, y);
    for (int k = 1; k <= 4; k++) touch(list, MotionEvent.ACTION_MOVE, w * (0.1f + 0.2f * k), y);
    touch(list, MotionEvent.ACTION_UP, w * 0.9f, y);
    // A simulated second lets delayed work the swipe posts finish.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
  }

  private static void touch(View any, int action, float x, float y) {
    long now = SystemClock.uptimeMillis();
    // Down time and event time are both now, with meta state 0; the event is recycled after
    // dispatch because obtain takes it from a shared pool.
    MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
    any.getRootView().dispatchTouchEvent(e);
    e.recycle();
  }
}
