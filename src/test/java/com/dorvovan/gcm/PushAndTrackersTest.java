/*
 * Drives push handling, launch routing, the install referrer and the analytics trackers through
 * the real app, against the test backend that setUp starts. Pushes go in as RECEIVE broadcasts
 * through push(), which runs GCMIntentService by hand and waits for its wake lock to be released.
 * routed() builds a LaunchActivity from an intent and returns the class of the first activity it
 * starts. Notifications are read back from the NotificationManager shadow by id, and the tracker
 * SDKs are checked through the state they keep in static fields, preferences or files.
 */
package com.dorvovan.gcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import com.dorvovan.AppTestSupport;
import com.dorvovan.CBApplication;
import com.dorvovan.EngineContext;
import com.dorvovan.android.R;
import com.dorvovan.protobufs.*;
import com.dorvovan.server.BackendServer;
import com.dorvovan.ui.*;
import com.dorvovan.util.Analytics;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.localytics.android.Localytics;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.squareup.wire.ByteString;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowPowerManager;

/** Push registration and messages, launch targets, the install referrer, analytics and error reports. */
@RunWith(RobolectricTestRunner.class)
public class PushAndTrackersTest {
  /**
   * The application Robolectric created for this test; its broadcasts and started services are
   * read through its shadow.
   */
  private Application app;
  /**
   * Records each notification the app posts under the id given to notify, so tests look them up
   * with getNotification.
   */
  private ShadowNotificationManager notes;
  /**
   * Set only by tests that sign up; gives the signed-in user's appData and REST API.
   */
  private EngineContext engine;

  @Before
  public void setUp() throws Exception {
    // Runs before each test so that sign-up, device registration and receipt calls have a backend
    // to reach.
    AppTestSupport.startBackend();
    app = RuntimeEnvironment.getApplication();
    notes = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
  }

