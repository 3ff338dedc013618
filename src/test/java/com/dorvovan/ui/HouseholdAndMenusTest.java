/*
 * Robolectric tests that drive the household, preference, drawer and simple-list screens against a
 * backend started, with a user signed up, before each test. Robolectric records started activities
 * instead of launching them, so each test builds the next screen from the intent the previous one
 * started. While that child runs, the parent is paused and stopped, then restarted and resumed so
 * its list reloads. Assertions about members read both the visible rows, through row and names,
 * and the server, through backendMembers. Background jobs make results arrive late, so checks poll
 * through AppTestSupport.waitFor.
 */
package com.dorvovan.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import com.dorvovan.AppTestSupport;
import com.dorvovan.Config;
import com.dorvovan.EngineContext;
import com.dorvovan.android.R;
import com.dorvovan.protobufs.CPBUser;
import com.dorvovan.util.AppUtil;
import com.dorvovan.util.CBYearOfBirthPicker;
import it.sephiroth.android.library.widget.HListView;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

/** Household members (review and signup), preferences, the drawer's other items, SimpleListActivity. */
@RunWith(RobolectricTestRunner.class)
public class HouseholdAndMenusTest {
  /**
   * Engine of the account signed up in setUp; backendMembers uses its REST client and stored
   * household id, and the preference test reads its app data.
   */
  private EngineContext engine;

  @Before
  public void setUp() throws Exception {
    // Started before signUp, so the account and its household exist on this backend for every
    // test.
    AppTestSupport.startBackend();
    engine = AppTestSupport.signUp("ann@example.com", "secret1");
  }

