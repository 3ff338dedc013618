/*
 * Robolectric tests of the app's first screens, each starting the test backend and building
 * LaunchActivity through its full lifecycle. One checks that with no account the landing screen
 * offers "Get started" and saves a screenshot. The other signs up first, then checks three things:
 * the main screen's banner and buttons are drawn uncut, each button starts an activity, and the
 * open drawer shows the user's details uncut. The helpers name and whole turn resource ids into
 * readable failure messages and test that a view fits inside the window.
 */
package com.dorvovan.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import com.dorvovan.AppTestSupport;
import com.dorvovan.android.R;
import java.io.File;
import java.time.Duration;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The start command runs this: a fresh install opens on the landing screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {
  @Test
  public void freshInstallShowsLandingWithGetStarted() throws Exception {
    AppTestSupport.startBackend();
    LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
    AppTestSupport.waitFor("landing screen", () -> activity.findViewById(
        com.dorvovan.android.R.id.intro_tutorial_get_started_button) != null);

    // The visible texts are printed and the screen is saved under target before the assertion, so
    // both are there to inspect when it fails.
    List<String> texts = AppTestSupport.visibleTexts(activity);
    System.out.println("Screen shows: " + texts);
    File png = new File("target/screen.png");
    AppTestSupport.writePng(activity, png);
    System.out.println("Screen written to " + png.getAbsolutePath());
    assertTrue(texts.toString(), texts.contains("Get started"));
  }

  /** On the start's screen size the main screen's banner and buttons fit, and the drawer shows the user above its items. */
  @Test
  public void mainScreenAndDrawerFitTheStartScreen() throws Exception {
    AppTestSupport.startBackend();
    AppTestSupport.signUp("fit@example.com", "secret1");
    LaunchActivity main = Robolectric.buildActivity(LaunchActivity.class).setup().get();
    AppTestSupport.waitFor("main screen", () -> main.findViewById(R.id.inventory_button) != null);
    for (int id : new int[] {R.id.action_banner, R.id.main_cook_button}) assertTrue(name(main, id), whole(main.findViewById(id)));
    for (int id : new int[] {R.id.think_button, R.id.shop_button, R.id.inventory_button, R.id.main_add_receipt_button}) {
      assertTrue(name(main, id), whole(main.findViewById(id)));
      HomeListJobsTest.tap(main.findViewById(id));
      // getNextStartedActivity takes the intent off the queue, so each button's check sees only
      // the activity its own tap started.
      assertNotNull(name(main, id), shadowOf(main).getNextStartedActivity());
    }

    HomeListJobsTest.tap(main.findViewById(R.id.navigation_drawer_open_button));
    // Lets the drawer's opening run for a simulated second, so its views are in place before they
    // are measured.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    AppTestSupport.writePng(main, new File("target/drawer.png"));
    TextView email = main.findViewById(R.id.nav_drawer_user_email);
    assertEquals("fit@example.com", email.getText().toString());
    assertTrue(whole(email) && whole(main.findViewById(R.id.nav_drawer_user_name)));
    View profile = main.findViewById(R.id.nav_item_profile);
    assertTrue(whole(profile));
    profile.performClick();
    assertNotNull(shadowOf(main).getNextStartedActivity());
  }

  private static String name(Activity activity, int id) {
    // Gives the id's entry name, such as main_cook_button, so a failing assertion names the view.
    return activity.getResources().getResourceEntryName(id);
  }

  /** The view is shown whole in the window, not cut by it or its parents. */
  private static boolean whole(View view) {
    // getGlobalVisibleRect yields the part of the view left after clipping by the window and its
    // parents. A 200 by 80 button whose bottom 10 pixels fall off the window gives a 200 by 70
    // rect, so the size check fails. isShown also needs the view and all its ancestors visible.
    Rect seen = new Rect();
    return view.isShown() && view.getWidth() > 0 && view.getGlobalVisibleRect(seen)
        && seen.width() == view.getWidth() && seen.height() == view.getHeight();
  }
}
