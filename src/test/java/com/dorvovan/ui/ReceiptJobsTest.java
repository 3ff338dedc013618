/*
 * Robolectric tests for photographing receipts, sending them and verifying the items the backend
 * derives from them. The test plays the device: setUp registers one back camera and an
 * accelerometer, tilt feeds level readings, and openCamera sets camera parameters and fires the
 * preview surface callbacks. takePhoto answers autofocus and waits for the navigation dialog,
 * through which clickInNavigation drives review, retake, add and finish. Results are checked as
 * files under the base folder named in the capture intent and as receipts and items on
 * BackendServer. Most helpers end by idling the main looper so posted work lands before
 * assertions.
 */
package com.dorvovan.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import com.dorvovan.AppTestSupport;
import com.dorvovan.CBApplication;
import com.dorvovan.EngineContext;
import com.dorvovan.android.R;
import com.dorvovan.event.ErrorEvent;
import com.dorvovan.jobs.LoginJob;
import com.dorvovan.jobs.ShoppingListUpdateJob;
import com.dorvovan.jobs.TestCreateHouseholdJob;
import com.dorvovan.orm.CBShoppingListItem;
import com.dorvovan.protobufs.CPBReceiptItem;
import com.dorvovan.protobufs.CPBReceiptItemVerificationState;
import com.dorvovan.protobufs.CPBShoppingListItemState;
import com.dorvovan.protobufs.CPBShoppingReceipt;
import com.dorvovan.protobufs.CPBTestHouseholdMembers;
import com.dorvovan.server.BackendServer;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * Receipts: capture with the bubble level and the camera stand-in over Robolectric's
 * camera (the test plays the hardware: it fires the preview surface callbacks, the accelerometer and
 * the autofocus answer), review, send, and verify the items the backend then offers.
 */
@RunWith(RobolectricTestRunner.class)
public class ReceiptJobsTest {
  /**
   * The accelerometer registered in setUp; tilt sends every reading from it.
   */
  private Sensor accelerometer;

  @Before
  public void setUp() throws Exception {
    AppTestSupport.startBackend();
    // Camera 0 is a back camera with orientation 90, registered before any capture screen opens.
    Camera.CameraInfo info = new Camera.CameraInfo();
    info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
    info.orientation = 90;
    ShadowCamera.addCameraInfo(0, info);
    accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
    // Added to the application's sensor manager, which is the one sensors() returns to the capture
    // screen and to tilt.
    shadowOf(sensors()).addSensor(accelerometer);
  }