  /**
   * One review screen goes through the whole member life cycle. Each child screen is built from
   * the intent the review started, and the review is stopped while the child runs. Restarting the
   * review afterwards makes its list show what the backend now holds.
   */
  @Test
  public void householdReviewAddsEditsAndDeletesMembers() throws Exception {
    LaunchActivity main = mainScreen();
    // The click only records an intent; the next line builds the review activity from it.
    main.findViewById(R.id.nav_item_profile).performClick();
    ActivityController<HouseholdSummaryReviewActivity> rc =
        Robolectric.buildActivity(HouseholdSummaryReviewActivity.class, shadowOf(main).getNextStartedActivity()).setup();
    HouseholdSummaryReviewActivity review = rc.get();
    // A new household lists just the signed-up user.
    AppTestSupport.waitFor("members", () -> names(review).equals(List.of("ann")));
    row(review, "ann").performClick(); // your own profile offers no delete
    UserUpdateActivity self = Robolectric.buildActivity(UserUpdateActivity.class, shadowOf(review).getNextStartedActivity()).setup().get();
    assertEquals(View.GONE, self.findViewById(R.id.user_profile_delete_button).getVisibility());

    review.findViewById(R.id.add_person_button).performClick();
    // Add is started for a result, so its intent is kept for receiveResult below.
    IntentForResult add = shadowOf(review).getNextStartedActivityForResult();
    // Stopping the review stands for it being covered by the create screen; the later
    // restart().resume() is what makes it reload.
    rc.pause().stop();
    UserCreateActivity create = Robolectric.buildActivity(UserCreateActivity.class, add.intent).setup().get();
    View done = create.findViewById(R.id.action_bar_right_button);
    EditText name = create.findViewById(R.id.user_profile_name);
    name.setText("Bea");
    assertFalse(done.isEnabled()); // a gender is required
    create.findViewById(R.id.user_profile_female_container).performClick();
    assertTrue(done.isEnabled());
    name.setText("  ");
    assertFalse(done.isEnabled()); // and a name that is not blank
    name.setText("Bea");
    // Read before Done is pressed, so the expected birth year is the picker's default with no
    // scrolling.
    int defaultYear = ((CBYearOfBirthPicker) create.findViewById(R.id.user_profile_picker)).yearOfBirth;
    done.performClick();
    AppTestSupport.waitFor("created", create::isFinishing);
    // Robolectric does not carry results between activities, so the create screen's result code
    // and data are handed to the review by hand.
    shadowOf(review).receiveResult(add.intent, shadowOf(create).getResultCode(), shadowOf(create).getResultIntent());
    rc.restart().resume();
    AppTestSupport.waitFor("member on the backend", () -> backendMembers().size() == 2);
    // The test relies on the backend listing members in the order they were added, so index 1 is
    // the new member.
    CPBUser bea = backendMembers().get(1);
    assertEquals("Bea", bea.full_name);
    // Choosing the female option is stored as gender 2.
    assertEquals(2, bea.gender.intValue());
    // The expected year is the smaller of 2014 and the picker's default. A default of 2020 expects
    // "2014", and one of 1990 expects "1990".
    assertEquals(String.valueOf(Math.min(2014, defaultYear)), bea.date_of_birth); // the untouched picker's year
    AppTestSupport.waitFor("listed", () -> names(review).equals(List.of("ann", "Bea")));

    row(review, "Bea").performClick();
    Intent edit = shadowOf(review).getNextStartedActivity();
    rc.pause().stop();
    UserUpdateActivity update = Robolectric.buildActivity(UserUpdateActivity.class, edit).setup().get();
    ((EditText) update.findViewById(R.id.user_profile_nickname)).setText("Bee");
    update.findViewById(R.id.action_bar_right_button).performClick();
    AppTestSupport.waitFor("saved", update::isFinishing);
    // Checked before the review resumes, so the save is shown not to depend on the review
    // reloading.
    assertEquals("Bee", backendMembers().get(1).nickname);
    rc.restart().resume();
    // Once a nickname is set, the row shows it in place of the full name.
    AppTestSupport.waitFor("renamed", () -> names(review).equals(List.of("ann", "Bee")));

    row(review, "Bee").performClick();
    rc.pause().stop();
    UserUpdateActivity delete = Robolectric.buildActivity(UserUpdateActivity.class, shadowOf(review).getNextStartedActivity()).setup().get();
    // Unlike on the user's own profile, the delete button is shown here and works.
    delete.findViewById(R.id.user_profile_delete_button).performClick();
    AppTestSupport.waitFor("deleted", delete::isFinishing);
    assertEquals(1, backendMembers().size());
    rc.restart().resume();
    AppTestSupport.waitFor("unlisted", () -> names(review).equals(List.of("ann")));
  }

  /**
   * A household of one triggers a question when Next is pressed. Members added during signup reach
   * the backend only with the Next that finishes the step.
   */
  @Test
  public void householdSignupAsksAboutOnePersonThenSavesTheMembers() throws Exception {
    ActivityController<HouseholdSummarySignupActivity> sc = Robolectric.buildActivity(
        HouseholdSummarySignupActivity.class, new Intent(RuntimeEnvironment.getApplication(), HouseholdSummarySignupActivity.class)).setup();
    HouseholdSummarySignupActivity signup = sc.get();
    AppTestSupport.waitFor("members", () -> names(signup).equals(List.of("ann")));
    // With only one member, Next opens the single-person question instead of moving on.
    signup.findViewById(R.id.action_bar_right_button).performClick();
    Dialog question = ShadowDialog.getLatestDialog();
    assertTrue(question.isShowing());
    assertEquals(signup.getString(R.string.add_single_person_household_msg),
        ((TextView) question.findViewById(android.R.id.message)).getText().toString());
    ((android.support.v7.app.AlertDialog) question).getButton(Dialog.BUTTON_POSITIVE).performClick(); // "yes": stay
    // Idles the main looper so the dismissal triggered by the button is processed before the
    // check.
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(question.isShowing());

    signup.findViewById(R.id.add_person_button).performClick();
    Intent add = shadowOf(signup).getNextStartedActivity();
    sc.pause().stop();
    UserCreateActivity create = Robolectric.buildActivity(UserCreateActivity.class, add).setup().get();
    ((EditText) create.findViewById(R.id.user_profile_name)).setText("Cal");
    create.findViewById(R.id.user_profile_male_container).performClick();
    create.findViewById(R.id.action_bar_right_button).performClick();
    AppTestSupport.waitFor("created", create::isFinishing);
    assertEquals(1, backendMembers().size()); // not in the household until Next
    sc.restart().resume();
    AppTestSupport.waitFor("listed", () -> names(signup).equals(List.of("ann", "Cal")));

    signup.findViewById(R.id.action_bar_right_button).performClick();
    // The second Next goes on to the main screen without a question, because there are now two
    // members. That is detected by the drawer item appearing in the signup activity's own view
    // tree.
    AppTestSupport.waitFor("main screen", () -> signup.findViewById(R.id.nav_item_profile) != null);
    List<CPBUser> members = backendMembers();
    assertEquals(2, members.size());
    assertEquals("Cal", members.get(1).full_name);
  }

