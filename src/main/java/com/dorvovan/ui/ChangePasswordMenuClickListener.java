/*
 * Responds to the change-password item in the main navigation menu. It logs the press, records a
 * click under the hamburger menu screen, and starts the password change activity from the held
 * activity.
 */
package com.dorvovan.ui;

import android.app.Activity;
import android.view.View;

import com.dorvovan.analytics.ScreenName;
import com.dorvovan.analytics.UiElement;
import com.dorvovan.util.Analytics;
import com.dorvovan.util.Logger;

final class ChangePasswordMenuClickListener implements View.OnClickListener {
  final MainFragment mainFragment;
  final Activity activity;
  ChangePasswordMenuClickListener(MainFragment mainFragment, Activity activity) {
    this.mainFragment = mainFragment;
    this.activity = activity;
  }
  @Override
  public final void onClick(View view) {
    Logger.log("MainFragment", "Change Password pressed");
    // The screen is named explicitly here, while the button listeners pass the fragment itself to
    // trackClick.
    Analytics.trackClick(ScreenName.MENU_MAIN_HAMBURGER, UiElement.MENU_CHANGE_PWD, null, null);
    activity.startActivity(PasswordChangeActivity.createPasswordChangeIntent(activity));
  }
}