  /**
   * Full flow from the main screen's add-receipt button: level the phone, take a photo, open the
   * review, add and retake a second photo, then finish and send.
   */
  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)   // as the start command draws the screen
  public void captureFromMainReviewRetakeAndSendANewReceipt() throws Exception {
    EngineContext engine = AppTestSupport.signUp("rita@example.com", "secret1");
    Intent intent = clickOnMain(R.id.main_add_receipt_button);
    ReceiptCaptureActivity capture = openCamera(intent);
    View shutter = capture.findViewById(R.id.take_photo_btn);
    // Gravity split evenly between y and z (about 9.76 in total) is a 45-degree tilt and hides the
    // shutter. 9.81 on z alone is flat and shows it. Splitting between x and z tilts the other way
    // and hides it again, and the final flat reading leaves the phone level for the photo.
    tilt(0f, 6.9f, 6.9f);
    assertEquals(View.INVISIBLE, shutter.getVisibility());
    tilt(0f, 0f, 9.81f);
    assertEquals(View.VISIBLE, shutter.getVisibility());
    tilt(6.9f, 0f, 6.9f);
    assertEquals(View.INVISIBLE, shutter.getVisibility());
    tilt(0f, 0f, 9.81f);

    // Each photo is written to a numbered subfolder of the intent's base folder: the first to 0,
    // the next to 1.
    File folder = new File(intent.getStringExtra("extra_base_folder"));
    takePhoto(capture);
    assertTrue(new File(folder, "0/full.jpg").exists() && new File(folder, "0/visible.jpg").exists());
    // Idles 13 simulated seconds, so a watchdog still pending would have shown its failure dialog;
    // the next line checks that none did.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(13)); // a saved photo stops the shutter watchdog
    assertFalse(dialogTexts().contains(capture.getString(R.string.receipt_capture_fail_title)));
    clickInNavigation(capture, R.id.navigation_receipt_review_container);
    Intent review = shadowOf(capture).getNextStartedActivity();
    // While photo 0's files exist, the review stays open; the same intent fails to stay open after
    // sending, as checked at the end.
    assertFalse(Robolectric.buildActivity(ReceiptReviewActivity.class, review).setup().get().isFinishing());

    clickInNavigation(capture, R.id.receipt_capture_add_btn);
    takePhoto(capture);
    assertTrue(new File(folder, "1/full.jpg").exists());
    clickInNavigation(capture, R.id.receipt_capture_retake_btn);
    // Retake removes the whole folder of the photo just taken.
    assertFalse(new File(folder, "1").exists());
    capture.findViewById(R.id.action_bar_left_button).performClick();
    clickInNavigation(capture, R.id.receipt_capture_finish_btn);
    // Finish shows the sent dialog before the upload is seen on the backend, so the backend checks
    // below poll.
    assertTrue(dialogTexts().contains(capture.getString(R.string.receipt_sent_title)));

    long household = engine.appData.getHouseholdId();
    AppTestSupport.waitFor("receipt sent", () -> !BackendServer.receipts(household).isEmpty());
    // Only photo 0 is sent, because the retaken second photo was deleted.
    assertEquals(1, BackendServer.receipts(household).get(0).photos.size());
    AppTestSupport.waitFor("files deleted", () -> !new File(folder, "0/full.jpg").exists());
    // After sending, local files are removed and the stored checkout id is reset to -1.
    assertEquals(-1L, (long) engine.appData.lastCheckoutId);
    // the review leaves when a photo's file is missing
    assertTrue(Robolectric.buildActivity(ReceiptReviewActivity.class, review).setup().get().isFinishing());
  }

  /**
   * Checking out now creates a receipt and checkout before any photo. Closing capture with no
   * photo deletes the empty folder but keeps both ids in app data. A launch carrying this target
   * extra then reopens capture for that receipt, and its photo lands on the same receipt.
   */
  @Test
  public void checkoutNowClosedWithoutPhotoIsKeptThenThePushTargetAddsPhotosToItsReceipt() throws Exception {
    EngineContext engine = AppTestSupport.signUp("sam@example.com", "secret1");
    long household = engine.appData.getHouseholdId();
    CBShoppingListItem milk = new CBShoppingListItem();
    milk.setLabel("ig_milk");
    Intent now = checkOut(engine, milk);
    // Both ids come in the camera's intent; the -1 fallback makes the positive check fail if
    // either is absent.
    long receiptId = now.getLongExtra("extra_receipt_id", -1), checkoutId = now.getLongExtra("extra_checkout_id", -1);
    assertTrue(receiptId > 0 && checkoutId > 0);

    ReceiptCaptureActivity capture = openCamera(now);
    capture.findViewById(R.id.action_bar_left_button).performClick();
    assertTrue(capture.isFinishing());
    // Leaving without a photo leaves no folder behind.
    assertFalse(new File(now.getStringExtra("extra_base_folder")).exists());
    assertEquals(checkoutId, (long) engine.appData.lastCheckoutId);
    assertEquals(receiptId, (long) engine.appData.lastReceiptId);

    LaunchActivity push = Robolectric.buildActivity(LaunchActivity.class,
        new Intent(CBApplication.getInstance(), LaunchActivity.class).putExtra("target", "r")).setup().get();
    Intent later = shadowOf(push).getNextStartedActivity();
    assertEquals(receiptId, later.getLongExtra("extra_receipt_id", -1));
    capture = openCamera(later);
    tilt(0f, 0f, 9.81f);
    takePhoto(capture);
    clickInNavigation(capture, R.id.receipt_capture_finish_btn);
    AppTestSupport.waitFor("photo on the checkout's receipt", () -> receipt(household, receiptId).photos.size() == 1);
    // Still one receipt, so the later photo created no new one.
    assertEquals(1, BackendServer.receipts(household).size());
    assertEquals(-1L, (long) engine.appData.lastCheckoutId);
    List<CPBReceiptItem> items = BackendServer.receiptItems(household);
    assertEquals(1, items.size());
    // The checked-out item becomes one receipt item awaiting verification.
    assertEquals(CPBReceiptItemVerificationState.PENDING, items.get(0).verification_state);
  }

  /**
   * The item carries only a custom name and no label, so its receipt item offers no catalogue
   * match.
   */
  @Test
  public void aBoughtItemTheCatalogueDoesNotKnowCannotBeMatched() throws Exception {
    EngineContext engine = AppTestSupport.signUp("uma@example.com", "secret1");
    CBShoppingListItem unknown = new CBShoppingListItem();
    unknown.setCustomName("Zzqx");
    ReceiptCaptureActivity capture = openCamera(checkOut(engine, unknown));
    tilt(0f, 0f, 9.81f);
    takePhoto(capture);
    clickInNavigation(capture, R.id.receipt_capture_finish_btn);
    long household = engine.appData.getHouseholdId();
    AppTestSupport.waitFor("the receipt's item", () -> BackendServer.receiptItems(household).size() == 1);
    RecyclerView list = openVerify(1).findViewById(android.R.id.list);
    // With nothing to match against, the first card's match button stays disabled.
    assertFalse(list.getChildAt(0).findViewById(R.id.btn_match).isEnabled());
  }

  /** Puts the item in the cart, checks out now from the shopping list and returns the camera's intent. */
  private static Intent checkOut(EngineContext engine, CBShoppingListItem item) throws Exception {
    // The item is marked in-cart before the job sends it, so the shop's Done button becomes
    // enabled once the list is loaded.
    item.setState(CPBShoppingListItemState.INCART.getValue());
    CBApplication.getJobManager().addJobInBackground(
        new ShoppingListUpdateJob(engine, engine.appData.getHouseholdId(), Collections.singletonList(item)));
    // Waits for the job's item to reach the local database before the shop screen is built to read
    // it.
    AppTestSupport.waitFor("shopping list", () -> !engine.database.getDaoSession().getCBShoppingListItemDao().loadAll().isEmpty());
    ShopActivity shop = Robolectric.buildActivity(ShopActivity.class).setup().get();
    View done = shop.findViewById(R.id.action_bar_right_button);
    AppTestSupport.waitFor("cart", done::isEnabled);
    done.performClick();
    // Done opens an AlertDialog whose positive button checks out now; idling afterwards lets the
    // camera's start be recorded.
    AppTestSupport.waitFor("checkout dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    idle();
    return shadowOf(shop).getNextStartedActivity();
  }

  /** Opens the verify screen from the main screen's drawer once it lists the cards. */
  private static ReceiptVerifyActivity openVerify(int cards) throws Exception {
    // A fresh main screen is built, and its verify entry is used only once its group is visible.
    LaunchActivity main = Robolectric.buildActivity(LaunchActivity.class).setup().get();
    AppTestSupport.waitFor("verify in the drawer", () -> main.findViewById(R.id.receipt_verify_group) != null
        && main.findViewById(R.id.receipt_verify_group).getVisibility() == View.VISIBLE);
    main.findViewById(R.id.nav_item_receipt_verify).performClick();
    ReceiptVerifyActivity verify = Robolectric.buildActivity(ReceiptVerifyActivity.class,
        shadowOf(main).getNextStartedActivity()).setup().get();
    RecyclerView list = verify.findViewById(android.R.id.list);
    // Waits for exactly the given number of cards, then idles so they are laid out as list
    // children before callers touch them.
    AppTestSupport.waitFor(cards + " cards", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == cards);
    idle();
    return verify;
  }

  /** A camera whose picture never comes: the shutter watchdog shows the app's failure dialog. */
  @Implements(Camera.class)
  public static class ShadowStuckCamera extends ShadowCamera {
    /**
     * Every takePicture throws instead of calling back, whatever callbacks are passed.
     */
    @Implementation
    protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
      throw new RuntimeException("takePicture failed");
    }
  }

  /**
   * With the throwing camera, the shutter press is answered with autofocus success, then 13
   * simulated seconds pass. The failure dialog then shows, and its positive button finishes
   * capture.
   */
  @Test
  @Config(shadows = ShadowStuckCamera.class)
  public void aCameraThatTakesNoPictureShowsTheFailureDialog() throws Exception {
    AppTestSupport.signUp("cam@example.com", "secret1");
    ReceiptCaptureActivity capture = openCamera(clickOnMain(R.id.main_add_receipt_button));
    tilt(0f, 0f, 9.81f);
    capture.findViewById(R.id.take_photo_btn).performClick();
    Camera camera = fragment(capture).a.b;
    // The autofocus answer is given by hand, as takePhoto does for a working camera.
    shadowOf(camera).invokeAutoFocusCallback(true, camera);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(13));
    assertTrue(dialogTexts().contains(capture.getString(R.string.receipt_capture_fail_title)));
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    idle();
    assertTrue(capture.isFinishing());
  }

  /**
   * Collects the code of every ErrorEvent it is given; the test treats a job's id among these
   * codes as that job having finished.
   */
  public static class Events {
    /**
     * A copy-on-write list, so the polling test thread can read it while another thread appends.
     */
    public final List<Integer> finished = new CopyOnWriteArrayList<>();
    public void onEvent(ErrorEvent event) { finished.add(event.code); }
  }

  /**
   * Creates a test household with three receipt items and logs in through jobs instead of signUp.
   * It then matches the first item from its candidates and the next through search, opens the
   * photo of the last and skips it, checking each state on the backend.
   */
  @Test
  @Config(qualifiers = "h800dp") // a phone's height: the card below the first one is on screen too
  public void verifyMatchesSkipsSearchesAndShowsTheItemOnItsPhoto() throws Exception {
    // Uses the application's own engine, so the jobs, the event bus and the screens share one app
    // data.
    EngineContext engine = CBApplication.getInstance().engine;
    Events events = new Events();
    engine.eventBus.register(events);
    TestCreateHouseholdJob create = new TestCreateHouseholdJob(engine, "vera@example.com", "secret1", false, 3,
        CPBTestHouseholdMembers.DOE, null, null);
    CBApplication.getJobManager().addJobInBackground(create);
    // Polls until the create job's id arrives as an ErrorEvent code, which is how its end is seen
    // here.
    AppTestSupport.waitFor("test household", () -> events.finished.contains(create.getJobId()));
    CBApplication.getJobManager().addJobInBackground(new LoginJob(engine, "vera@example.com", "secret1"));
    // Login counts as done once a token and a positive household id are stored.
    AppTestSupport.waitFor("login", () -> engine.appData.authToken != null && engine.appData.getHouseholdId() > 0);
    long household = engine.appData.getHouseholdId();

    ReceiptVerifyActivity verify = openVerify(3);
    RecyclerView list = verify.findViewById(android.R.id.list);
    // Registered after openVerify, so only the match and skip jobs' events trigger extra layout.
    engine.eventBus.register(new LayoutPass(list)); // a layout pass between the job's two events
    RecyclerView candidates = list.getChildAt(0).findViewById(R.id.candidate_igs);
    // The first card's first candidate is Milk; clicking selects it, and Match verifies it and
    // removes the card.
    assertEquals("Milk", ((TextView) candidates.getChildAt(0).findViewById(R.id.name)).getText().toString());
    candidates.getChildAt(0).performClick();
    list.getChildAt(0).findViewById(R.id.btn_match).performClick();
    AppTestSupport.waitFor("two cards after the match", () -> list.getAdapter().getItemCount() == 2);

    // Idles so the remaining cards settle before the new first card is used.
    idle();
    list.getChildAt(0).findViewById(R.id.search).performClick();
    Intent searchIntent = shadowOf(verify).getNextStartedActivity();
    SearchActivity search = Robolectric.buildActivity(SearchActivity.class, searchIntent).setup().get();
    ((EditText) search.findViewById(R.id.text_entry)).setText("butter");
    ListView results = search.findViewById(android.R.id.list);
    AppTestSupport.waitFor("search results", () -> results.getAdapter() != null && results.getAdapter().getCount() > 0);
    idle();
    // Touch events go through the list, so its item-click handling runs, which a row's own
    // performClick would bypass.
    tap(results.getChildAt(0));
    Intent picked = shadowOf(search).getResultIntent();
    // Robolectric does not return results between activities, so the search's result is handed to
    // the verify screen by hand.
    shadowOf(verify).receiveResult(searchIntent, shadowOf(search).getResultCode(), picked);
    idle();
    // Fetched again, because the card's views are rebound after the result.
    candidates = list.getChildAt(0).findViewById(R.id.candidate_igs);
    assertEquals(picked.getStringExtra("output_ingredient_name"),
        ((TextView) candidates.getChildAt(0).findViewById(R.id.name)).getText().toString());
    list.getChildAt(0).findViewById(R.id.btn_match).performClick();
    AppTestSupport.waitFor("one card after the second match", () -> list.getAdapter().getItemCount() == 1);
    // Backend items stay in their original order: 0 is matched to milk with an inventory id, 1 to
    // the searched ingredient, and 2 is left for the skip.
    List<CPBReceiptItem> items = BackendServer.receiptItems(household);
    assertEquals(CPBReceiptItemVerificationState.VERIFIED, items.get(0).verification_state);
    assertEquals("ig_milk", items.get(0).inventory_item.label);
    assertTrue(items.get(0).inventory_item.id != null);
    assertEquals(CPBReceiptItemVerificationState.VERIFIED, items.get(1).verification_state);
    assertEquals(picked.getStringExtra("output_ingredient_label"), items.get(1).inventory_item.label);

    idle();
    list.getChildAt(0).findViewById(R.id.receipt_image).performClick();
    Intent review = shadowOf(verify).getNextStartedActivity();
    ReceiptReviewActivity itemReview = Robolectric.buildActivity(ReceiptReviewActivity.class, review).setup().get();
    assertFalse(itemReview.isFinishing());
    View photo = itemReview.findViewById(R.id.review_image_container);
    // The photo drawn onto a canvas must differ from a blank canvas, which holds once the image
    // and the item's highlight are drawn.
    AppTestSupport.waitFor("the item highlighted on its photo", () -> {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250)); // Picasso hands over results in batches
      return !drawn(photo, false).equals(drawn(photo, true));
    });
    list.getChildAt(0).findViewById(R.id.skip_btn).performClick();
    AppTestSupport.waitFor("no card after the skip", () -> list.getAdapter().getItemCount() == 0);
    // Skip marks the last item SKIPPED on the backend and removes its card.
    assertEquals(CPBReceiptItemVerificationState.SKIPPED, BackendServer.receiptItems(household).get(2).verification_state);
  }

  /** Lays the list out when a job's ErrorEvent has been handled, as a frame may do before its next event. */
  public static class LayoutPass {
    /**
     * The verify list this subscriber lays out after each ErrorEvent.
     */
    private final RecyclerView list;
    LayoutPass(RecyclerView list) { this.list = list; }
    /**
     * Measures the list at its current width and height exactly and lays it out in place, so its
     * children match the adapter before the next event.
     */
    public void onEventMainThread(ErrorEvent event) {
      list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
          View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
      list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
    }
  }

  /** What a view draws (Robolectric's canvas lists the bitmaps drawn on it), or a blank canvas. */
  private static String drawn(View view, boolean draw) {
    // The bitmap takes the view's size; Bitmap.createBitmap throws for a zero width or height, so
    // the view must be laid out.
    Canvas canvas = new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888));
    if (draw) view.draw(canvas);
    // Robolectric's text description of the canvas; the drawn and blank outputs are compared, not
    // pixels.
    return ShadowCanvas.visualize(canvas);
  }

  private static void tap(View row) {
    // The row's centre is taken in screen coordinates. A down event at time 0 and an up at 10 ms
    // are sent to the row's parent, then one second of idling lets the posted click run.
    int[] at = new int[2];
    row.getLocationOnScreen(at);
    float x = at[0] + row.getWidth() / 2f, y = at[1] + row.getHeight() / 2f;
    View list = (View) row.getParent();
    list.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
    list.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 10, android.view.MotionEvent.ACTION_UP, x, y, 0));
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
  }


  // ------------------------------------------------------------------ the user's side

  private Intent clickOnMain(int id) throws Exception {
    // Builds a fresh main screen, waits until the view with the id exists, clicks it and returns
    // the intent it started.
    LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
    AppTestSupport.waitFor("main screen", () -> launch.findViewById(id) != null);
    launch.findViewById(id).performClick();
    return shadowOf(launch).getNextStartedActivity();
  }

  private static ReceiptCaptureActivity openCamera(Intent intent) {
    // The first idle lets the capture fragment attach before the camera is reached through it.
    ReceiptCaptureActivity capture = Robolectric.buildActivity(ReceiptCaptureActivity.class, intent).setup().get();
    idle();
    // the device's camera: the parameters a real back camera reports, then its preview surface
    Camera camera = fragment(capture).a.b;
    // The supported focus modes and the vertical view angle are set on the camera before its
    // surface callbacks are fired.
    Camera.Parameters parameters = camera.getParameters();
    parameters.set("focus-mode-values", "auto,continuous-picture");
    parameters.set("vertical-view-angle", "45.0");
    camera.setParameters(parameters);
    SurfaceView surface = find(capture.getWindow().getDecorView(), SurfaceView.class);
    ShadowSurfaceView.FakeSurfaceHolder holder = ((ShadowSurfaceView) shadowOf(surface)).getFakeSurfaceHolder();
    // Iterates over a copy, so callbacks that register or remove others do not disturb the loop.
    // Each callback gets created, then a change to 480 by 800.
    for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
      callback.surfaceCreated(holder);
      callback.surfaceChanged(holder, 0, 480, 800);
    }
    // Idles so whatever the surface callbacks posted, such as starting the preview, runs.
    idle();
    return capture;
  }

  private void tilt(float x, float y, float z) {
    // Every listener registered with the sensor manager receives the reading, and idling lets the
    // shutter's visibility update.
    shadowOf(sensors()).sendSensorEventToListeners(
        SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[] {x, y, z}).build());
    idle();
  }

  /**
   * Presses the shutter, answers autofocus with success, and then counts the photo as saved only
   * when the fragment is no longer taking a photo and the navigation dialog shows.
   */
  private static void takePhoto(ReceiptCaptureActivity capture) throws Exception {
    ReceiptCaptureFragment fragment = fragment(capture);
    capture.findViewById(R.id.take_photo_btn).performClick();
    idle();
    Camera camera = fragment.a.b;
    shadowOf(camera).invokeAutoFocusCallback(true, camera);
    AppTestSupport.waitFor("photo", () -> !fragment.isTakingPhoto && navigation(capture) != null
        && navigation(capture).getDialog() != null && navigation(capture).getDialog().isShowing());
  }

  /**
   * Waits for the navigation dialog to be showing before clicking inside it, then idles.
   */
  private static void clickInNavigation(ReceiptCaptureActivity capture, int id) throws Exception {
    AppTestSupport.waitFor("navigation", () -> navigation(capture) != null && navigation(capture).getDialog() != null
        && navigation(capture).getDialog().isShowing());
    navigation(capture).getDialog().findViewById(id).performClick();
    idle();
  }

  private static ReceiptCaptureFragment fragment(Activity capture) {
    // Looked up in the platform FragmentManager, by the tag the fragment class itself supplies.
    return (ReceiptCaptureFragment) capture.getFragmentManager().findFragmentByTag(ReceiptCaptureFragment.fragmentTag());
  }

  private static ReceiptCaptureNavigationFragment navigation(Activity capture) {
    // The navigation fragment is found by its class name used as a literal tag; null until it is
    // added.
    return (ReceiptCaptureNavigationFragment) capture.getFragmentManager().findFragmentByTag("ReceiptCaptureNavigationFragment");
  }

  private static CPBShoppingReceipt receipt(long household, long id) {
    // Linear search over the household's receipts; returns null when no receipt has the id.
    for (CPBShoppingReceipt r : BackendServer.receipts(household)) if (r.id.id == id) return r;
    return null;
  }

  private static SensorManager sensors() {
    return (SensorManager) CBApplication.getInstance().getSystemService(Context.SENSOR_SERVICE);
  }

  private static List<String> dialogTexts() {
    List<String> texts = new ArrayList<>();
    // Reads the dialog most recently shown, whichever screen opened it.
    Dialog dialog = ShadowDialog.getLatestDialog();
    collect(dialog.getWindow().getDecorView(), texts);
    return texts;
  }

  /**
   * Depth-first, each TextView adds its text, which includes buttons because Button is a TextView.
   */
  private static void collect(View view, List<String> texts) {
    if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
    }
  }

  /**
   * Depth-first pre-order search that returns the first view of the type, or null if none.
   */
  private static <T> T find(View view, Class<T> type) {
    if (type.isInstance(view)) return type.cast(view);
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        T found = find(((ViewGroup) view).getChildAt(i), type);
        if (found != null) return found;
      }
    }
    return null;
  }

  /**
   * Runs the main looper's tasks due now without advancing the clock; waiting for delayed work
   * uses idleFor.
   */
  private static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }
}