  /**
   * Both push switches start checked. Each click is written at once to the preferences file named
   * after the package, and the engine's app data follows.
   */
  @Test
  public void preferenceSwitchesPersistInAppData() throws Exception {
    LaunchActivity main = mainScreen();
    main.findViewById(R.id.nav_item_preference).performClick();
    PreferenceActivity prefs = Robolectric.buildActivity(PreferenceActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    CheckBox engage = prefs.findViewById(R.id.pref_chk_engagement), receipt = prefs.findViewById(R.id.pref_chk_receipt);
    assertTrue(engage.isChecked() && receipt.isChecked());
    engage.performClick();
    receipt.performClick();
    Context app = RuntimeEnvironment.getApplication();
    SharedPreferences stored = app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE);
    // The fallback true makes this fail if the key was never written, so it proves a stored false.
    assertFalse(stored.getBoolean("PREF_PUSH_ENGAGE", true));
    assertFalse(stored.getBoolean("PREF_PUSH_RECEIPT", true));
    receipt.performClick();
    // The opposite fallback checks the same way that re-enabling receipts is also written.
    assertTrue(stored.getBoolean("PREF_PUSH_RECEIPT", false));
    // The in-memory flag in app data follows the stored engagement switch.
    assertFalse(engine.appData.pushEngageEnabled);
  }

  /**
   * Drawer items that leave the app start intents. Feedback and send-logs wrap a mail intent in a
   * chooser, and the terms item opens a URL. The debug group appears on volume up only once the
   * config flavor reads "dev".
   */
  @Test
  public void drawerItemsBuildTheirIntentsAndVolumeKeysToggleDebugOnlyInDevBuilds() throws Exception {
    LaunchActivity main = mainScreen();
    main.findViewById(R.id.nav_item_feedback).performClick();
    // The feedback item starts a chooser, and the mail intent itself is the chooser's
    // EXTRA_INTENT.
    Intent mail = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SEND, mail.getAction());
    assertEquals("feedback@dorvovan.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    // The mail body carries the same device info AppUtil reports.
    assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains(AppUtil.getDeviceInfo(main)));

