/*
 * Signs the user out from the navigation menu, then starts the launch screen and finishes the
 * current activity.
 */
package com.dorvovan.ui;

import android.app.Activity;
import android.view.View;

import com.dorvovan.CBApplication;
import com.dorvovan.analytics.ScreenName;
import com.dorvovan.analytics.UiElement;
import com.dorvovan.util.Analytics;
import com.dorvovan.util.Logger;

final class SignOutMenuClickListener implements View.OnClickListener {
  final MainFragment mainFragment;
  final Activity activity;
  SignOutMenuClickListener(MainFragment mainFragment, Activity activity) {
    this.mainFragment = mainFragment;
    this.activity = activity;
  }
  @Override
  public final void onClick(final View v) {
    Logger.log("MainFragment", "Signout pressed");
    Analytics.trackClick(ScreenName.MENU_MAIN_HAMBURGER, UiElement.MENU_SIGN_OUT, null, null);
    // Logout runs before the launch activity is started. Finishing the current activity removes
    // it, so going back does not return to it.
    CBApplication.getInstance().logout();
    activity.startActivity(LaunchActivity.createLaunchIntent(activity));
    activity.finish();
  }
}
