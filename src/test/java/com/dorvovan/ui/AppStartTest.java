package com.dorvovan.ui;

import static org.junit.Assert.assertTrue;

import com.dorvovan.AppTestSupport;
import java.io.File;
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

    List<String> texts = AppTestSupport.visibleTexts(activity);
    System.out.println("Screen shows: " + texts);
    File png = new File("target/screen.png");
    AppTestSupport.writePng(activity, png);
    System.out.println("Screen written to " + png.getAbsolutePath());
    assertTrue(texts.toString(), texts.contains("Get started"));
  }
}
