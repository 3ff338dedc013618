/*
 * Drives the shopping list screens end to end in Robolectric against a backend started before each
 * test. Each test seeds the backend's list with the app's own ShoppingListUpdateJob, opens the
 * list from the main screen and acts on rows with synthetic touches. It then reads the backend
 * back with ShoppingListGetJob to check what the app sent. Jobs go to the app's job manager and
 * are awaited through the Events subscriber, so run works only after setUp has registered it. The
 * touch helpers idle the main looper afterwards so click and swipe handlers settle before the next
 * assertion.
 */
package com.dorvovan.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;
import com.dorvovan.AppTestSupport;
import com.dorvovan.CBApplication;
import com.dorvovan.EngineContext;
import com.dorvovan.android.R;
import com.dorvovan.event.ErrorEvent;
import com.dorvovan.jobs.CBBaseJob;
import com.dorvovan.jobs.InventoryGetJob;
import com.dorvovan.jobs.ShoppingListGetJob;
import com.dorvovan.jobs.ShoppingListUpdateJob;
import com.dorvovan.orm.CBHouseholdIngredient;
import com.dorvovan.orm.CBShoppingListItem;
import com.dorvovan.protobufs.CPBShoppingListItemState;
import com.dorvovan.util.CBUnitPicker;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/** Shopping list and checkout from the main screen, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class ShoppingJobsTest {
  /**
   * Subscriber on the engine's event bus. It records the code of each ErrorEvent whose detail is
   * unset, which run treats as a finished job, so a job that ends with a detailed error is never
   * recorded here.
   */
  public static class Events {
    /**
     * Copy-on-write so waitFor's check can read the list while events are still being added.
     */
    final List<Integer> done = new CopyOnWriteArrayList<>();
    public void onEvent(ErrorEvent e) { if (e.isDetailUnset()) done.add(e.code); }
  }

  private final Events events = new Events();
  private EngineContext engine;

  /**
   * The order matters: run and the helpers use engine, and they expect job outcomes to reach
   * events.
   */
  @Before
  public void setUp() throws Exception {
    AppTestSupport.startBackend();
    engine = AppTestSupport.signUp("sam@example.com", "secret1");
    engine.eventBus.register(events);
  }

  /**
   * Queues the job in the background, then blocks until a detail-free ErrorEvent carries the job's
   * id as its code.
   */
  private void run(CBBaseJob job) throws Exception {
    CBApplication.getJobManager().addJobInBackground(job);
    AppTestSupport.waitFor("job " + job, () -> events.done.contains(job.getJobId()));
  }

  /** Puts items on the backend's list the way the app does, through ShoppingListUpdateJob. */
  private void shoppingListHolds(String... labels) throws Exception {
    // Each item has only its label set, e.g. "ig_milk"; all labels go to the backend in one update
    // job for the signed-up household.
    List<CBShoppingListItem> items = new ArrayList<>();
    for (String label : labels) {
      CBShoppingListItem item = new CBShoppingListItem();
      item.setLabel(label);
      items.add(item);
    }
    run(new ShoppingListUpdateJob(engine, engine.appData.getHouseholdId(), items));
  }

  /** What the backend holds now, read with the app's own ShoppingListGetJob. */
  private List<CBShoppingListItem> backendList() throws Exception {
    // The list is read from the local database after the get job has finished, so it reflects what
    // that job left there.
    run(new ShoppingListGetJob(engine, engine.appData.getHouseholdId()));
    return CBShoppingListItem.loadAll(engine.database.getDaoSession());
  }

  /** Main → shop button → the shopping list with its rows shown. */
  private ShopActivity openShop(int rows) throws Exception {
    LaunchActivity main = Robolectric.buildActivity(LaunchActivity.class).setup().get();
    AppTestSupport.waitFor("main screen", () -> main.findViewById(R.id.shop_button) != null);
    main.findViewById(R.id.shop_button).performClick();
    // The click only records the started intent; the test builds ShopActivity itself from it,
    // after checking that it targets ShopActivity.
    Intent next = shadowOf(main).getNextStartedActivity();
    assertEquals(ShopActivity.class.getName(), next.getComponent().getClassName());
    ShopActivity shop = Robolectric.buildActivity(ShopActivity.class, next).setup().get();
    // Waits for rows + 1 children, one more than the item rows, as addAnItemThroughSearch also
    // expects 3 children for 2 items; e.g. three seeded items wait for 4.
    AppTestSupport.waitFor("shopping list", () -> list(shop).getChildCount() >= rows + 1);
    return shop;
  }

  private static ListView list(ShopActivity shop) {
    return (ListView) shop.findViewById(android.R.id.list);
  }

  /**
   * Only the list's current children are searched, matched on their name text, so a row not laid
   * out as a child throws AssertionError.
   */
  private static View row(ShopActivity shop, String name) {
    ListView list = list(shop);
    for (int i = 0; i < list.getChildCount(); i++) {
      View row = list.getChildAt(i);
      View text = row.findViewById(R.id.name);
      if (text != null && name.equals(((TextView) text).getText().toString())) return row;
    }
    throw new AssertionError("no row " + name);
  }

  /** A finger down on the centre of the view, moved sideways by dx, then up; dx 0 is a tap. */
  private static void touch(ShopActivity shop, View target, int dx) {
    touch(list(shop), target, dx);
  }

  /**
   * Events go to the list rather than the target so the list's own swipe handling sees the
   * gesture. All events share down time t and are 10 ms apart. A swipe of dx 300 from centre x
   * moves to x+150, then x+300, and lifts there. The 2-second idle lets the handlers and any
   * animation run.
   */
  private static void touch(ListView list, View target, int dx) {
    int[] at = new int[2];
    target.getLocationOnScreen(at);
    float x = at[0] + target.getWidth() / 2f, y = at[1] + target.getHeight() / 2f;
    long t = SystemClock.uptimeMillis();
    list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
    if (dx != 0) {
      list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x + dx / 2f, y, 0));
      list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x + dx, y, 0));
    }
    list.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x + dx, y, 0));
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
  }

  private static CBShoppingListItem item(List<CBShoppingListItem> items, String label) {
    // Returns the first item with that label, or null when none has it.
    for (CBShoppingListItem i : items) if (label.equals(i.getLabel())) return i;
    return null;
  }

  private static View in(ShopActivity shop, String name, int id) {
    return row(shop, name).findViewById(id);
  }

  /** Turns a picker as a finger would: its value moves to the shown text and its listener hears it. */
  private static void pick(NumberPicker picker, String shown) {
    int old = picker.getValue();
    // The text's index among the displayed values is offset by the minimum; e.g. minimum 1 and
    // values "1","2","3" turn "3" into index 2 and value 3.
    picker.setValue(Arrays.asList(picker.getDisplayedValues()).indexOf(shown) + picker.getMinValue());
    // NumberPicker.setValue does not notify the listener, so it is called here with the old and
    // new values.
    shadowOf(picker).getOnValueChangeListener().onValueChange(picker, old, picker.getValue());
  }

  @Test
  public void editTheShoppingList() throws Exception {
    shoppingListHolds("ig_milk", "ig_eggs", "ig_butter");
    ShopActivity shop = openShop(3);
    // Done starts disabled while nothing is in the cart.
    View done = shop.findViewById(R.id.action_bar_right_button);
    assertFalse(done.isEnabled());

    int width = list(shop).getWidth();
    // Three quarters of the list width is used as the swipe distance in both directions.
    touch(shop, row(shop, "Milk"), width * 3 / 4);  // a swipe to the right puts it in the cart
    assertTrue(in(shop, "Milk", R.id.state).isSelected());
    assertTrue(done.isEnabled());
    touch(shop, row(shop, "Milk"), -width * 3 / 4);  // and to the left takes it out
    assertFalse(in(shop, "Milk", R.id.state).isSelected());
    assertFalse(done.isEnabled());
    touch(shop, in(shop, "Eggs", R.id.state), 0);  // the state box toggles
    assertTrue(in(shop, "Eggs", R.id.state).isSelected());

    touch(shop, in(shop, "Butter", R.id.name), 0);  // a row tap opens the quantity and unit editor
    CBUnitPicker unit = (CBUnitPicker) in(shop, "Butter", R.id.picker_unit);
    assertEquals(View.VISIBLE, unit.getVisibility());
    pick(unit, "cup");
    pick((NumberPicker) in(shop, "Butter", R.id.picker_number), "3");
    assertEquals("3 cups", ((TextView) in(shop, "Butter", R.id.detail_text)).getText().toString());

    touch(shop, in(shop, "Milk", R.id.name), 0);
    // With no active network, the trash click shows the network error toast instead of deleting; a
    // connected Wi-Fi network is then restored for the second click.
    shadowOf((ConnectivityManager) shop.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    in(shop, "Milk", R.id.ingredient_row_details_trash).performClick();
    assertEquals(shop.getString(R.string.network_error_msg), ShadowToast.getTextOfLatestToast());
    shadowOf((ConnectivityManager) shop.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
        ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    in(shop, "Milk", R.id.ingredient_row_details_trash).performClick();
    AppTestSupport.waitFor("milk row gone", () -> !AppTestSupport.visibleTexts(shop).contains("Milk"));

    shop.findViewById(R.id.action_bar_left_button).performClick();  // leaving sends the whole list
    assertTrue(shop.isFinishing());
    List<CBShoppingListItem> held = new ArrayList<>();
    // Sending happens after the screen closes, so the backend is polled; held is cleared on each
    // pass so only the latest read remains for the asserts below.
    AppTestSupport.waitFor("list sent", () -> {
      held.clear();
      held.addAll(backendList());
      return item(held, "ig_milk") == null && "cup".equals(item(held, "ig_butter").getUnit());
    });
    // Three seeded items minus milk leave eggs and butter.
    assertEquals(2, held.size());
    assertEquals(CPBShoppingListItemState.INCART.getValue(), (int) item(held, "ig_eggs").getState());
    assertEquals(3f, item(held, "ig_butter").getAmount(), 0f);
  }

  @Test
  public void addAnItemThroughSearch() throws Exception {
    shoppingListHolds("ig_milk");
    ShopActivity shop = openShop(1);
    shop.findViewById(R.id.add_item_button).performClick();
    // Search is started for a result; the test builds SearchActivity from that intent and hands
    // its result back to the shop by hand.
    ShadowActivity.IntentForResult toSearch = shadowOf(shop).getNextStartedActivityForResult();
    SearchActivity search = Robolectric.buildActivity(SearchActivity.class, toSearch.intent).setup().get();
    ((EditText) search.findViewById(R.id.text_entry)).setText("parmesan");
    ListView results = (ListView) search.findViewById(android.R.id.list);
    AppTestSupport.waitFor("search results", () -> results.getChildCount() > 0);
    touch(results, results.getChildAt(0), 0);
    assertTrue(search.isFinishing());

    shadowOf(shop).receiveResult(toSearch.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
    AppTestSupport.waitFor("item added", () -> item(backendList(), "ig_cheese_parmesan") != null);
    // Milk and parmesan make two rows, plus the extra child that openShop also counts.
    AppTestSupport.waitFor("row shown", () -> list(shop).getChildCount() == 3);
    assertTrue(AppTestSupport.visibleTexts(shop).contains("Parmesan Cheese"));
  }

  @Test
  public void infoShowsTheIngredientDetails() throws Exception {
    shoppingListHolds("ig_milk");
    ShopActivity shop = openShop(1);
    touch(shop, in(shop, "Milk", R.id.name), 0);  // the open row shows the info button
    assertEquals(View.VISIBLE, in(shop, "Milk", R.id.info).getVisibility());
    in(shop, "Milk", R.id.info).performClick();
    Intent next = shadowOf(shop).getNextStartedActivity();
    ItemDetailsActivity details = Robolectric.buildActivity(ItemDetailsActivity.class, next).setup().get();
    ListView rows = (ListView) details.findViewById(android.R.id.list);
    // Three rows are expected before the name, category and storage texts are checked.
    AppTestSupport.waitFor("details", () -> rows.getChildCount() == 3);
    List<String> texts = AppTestSupport.visibleTexts(details);
    assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Milk", "Dairy", "Fridge")));
  }

  /** Puts the row in the cart, presses Done and returns the checkout dialog. */
  private static AlertDialog checkOut(ShopActivity shop, String name) throws Exception {
    touch(shop, in(shop, name, R.id.state), 0);
    shop.findViewById(R.id.action_bar_right_button).performClick();
    AppTestSupport.waitFor("checkout dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
    return (AlertDialog) ShadowDialog.getLatestDialog();
  }

  @Test
  public void checkOutNowOrLater() throws Exception {
    shoppingListHolds("ig_milk", "ig_eggs");
    ShopActivity shop = openShop(2);
    AlertDialog dialog = checkOut(shop, "Milk");
    // The header uses the plural for one item checked out.
    assertEquals(shop.getResources().getQuantityString(R.plurals.checkout_complete_title, 1, 1),
        ((TextView) dialog.findViewById(R.id.dlg_header)).getText().toString());
    // Before any dialog button is pressed, milk must already be in the backend inventory and off
    // its shopping list.
    run(new InventoryGetJob(engine, engine.appData.getHouseholdId()));
    List<CBHouseholdIngredient> inventory = CBHouseholdIngredient.loadAll(engine.database.getDaoSession());
    assertEquals("ig_milk", inventory.get(0).getLabel());
    assertEquals(null, item(backendList(), "ig_milk"));

    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();  // now: capture the receipt
    shadowOf(Looper.getMainLooper()).idle();
    Intent capture = shadowOf(shop).getNextStartedActivity();
    assertEquals(ReceiptCaptureActivity.class.getName(), capture.getComponent().getClassName());
    // Both ids default to -1 when missing, so the assert needs two distinct positive ids.
    long receipt = capture.getLongExtra("extra_receipt_id", -1), checkout = capture.getLongExtra("extra_checkout_id", -1);
    assertTrue(receipt > 0 && checkout > 0 && receipt != checkout);
    assertTrue(shop.isFinishing());

    // Milk has been checked out, so the reopened list holds one row, eggs.
    ShopActivity again = openShop(1);
    checkOut(again, "Eggs").getButton(DialogInterface.BUTTON_NEGATIVE).performClick();  // later
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(again.isFinishing());
    LaunchActivity main = Robolectric.buildActivity(LaunchActivity.class).setup().get();
    AppTestSupport.waitFor("main screen", () -> main.findViewById(R.id.main_add_receipt_button) != null);
    main.findViewById(R.id.main_add_receipt_button).performClick();
    Intent later = shadowOf(main).getNextStartedActivity();
    long laterReceipt = later.getLongExtra("extra_receipt_id", -1), laterCheckout = later.getLongExtra("extra_checkout_id", -1);
    // The ids from the later capture must be larger than those of the first checkout.
    assertTrue(laterReceipt > receipt && laterCheckout > checkout && laterReceipt != laterCheckout);
  }
}
