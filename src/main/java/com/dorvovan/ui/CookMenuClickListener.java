/*
 * Opens the cook screen from the main navigation menu. It logs the press and records the click
 * under the hamburger menu screen before starting the activity built by CookActivity.
 */
package com.dorvovan.ui;

import android.app.Activity;
import android.view.View;

import com.dorvovan.analytics.ScreenName;
import com.dorvovan.analytics.UiElement;
import com.dorvovan.util.Analytics;
import com.dorvovan.util.Logger;

final class CookMenuClickListener implements View.OnClickListener {
  final MainFragment mainFragment;
  final Activity activity;
  CookMenuClickListener(MainFragment mainFragment, Activity activity) {
    this.mainFragment = mainFragment;
    this.activity = activity;
  }
  @Override
  public final void onClick(View view) {
    Logger.log("MainFragment", "Cook pressed");
    Analytics.trackClick(ScreenName.MENU_MAIN_HAMBURGER, UiElement.MENU_COOK_MAP, null, null);
    // The intent is built from and started on the held activity; the fragment field is not used in
    // this method.
    activity.startActivity(CookActivity.createCookIntent(activity));
  }
}
