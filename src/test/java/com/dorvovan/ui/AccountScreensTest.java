/*
 * Drives the account screens as a user would: each test enters through LaunchActivity via start(),
 * then finds views, types, clicks and waits through the helpers at the end, since fragments and
 * dialogs appear only after requests to the test backend reply. Tests set up accounts with
 * AppTestSupport.signUp and logout, and the backend's access state and mandatory version steer
 * which screen or popup follows. Alerts are read with dialogMessage() and must be dismissed before
 * the next one is awaited, or the old one would match again.
 */
package com.dorvovan.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import com.dorvovan.AppTestSupport;
import com.dorvovan.CBApplication;
import com.dorvovan.EngineContext;
import com.dorvovan.android.R;
import com.dorvovan.protobufs.CPBAccessRequest;
import com.dorvovan.server.BackendServer;
import com.dorvovan.util.StringUtils;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The account screens as a user meets them, from LaunchActivity and the fragments' buttons. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

  @Before
  public void setUp() throws Exception {
    // Started before each test, since every screen here calls the backend.
    AppTestSupport.startBackend();
  }

  @Test
  public void getStartedCreatesAnAccountAndOpensHomeListSetup() throws Exception {
    // An empty intent opens the landing screen when no one is signed in.
    Activity a = start(new Intent());
    click(a, R.id.intro_tutorial_get_started_button);
    type(a, R.id.email, "not-an-email");
    click(a, R.id.create_account_button);
    // The malformed email gets the invalid-email alert, and the same fields stay in place for the
    // next try.
    assertEquals(a.getString(R.string.invalid_email_msg), dialogMessage());
    // dialogMessage accepts any showing alert, so this one is dismissed before the next wait.
    ShadowDialog.getLatestDialog().dismiss();

    type(a, R.id.email, "new@example.com");
    type(a, R.id.password, "secret1");
    click(a, R.id.create_account_button);
    AppTestSupport.waitFor("home list setup", () -> a.findViewById(R.id.homelist_setup_submit) != null);
    // A household id above zero shows the new account got a household.
    assertTrue(CBApplication.getInstance().engine.appData.getHouseholdId() > 0);
  }

  @Test
  public void queuedRequestShowsTheWaitScreenAndCheckAgainAsksAgain() throws Exception {
    // Set before the first request, so asking with this email lands on the wait screen instead of
    // signup.
    BackendServer.setAccessState("wait@example.com", CPBAccessRequest.State.QUEUED);
    Activity a = start(new Intent());
    click(a, R.id.intro_tutorial_get_started_button);
    type(a, R.id.email, "wait@example.com");
    click(a, R.id.create_account_button);
    AppTestSupport.waitFor("wait screen", () -> a.findViewById(R.id.check_access_button) != null);

    BackendServer.setAccessState("wait@example.com", CPBAccessRequest.State.APPROVED);
    Activity again = start(new Intent()); // the pending request brings a relaunch back to the wait screen
    click(again, R.id.check_access_button);
    // The create account message view can exist before it is shown, so the wait also needs it
    // visible.
    AppTestSupport.waitFor("approved create account", () -> again.findViewById(R.id.create_account_msg) != null
        && again.findViewById(R.id.create_account_msg).getVisibility() == View.VISIBLE);
    assertEquals(again.getString(R.string.create_account_invite_approved_msg), text(again, R.id.create_account_msg));
    assertEquals("wait@example.com", text(again, R.id.email));
    // The approved email is filled in and can't be edited.
    assertFalse(again.findViewById(R.id.email).isEnabled());
  }

  @Test
  public void signupErrorsShowTheAppsMessages() throws Exception {
    // The earlier sign-up leaves this email taken, and logout returns the app to the landing
    // screen.
    AppTestSupport.signUp("taken@example.com", "secret1");
    CBApplication.getInstance().logout();
    Activity a = start(new Intent());
    click(a, R.id.intro_tutorial_get_started_button);
    // Each password is paired with the message at the same index: empty gives missing, abc (3
    // characters) too short, and 25 letters too long.
    String[] passwords = {"", "abc", "abcdefghijklmnopqrstuvwxy"};
    int[] messages = {R.string.missing_password_msg, R.string.password_too_short_msg, R.string.password_too_long_msg};
    // A fresh email, so the errors come from the password checks alone.
    type(a, R.id.email, "fresh@example.com");
    for (int i = 0; i < passwords.length; i++) {
      type(a, R.id.password, passwords[i]);
      click(a, R.id.create_account_button);
      assertEquals(a.getString(messages[i]), dialogMessage());
      ShadowDialog.getLatestDialog().dismiss();
    }
    type(a, R.id.email, "taken@example.com"); // access was approved above, so this goes straight to signup
    type(a, R.id.password, "secret1");
    click(a, R.id.create_account_button);
    assertEquals(a.getString(R.string.email_already_in_use_msg), dialogMessage());
  }

  @Test
  public void alreadyUserLogsInToTheMainScreen() throws Exception {
    AppTestSupport.signUp("ann@example.com", "secret1");
    CBApplication.getInstance().logout();
    Activity a = start(new Intent());
    click(a, R.id.intro_tutorial_get_started_button);
    type(a, R.id.email, "ann@example.com");
    click(a, R.id.create_account_button);
    // An existing email sends create account to the login screen with the email carried over.
    AppTestSupport.waitFor("login screen", () -> a.findViewById(R.id.login_btn) != null);
    assertEquals("ann@example.com", text(a, R.id.email));

    type(a, R.id.password, "secret1");
    click(a, R.id.login_btn);
    // Login starts LaunchActivity again, which then shows the main screen.
    Activity main = start(nextStarted(a, LaunchActivity.class));
    AppTestSupport.waitFor("main screen", () -> main.findViewById(R.id.drawer_layout) != null);
  }

  @Test
  public void wrongPasswordOrUnknownEmailIsUnauthorized() throws Exception {
    AppTestSupport.signUp("bob@example.com", "secret1");
    CBApplication.getInstance().logout();
    // These options open the login screen directly, so the loop types into it without the landing
    // step.
    Activity a = start(LaunchActivity.createLaunchIntentWithOptions(CBApplication.getInstance(), false, true, null));
    // A known email with a wrong password and an unknown email must give the same unauthorized
    // alert.
    for (String email : new String[] {"bob@example.com", "nobody@example.com"}) {
      type(a, R.id.email, email);
      type(a, R.id.password, "wrong-one");
      click(a, R.id.login_btn);
      assertEquals(a.getString(R.string.unauthorized_msg), dialogMessage());
      ShadowDialog.getLatestDialog().dismiss();
    }
  }

  @Test
  public void signOutFromTheDrawerClearsEverythingAndReturnsToLanding() throws Exception {
    EngineContext engine = AppTestSupport.signUp("sam@example.com", "secret1");
    Activity main = start(new Intent());
    click(main, R.id.navigation_drawer_open_button);
    click(main, R.id.nav_item_signout);
    // Sign-out clears the token, resets the household id to -1 and empties the household table.
    assertTrue(StringUtils.isEmpty(engine.appData.authToken));
    assertEquals(-1L, engine.appData.getHouseholdId());
    assertTrue(engine.database.getDaoSession().getCBHouseholdDao().loadAll().isEmpty());
    // Sign-out starts LaunchActivity, which shows the landing screen again.
    Activity landing = start(nextStarted(main, LaunchActivity.class));
    AppTestSupport.waitFor("landing", () -> landing.findViewById(R.id.intro_tutorial_get_started_button) != null);
  }

  @Test
  public void forbiddenLogsOutToLoginWithTheSessionMessage() throws Exception {
    EngineContext engine = AppTestSupport.signUp("eve@example.com", "secret1");
    // The backend does not accept this token, so the main screen's first request fails and logs
    // the user out.
    engine.appData.setAuthToken("expired-token");
    Activity main = start(new Intent());
    Intent next = nextStarted(main, LaunchActivity.class);
    // The relaunch carries is_logout_set, after which the login screen shows the session message.
    assertTrue(next.hasExtra("is_logout_set"));
    Activity login = start(next);
    AppTestSupport.waitFor("login screen", () -> login.findViewById(R.id.login_btn) != null);
    assertEquals(View.VISIBLE, login.findViewById(R.id.login_msg_view).getVisibility());
    assertEquals(login.getString(R.string.session_expired_msg), text(login, R.id.login_msg_view));
    assertTrue(StringUtils.isEmpty(engine.appData.authToken));
  }

  @Test
  public void changePasswordKeepsTheUserLoggedInWithTheNewToken() throws Exception {
    EngineContext engine = AppTestSupport.signUp("pat@example.com", "secret1");
    String oldToken = engine.appData.authToken;
    Activity a = Robolectric.buildActivity(PasswordChangeActivity.class).setup().get();
    type(a, R.id.old_password, "secret1");
    type(a, R.id.new_password, "better1");
    click(a, R.id.update_password_btn);
    nextStarted(a, LaunchActivity.class);
    // The update stores a new token, so the user stays signed in without logging in again.
    assertFalse(oldToken.equals(engine.appData.authToken));

    // Clearing the app data signs out locally, so the login below must use the new password.
    engine.appData.clear(); // the new password logs in
    Activity login = start(LaunchActivity.createLaunchIntentWithOptions(a, false, true, null));
    type(login, R.id.email, "pat@example.com");
    type(login, R.id.password, "better1");
    click(login, R.id.login_btn);
    nextStarted(login, LaunchActivity.class);
  }

  @Test
  public void changePasswordButtonFollowsTheLengthRuleAndWrongOldPasswordIsRefused() throws Exception {
    AppTestSupport.signUp("kim@example.com", "secret1");
    Activity a = Robolectric.buildActivity(PasswordChangeActivity.class).setup().get();
    View button = a.findViewById(R.id.update_password_btn);
    type(a, R.id.new_password, "better1");
    // The old password follows the length rule too: 3 characters is too short and 25 too long, and
    // either disables the button with its own message.
    type(a, R.id.old_password, "abc");
    assertFalse(button.isEnabled());
    assertEquals(a.getString(R.string.change_password_msg_pwd_too_short), text(a, R.id.pwd_msg_view));
    type(a, R.id.old_password, "abcdefghijklmnopqrstuvwxy");
    assertFalse(button.isEnabled());
    assertEquals(a.getString(R.string.change_password_msg_pwd_too_long), text(a, R.id.pwd_msg_view));
    // A new password of 3 characters keeps the button disabled even with an old password of valid
    // length.
    type(a, R.id.new_password, "abc");
    type(a, R.id.old_password, "wrong1");
    assertFalse(button.isEnabled());
    type(a, R.id.new_password, "better1");
    // Both passwords now have valid length, so the button is enabled.
    assertTrue(button.isEnabled());
    click(a, R.id.update_password_btn);
    // Read right after the click, before the backend replies.
    assertFalse(button.isEnabled()); // no second update while the first runs
    assertEquals(a.getString(R.string.change_password_unauthorized_msg), dialogMessage());
    // The refusal enables the button again so the user can retry.
    assertTrue(button.isEnabled());
  }

  @Test
  public void gatekeeperAboveTheAppsVersionShowsTheUpgradePopup() throws Exception {
    EngineContext engine = CBApplication.getInstance().engine;
    Activity a = start(new Intent());
    // The first query sets the sync time; waiting for it keeps that write from landing after the
    // change below.
    AppTestSupport.waitFor("first gatekeeper query", () -> engine.appData.gatekeeperSyncTime > 0);
    BackendServer.setMandatoryVersion(2); // the manifest's versionCode is 1
    // 3600000 ms is one hour; moving the last sync back by it makes the next screen query the
    // gatekeeper again.
    engine.appData.gatekeeperSyncTime -= 3600000; // an hour later the next screen asks again
    // Creating this activity makes that query; with a mandatory version above the app's, the popup
    // is started and the open activity finishes.
    Robolectric.buildActivity(CreateAccountActivity.class).create();
    Intent popup = nextStarted(a, ShowPopupAndCloseActivity.class);
    assertTrue(a.isFinishing());
    Robolectric.buildActivity(ShowPopupAndCloseActivity.class, popup).setup();
    assertEquals(a.getString(R.string.app_upgrade_mandatory_msg), dialogMessage());
  }

  @Test
  public void downgradeRequiredShowsTheDowngradePopupThatCloses() throws Exception {
    CBApplication.getInstance().engine.appData.downgradeRequired = true; // as AppDatabase.onDowngrade sets it
    Activity a = start(new Intent());
    // The downgrade alert shows as soon as the launch screen starts.
    assertEquals(a.getString(R.string.app_downgrade_mandatory_msg), dialogMessage());
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    // Its positive button finishes the activity.
    AppTestSupport.waitFor("popup closes the app", a::isFinishing);
  }

  @Test
  public void createAccountActivityOpensTheCreateAccountScreen() throws Exception {
    // The email extra is carried into the create account screen's email field.
    Intent intent = new Intent(CBApplication.getInstance(), CreateAccountActivity.class)
        .putExtra("extra_input_email", "in@example.com");
    Activity a = Robolectric.buildActivity(CreateAccountActivity.class, intent).setup().get();
    AppTestSupport.waitFor("create account", () -> a.findViewById(R.id.create_account_button) != null);
    assertEquals("in@example.com", text(a, R.id.email));
  }

  // ---------------------------------------------------------------- helpers

  static Activity start(Intent intent) throws Exception {
    // Every intent is pointed at LaunchActivity, whatever its component was, so all tests enter
    // through the same routing.
    intent.setClass(CBApplication.getInstance(), LaunchActivity.class);
    return Robolectric.buildActivity(LaunchActivity.class, intent).setup().get();
  }

  static void click(Activity a, int id) throws Exception {
    // Fragments are added after requests reply, so the view may not exist yet; the wait message
    // names its resource entry.
    AppTestSupport.waitFor("view " + a.getResources().getResourceEntryName(id), () -> a.findViewById(id) != null);
    a.findViewById(id).performClick();
  }

  static void type(Activity a, int id, String text) throws Exception {
    // Same wait as click, since the field may belong to a fragment not yet shown.
    AppTestSupport.waitFor("view " + a.getResources().getResourceEntryName(id), () -> a.findViewById(id) != null);
    ((EditText) a.findViewById(id)).setText(text);
  }

  /**
   * Reads without waiting, so callers wait for the screen first.
   */
  static String text(Activity a, int id) {
    return ((TextView) a.findViewById(id)).getText().toString();
  }

  /** Waits until the activity starts the given one, and returns that intent. */
  static Intent nextStarted(Activity a, Class<?> next) throws Exception {
    // A one-element array carries the match out of the lambda.
    Intent[] seen = new Intent[1];
    AppTestSupport.waitFor("start of " + next.getSimpleName(), () -> {
      Intent i = shadowOf(a).getNextStartedActivity();
      // Each poll consumes one started intent; intents for other activities are dropped, and the
      // first match is kept.
      if (i != null && next.getName().equals(i.getComponent().getClassName())) seen[0] = i;
      return seen[0] != null;
    });
    return seen[0];
  }

  /** Waits for an alert (not the progress dialog) and returns its message. */
  static String dialogMessage() throws Exception {
    AppTestSupport.waitFor("alert dialog", () -> {
      Dialog d = ShadowDialog.getLatestDialog();
      // The message view must exist, and a ProgressDialog shown while a request runs is skipped.
      return d != null && d.isShowing() && d.findViewById(android.R.id.message) != null
          && !(d instanceof android.app.ProgressDialog);
    });
    // Reads the latest dialog again, which is the alert the wait matched unless another has
    // appeared since.
    return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
  }
}