    main.findViewById(R.id.nav_item_terms_of_service).performClick();
    Intent terms = shadowOf(main).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, terms.getAction());
    assertEquals(main.getString(R.string.terms_of_service_url), terms.getDataString());

    main.findViewById(R.id.nav_item_checkupdates).performClick();
    // In this build, checking for updates only shows a dialog with this message.
    assertEquals(main.getString(R.string.updates_not_available_in_google_play),
        ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());

    View debugGroup = main.findViewById(R.id.nav_drawer_debug_options);
    volume(main, KeyEvent.KEYCODE_VOLUME_UP); // production: no debug mode
    assertEquals(View.GONE, debugGroup.getVisibility());
    // A Resources subclass over the real assets changes only config_flavor to "dev". After
    // Config.setResources, the same key press shows the debug group.
    Resources real = main.getResources();
    Config.setResources(new Resources(real.getAssets(), real.getDisplayMetrics(), real.getConfiguration()) {
      @Override public String getString(int id) { return id == R.string.config_flavor ? "dev" : super.getString(id); }
    });
    volume(main, KeyEvent.KEYCODE_VOLUME_UP);
    assertEquals(View.VISIBLE, debugGroup.getVisibility());
    main.findViewById(R.id.nav_item_sendlogs).performClick();
    Intent logs = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals("logs@dorvovan.example", logs.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    // The send-logs mail goes to a separate address, and its body says the item was pressed.
    assertTrue(logs.getStringExtra(Intent.EXTRA_TEXT).contains("Send logs pressed"));
    // Volume down hides the debug group again.
    volume(main, KeyEvent.KEYCODE_VOLUME_DOWN);
    assertEquals(View.GONE, debugGroup.getVisibility());
  }

  /**
   * The boolean extra chooses the list widget: without it a vertical ListView, with true an
   * HListView. Both render a row reading "0".
   */
  @Test
  public void simpleListOpensVerticalOrHorizontal() {
    Context context = RuntimeEnvironment.getApplication();
    SimpleListActivity vertical = Robolectric.buildActivity(SimpleListActivity.class, new Intent(context, SimpleListActivity.class)).setup().get();
    assertTrue(vertical.findViewById(android.R.id.list) instanceof ListView);
    assertTrue(AppTestSupport.visibleTexts(vertical).contains("0"));
    Intent horizontal = new Intent(context, SimpleListActivity.class).putExtra("use_horizontal_list_view", true);
    SimpleListActivity h = Robolectric.buildActivity(SimpleListActivity.class, horizontal).setup().get();
    assertTrue(h.findViewById(android.R.id.list) instanceof HListView);
    assertTrue(AppTestSupport.visibleTexts(h).contains("0"));
  }

  /**
   * Builds the launch activity and polls until the drawer's profile item can be found, so callers
   * can click drawer items right away.
   */
  private LaunchActivity mainScreen() throws Exception {
    LaunchActivity main = Robolectric.buildActivity(LaunchActivity.class).setup().get();
    AppTestSupport.waitFor("main screen", () -> main.findViewById(R.id.nav_item_profile) != null);
    return main;
  }

  /**
   * Calls onKeyDown directly with a down event, then idles so anything the handler posted runs
   * before assertions.
   */
  private static void volume(Activity activity, int key) {
    activity.onKeyDown(key, new KeyEvent(KeyEvent.ACTION_DOWN, key));
    shadowOf(Looper.getMainLooper()).idle();
  }

  /**
   * Asks the backend for the household whose id is stored in app data, so results reflect the
   * server, not the screen.
   */
  private List<CPBUser> backendMembers() {
    return engine.protobufRestApi.getHousehold(String.valueOf(engine.appData.getHouseholdId())).household.members;
  }

  /**
   * Only rows currently laid out as children of the list are searched, so the member must be on
   * screen. If no row's name matches, it throws AssertionError.
   */
  private static View row(Activity activity, String name) {
    ListView list = activity.findViewById(R.id.list);
    for (int i = 0; i < list.getChildCount(); i++) {
      TextView text = list.getChildAt(i).findViewById(R.id.name);
      if (text != null && name.contentEquals(text.getText())) return list.getChildAt(i);
    }
    throw new AssertionError("no row " + name);
  }

  /**
   * Returns an empty list while the list view is absent, so waitFor keeps polling instead of
   * failing. Rows without a name view are skipped.
   */
  private static List<String> names(Activity activity) {
    List<String> names = new ArrayList<>();
    ListView list = activity.findViewById(R.id.list);
    for (int i = 0; list != null && i < list.getChildCount(); i++) {
      TextView text = list.getChildAt(i).findViewById(R.id.name);
      if (text != null) names.add(text.getText().toString());
    }
    return names;
  }
}