  /** Sends a GCM message as the device gets it and waits until GCMIntentService is done with it. */
  private void push(String type, String channel, String target, String locArgs) throws Exception {
    // Null arguments are left out of the intent rather than put as extras, so a test can send an
    // untyped push or one with no target.
    Intent in = new Intent("com.google.android.c2dm.intent.RECEIVE");
    if (type != null) in.putExtra("type", type);
    if (channel != null) in.putExtra("channel_id", channel);
    if (target != null) in.putExtra("target", target);
    if (locArgs != null) in.putExtra("loc_args", locArgs);
    app.sendBroadcast(in);
    // The broadcast only leads to a service start, which may be recorded after sendBroadcast
    // returns, so wait until it is.
    AppTestSupport.waitFor("the receiver", () -> shadowOf(app).peekNextStartedService() != null);
    // Robolectric does not run started services on its own, so the recorded intent is consumed
    // here and the service is created and given one start command.
    Robolectric.buildService(GCMIntentService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
    // The latest wake lock being released is taken as the sign that handling has finished, so the
    // assertions after push() see its result.
    AppTestSupport.waitFor("the push handled", () -> !ShadowPowerManager.getLatestWakeLock().isHeld());
  }

  /** The activity LaunchActivity's main screen opens for this intent. */
  private String routed(Intent launch) throws Exception {
    LaunchActivity a = Robolectric.buildActivity(LaunchActivity.class, launch).setup().get();
    // A one-element array lets the lambda hand out the intent it took, since a lambda cannot
    // assign a local variable.
    Intent[] next = new Intent[1];
    // getNextStartedActivity removes what it returns, so the first non-null intent is kept rather
    // than read a second time.
    AppTestSupport.waitFor("a screen", () -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
    return next[0].getComponent().getClassName();
  }

  @Test
  public void mainScreenRegistersForPushAndTheBackendRecordsTheDevice() throws Exception {
    engine = AppTestSupport.signUp("gina@example.com", "secret1");
    Robolectric.buildActivity(LaunchActivity.class).setup();
    // Registration happens after the main screen opens, so poll until the backend lists a device
    // for this user.
    AppTestSupport.waitFor("device", () -> !BackendServer.devices(engine.appData.userId).isEmpty());
    CPBMobileDevice device = BackendServer.devices(engine.appData.userId).get(0);
    // The token the backend stored is the registration id GoogleCloudMessaging reports, and the
    // device id is the app's own.
    assertEquals(GoogleCloudMessaging.registrationId, device.device_token);
    assertEquals(engine.appData.deviceId, device.device_id);
    assertEquals(CPBMobileDeviceType.ANDROID_GOOGLE_DEVICE_TYPE, device.device_type);
  }

  @Test
  public void receiptProcessedPushPostsItAndTheVerifyNotificationWhichOpensVerify() throws Exception {
    engine = AppTestSupport.signUp("hal@example.com", "secret1");
    // The app runs on: its main screen has fetched the receipt items, none yet.
    LaunchActivity main = Robolectric.buildActivity(LaunchActivity.class).setup().get();
    // Until the settings cache exists and has no fetch pending, the main screen has not finished
    // loading, and the later check of its verify group would mean nothing.
    AppTestSupport.waitFor("main screen", () -> CBApplication.getInstance().settingsCache != null
        && !CBApplication.getInstance().settingsCache.isFetchPending());
    // Two bought items whose receipt has a photo wait for verification on the backend.
    String household = String.valueOf(engine.appData.getHouseholdId());
    CPBShoppingCheckout bought = engine.protobufRestApi.createCheckout(household,
        new CPBShoppingCheckoutRequest.Builder().checkout(new CPBShoppingCheckout.Builder().shopping_items(Arrays.asList(
            new CPBShoppingListItem.Builder().custom_name("milk").build(),
            new CPBShoppingListItem.Builder().custom_name("eggs").build())).build()).build()).checkout;
    // A one-byte photo is enough to give the receipt a photo, which leaves both bought items
    // waiting for verification on the backend.
    engine.protobufRestApi.updateReceipt(household, String.valueOf(bought.receipt.id.id), new CPBShoppingReceipt.Builder()
        .photos(Arrays.asList(new CPBScannedPhoto.Builder().image_data(ByteString.of(new byte[] {1})).build())).build());

    // Type hr, channel 7, target h and two items: the channel becomes the processed notification's
    // id, the item count fills its text, and target h decides where its tap goes.
    push("hr", "7", "h", "{\"item_count\":2}");
    // The verify notification has its own fixed id, unlike the processed one, whose id is the
    // push's channel.
    AppTestSupport.waitFor("verify notification", () -> notes.getNotification(14563957) != null);
    Notification processed = notes.getNotification(7);
    assertEquals("Receipt processed", shadowOf(processed).getContentTitle());
    // With item_count 2, the count 2 appears both in this body and in the verify title below.
    assertEquals("Your receipt with 2 items was processed.", shadowOf(processed).getContentText());
    Notification verify = notes.getNotification(14563957);
    assertEquals("2 receipt items to check", shadowOf(verify).getContentTitle());

    // A tap opens LaunchActivity with the notification's target, which clears it and routes to verify.
    verify.contentIntent.send();
    // Sending the content intent records an activity start on the application instead of launching
    // it, so it is read here.
    Intent launch = shadowOf(app).getNextStartedActivity();
    assertEquals(LaunchActivity.class.getName(), launch.getComponent().getClassName());
    LaunchActivity tapped = Robolectric.buildActivity(LaunchActivity.class, launch).setup().get();
    // Read without a wait, because LaunchActivity routes the notification target during setup.
    Intent verifyIntent = shadowOf(tapped).getNextStartedActivity();
    assertEquals(ReceiptVerifyActivity.class.getName(), verifyIntent.getComponent().getClassName());
    // Opening through the notification's target removes the verify notification.
    assertNull(notes.getNotification(14563957));
    ReceiptVerifyActivity verifyScreen = Robolectric.buildActivity(ReceiptVerifyActivity.class, verifyIntent).setup().get();
    RecyclerView list = verifyScreen.findViewById(android.R.id.list);
    // The verify list fills after its load, so wait until the adapter holds both items.
    AppTestSupport.waitFor("2 items to check", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
    // The main screen built before the push now shows the verify group and the plural message for
    // two items.
    assertEquals(View.VISIBLE, main.findViewById(R.id.receipt_verify_group).getVisibility());
    assertTrue(AppTestSupport.visibleTexts(main).toString(), AppTestSupport.visibleTexts(main).contains(
        app.getResources().getQuantityString(R.plurals.main_msg_verify_2, 2, 2)));
    // The processed notification's saved intent carries target h, which LaunchActivity routes to
    // HomeListActivity, as in the routes table below.
    assertEquals(HomeListActivity.class.getName(), routed(shadowOf(processed.contentIntent).getSavedIntent()));
  }

  @Test
  public void reengagePushHasTwoActionsAndOptedOutUntypedOrBadChannelPushesAreDroppedAndReported() throws Exception {
    engine = AppTestSupport.signUp("ivy@example.com", "secret1");
    // msg_title sets the title and btn_2_text the second action's label; the body falls back to
    // R.string.rn and the first action keeps the label Think.
    push("rn", "3", "s", "{\"msg_title\":\"Dinner?\",\"btn_2_text\":\"Stop these\"}");
    Notification rn = notes.getNotification(3);
    assertEquals("Dinner?", shadowOf(rn).getContentTitle());
    assertEquals(app.getString(R.string.rn), shadowOf(rn).getContentText());
    assertEquals(Arrays.asList("Think", "Stop these"), Arrays.asList(rn.actions[0].title.toString(), rn.actions[1].title.toString()));

    // Each of the next four pushes must be dropped: rn with engage pushes off, hr with receipt
    // pushes off, one with no type, and one whose channel x7 is not an integer.
    engine.appData.setPushEngageEnabled(false);
    push("rn", "4", null, null);
    engine.appData.setPushReceiptEnabled(false);
    push("hr", "5", null, "{\"item_count\":1}");
    engine.appData.setPushEngageEnabled(true);
    push(null, "6", null, null);
    push("rn", "x7", null, null);
    // Only notification 3 from the first push remains, so the count stays at one.
    assertEquals(1, notes.size());
    // Each action's saved intent goes through LaunchActivity: the first opens
    // MealCalendarActivity, the second PreferenceActivity.
    assertEquals(MealCalendarActivity.class.getName(), routed(shadowOf(rn.actions[0].actionIntent).getSavedIntent()));
    assertEquals(PreferenceActivity.class.getName(), routed(shadowOf(rn.actions[1].actionIntent).getSavedIntent()));
    // The untyped and the bad-channel pushes are reported to Rollbar and Crashlytics.
    List<String> rollbar = new ArrayList<>();
    // Each entry of this report list is flattened to its level, its message or exception class
    // name, and its description; the bad channel, for example, gives warning NumberFormatException
    // / Error parsing channel ID as an integer.
    for (com.d.a.a_2.Report r : com.d.a.d_2.a.reports) {
      rollbar.add(r.level + " " + (r.throwable == null ? r.message : r.throwable.getClass().getSimpleName()) + " / " + r.description);
    }
    assertTrue(rollbar.toString(), rollbar.contains("warning No type provided in push notification, ignoring / null"));
    assertTrue(rollbar.toString(), rollbar.contains("warning NumberFormatException / Error parsing channel ID as an integer"));
    // The untyped push also shows up in this log list with the prefix shown, and the
    // NumberFormatException in the exception list below.
    assertTrue(com.b.a.a_2.logs.contains("DorvoVan: No type provided in push notification, ignoring"));
    assertTrue(com.b.a.a_2.exceptions.stream().anyMatch(e -> e instanceof NumberFormatException));
  }

  @Test
  public void launchTargetsOpenTheirScreensFromTheMainScreen() throws Exception {
    AppTestSupport.signUp("jo@example.com", "secret1");
    // Each target letter is paired with the screen LaunchActivity must open; t and m both lead to
    // MealCalendarActivity.
    Object[][] routes = {{"s", ShopActivity.class}, {"h", HomeListActivity.class}, {"t", MealCalendarActivity.class},
        {"m", MealCalendarActivity.class}, {"p", PreferenceActivity.class}, {"c", CookCalendarActivity.class},
        {"v", ReceiptVerifyActivity.class}, {"r", ReceiptCaptureActivity.class}};
    // Each route builds a new LaunchActivity from an intent that carries only the target extra.
    for (Object[] route : routes) {
      Intent launch = new Intent(app, LaunchActivity.class).putExtra("target", (String) route[0]);
      // The target letter is the failure message, so a wrong route names its letter.
      assertEquals((String) route[0], ((Class<?>) route[1]).getName(), routed(launch));
    }
  }

  @Test
  public void installReferrerReachesEachSdksReceiver() throws Exception {
    String referrer = "utm_source=news&utm_campaign=spring";
    // One INSTALL_REFERRER broadcast must reach every receiver checked below.
    app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", referrer));
    // Wait on one receiver's stored value; the other two are read without a wait once this one has
    // it.
    AppTestSupport.waitFor("referrer", () -> referrer.equals(com.localytics.android.ReferralReceiver.lastReferrer));
    assertEquals(referrer, com.google.android.gms.analytics.d_2.lastReferrer);
    // The campaign is parsed out of the referrer string, so utm_campaign=spring is stored as
    // spring in this preferences file.
    assertEquals("spring", app.getSharedPreferences("com.mixpanel.android.mpmetrics.ReferralInfo", 0).getString("utm_campaign", null));
  }

  @Test
  public void trackersGetEventsScreensAndTheUserAndFacebookKeepsWhatItCannotSend() throws Exception {
    engine = AppTestSupport.signUp("kim@example.com", "secret1");
    // One main screen launch supplies the App Launch event and the Main screen view that each
    // tracker is checked for.
    Robolectric.buildActivity(LaunchActivity.class).setup();
    String user = String.valueOf(engine.appData.userId);

    // After one launch, the launch and main-view counters are 1, and the user's id and email are
    // set as super properties.
    JSONObject mixpanel = MixpanelAPI.getInstance(app, app.getString(R.string.mixpanel)).getSuperProperties();
    assertEquals(user, mixpanel.getString("User ID"));
    assertEquals("kim@example.com", mixpanel.getString("$email"));
    assertEquals(1, mixpanel.getLong("App Launch"));
    assertEquals(1, mixpanel.getLong("View_Main"));

    List<String> ga = new ArrayList<>();
    // Each hit is reduced to hit type, event action and screen name, so the launch event reads
    // event:App Launch:null and the screen view screenview:null:Main.
    for (Map<String, String> hit : com.google.android.gms.analytics.j.a(app).hits) ga.add(hit.get("&t") + ":" + hit.get("&ea") + ":" + hit.get("&cd"));
    assertTrue(ga.toString(), ga.contains("event:App Launch:null") && ga.contains("screenview:null:Main"));

    assertEquals("kim@example.com", Localytics.customerEmail);
    assertEquals(user, Localytics.customerId);
    // The last screen tagged must be Main.
    assertEquals("Main", Localytics.screens.get(Localytics.screens.size() - 1));
    assertTrue(Localytics.events.toString(), Localytics.events.toString().contains("App Launch"));

    // Facebook got the launch; its server can't be reached, so a flush keeps the events, which
    // the SDK writes to its file when the app stops.
    ThreadPoolExecutor facebook = (ThreadPoolExecutor) FacebookSdk.getExecutor();
    // The completed task count before the flush is the baseline the wait compares against.
    long ran = facebook.getCompletedTaskCount();
    Analytics.resumeTrackers();
    // Done once at least one more task has completed and none is running.
    AppTestSupport.waitFor("the flush", () -> facebook.getCompletedTaskCount() > ran && facebook.getActiveCount() == 0);
    // Stopping the context makes the SDK write the events it still holds to its file.
    AppEventsLogger.onContextStop();
    File kept = new File(FacebookSdk.getApplicationContext().getFilesDir(), "AppEventsLogger.persistedevents");
    // ISO-8859-1 maps every byte to a character, so the file's bytes decode without error and the
    // event name can be searched for.
    assertTrue(new String(Files.readAllBytes(kept.toPath()), StandardCharsets.ISO_8859_1).contains("App Launch"));
  }
}
