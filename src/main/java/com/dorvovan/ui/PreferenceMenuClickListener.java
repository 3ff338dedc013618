/*
 * Handles the preferences item in the navigation menu by logging the press, recording the click
 * under the hamburger menu screen and asking the main fragment to open preferences.
 */
package com.dorvovan.ui;

import android.view.View;

import com.dorvovan.analytics.ScreenName;
import com.dorvovan.analytics.UiElement;
import com.dorvovan.util.Analytics;
import com.dorvovan.util.Logger;

final class PreferenceMenuClickListener implements View.OnClickListener {
  final MainFragment mainFragment;
  PreferenceMenuClickListener(MainFragment mainFragment) { this.mainFragment = mainFragment; }
  @Override
  public final void onClick(View view) {
    Logger.log("MainFragment", "Preference pressed");
    Analytics.trackClick(ScreenName.MENU_MAIN_HAMBURGER, UiElement.MENU_PREFERENCE, null, null);
    mainFragment.openPreferences();
  }
}
