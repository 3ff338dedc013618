package com.dorvovan;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import com.dorvovan.android.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BuildSmokeTest {
  @Test
  public void appResourcesAreLinked() {
    assertEquals("DorvoVan", RuntimeEnvironment.getApplication().getString(R.string.app_name));
  }
}
