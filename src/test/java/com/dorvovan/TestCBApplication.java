package com.dorvovan;

import java.lang.reflect.Field;
import com.path.android.jobqueue.JobManager;
import java.lang.reflect.Method;
import org.robolectric.Shadows;
import org.robolectric.TestLifecycleApplication;

/**
 * Robolectric creates this in place of the manifest's CBApplication (its "Test" + name rule), once
 * per test. Robolectric keeps static fields between tests, so each test first gets the singletons a
 * freshly started process would have; then the app's own onCreate runs. The host has no Google Play
 * services, so binding to its advertising-id service fails as it would on such a device (Robolectric
 * would otherwise connect it with a null binder, which the Facebook SDK can't take).
 */
public class TestCBApplication extends CBApplication implements TestLifecycleApplication {
  private static final String[][] SINGLETONS = {
      {"com.dorvovan.AppData", "instance"},
      {"com.dorvovan.db.AppDatabase", "sInstance"},
      {"com.dorvovan.util.TipTracker", "instance"},
      {"com.dorvovan.adapter.AppResources", "instance"},
      {"com.dorvovan.ui.bubblelevel.OrientationSensor", "instance"},
      {"de.greenrobot.event.EventBus", "defaultInstance"},
      {"com.squareup.picasso.Picasso", "singleton"},
  };

  @Override
  public void onCreate() {
    Shadows.shadowOf(this).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START");
    try {
      for (String[] singleton : SINGLETONS) {
        Field field = Class.forName(singleton[0]).getDeclaredField(singleton[1]);
        field.setAccessible(true);
        field.set(null, null);
      }
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
    super.onCreate();
  }

  @Override
  public void beforeTest(Method method) {}

  @Override
  public void prepareTest(Object test) {}

  /** Jobs a test leaves queued end with it, so their events don't reach the next test's start-up. */
  @Override
  public void afterTest(Method method) {
    JobManager jobs = getJobManager();
    long deadline = System.currentTimeMillis() + 5000;
    while (jobs.count() > 0 && System.currentTimeMillis() < deadline) {
      Shadows.shadowOf(getMainLooper()).idle();
      try {
        Thread.sleep(10);
      } catch (InterruptedException e) {
        break;
      }
    }
    jobs.stop();
    Shadows.shadowOf(getMainLooper()).idle();
  }
}
