package com.dorvovan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.dorvovan.jobs.SignupJob;
import com.dorvovan.server.BackendServer;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** Shared by the tests: the backend replacement, waiting on jobs, and what a screen shows. */
public final class AppTestSupport {
  private AppTestSupport() {}

  /**
   * Starts the backend replacement on the port config_rest_url names (a file backend.port in the
   * checkout, read by build/resources.sh too, moves it for test runs side by side), with empty state.
   */
  public static void startBackend() throws Exception {
    File portFile = new File("backend.port");
    BackendServer.start(portFile.exists()
        ? Integer.parseInt(new String(Files.readAllBytes(portFile.toPath())).trim())
        : BackendServer.DEFAULT_PORT);
    BackendServer.reset();
  }

  /**
   * Signs a new user up through the app's own SignupJob against the backend replacement, as the
   * create-account screen does; afterwards LaunchActivity opens the main screen.
   */
  public static EngineContext signUp(String email, String password) throws Exception {
    EngineContext engine = CBApplication.getInstance().engine;
    CBApplication.getJobManager().addJobInBackground(new SignupJob(engine, email, password));
    waitFor("signup", () -> engine.appData.authToken != null && engine.appData.getHouseholdId() > 0);
    return engine;
  }

  /** Runs the main looper until the condition holds (jobs run on the JobManager's threads). */
  public static void waitFor(String what, Callable<Boolean> condition) throws Exception {
    long deadline = System.currentTimeMillis() + 20000;
    while (true) {
      shadowOf(Looper.getMainLooper()).idle();
      if (Boolean.TRUE.equals(condition.call())) return;
      if (System.currentTimeMillis() > deadline) throw new AssertionError("timed out waiting for " + what);
      Thread.sleep(20);
    }
  }

  /** The texts of the visible TextViews (buttons included) on the activity's window. */
  public static List<String> visibleTexts(Activity activity) {
    List<String> texts = new ArrayList<>();
    collect(activity.getWindow().getDecorView(), texts);
    return texts;
  }

  private static void collect(View view, List<String> texts) {
    if (view.getVisibility() != View.VISIBLE) return;
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      texts.add(((TextView) view).getText().toString());
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
    }
  }

  /** Draws the activity's window into a PNG (needs @GraphicsMode(NATIVE)). */
  public static void writePng(Activity activity, File file) throws Exception {
    View root = activity.getWindow().getDecorView();
    Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    file.getParentFile().mkdirs();
    try (FileOutputStream out = new FileOutputStream(file)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
  }
}
