/*
 * Handles the check-for-updates menu item. After logging and recording the click, it branches on
 * the build configuration. Staging builds hand the app's package name to a device utility that
 * checks for updates. Other builds show a dialog with only an OK button, saying updates are not
 * available through Google Play, and store that dialog in the fragment's alertDialog field.
 */
package com.dorvovan.ui;

import android.app.Activity;
import android.view.View;

import com.dorvovan.CBApplication;
import com.dorvovan.Config;
import com.dorvovan.android.R;
import com.dorvovan.analytics.ScreenName;
import com.dorvovan.analytics.UiElement;
import com.dorvovan.util.Analytics;
import com.dorvovan.util.DeviceUtils;
import com.dorvovan.util.Logger;

final class CheckUpdatesMenuClickListener implements View.OnClickListener {
  final MainFragment mainFragment;
  final Activity activity;
  CheckUpdatesMenuClickListener(MainFragment mainFragment, Activity activity) {
    this.mainFragment = mainFragment;
    this.activity = activity;
  }
  @Override
  public final void onClick(View view) {
    Logger.log("MainFragment", "Check For Updates pressed");
    Analytics.trackClick(ScreenName.MENU_MAIN_HAMBURGER, UiElement.MENU_CHECK_UPDATE, null, null);
    if (Config.isStaging()) {
      DeviceUtils.checkForUpdates(activity, CBApplication.getInstance().getPackageName());
    } else {
      // The dialog is built on the fragment's activity and kept in the fragment field before show
      // is called. Its OK button closes it through UpdateDialogDismissListener.
      mainFragment.alertDialog = new android.support.v7.app.AlertDialog.Builder(mainFragment.getActivity())
          .setMessage(activity.getString(R.string.updates_not_available_in_google_play))
          .setPositiveButton(android.R.string.ok, new UpdateDialogDismissListener(this)).create();
      mainFragment.alertDialog.show();
    }
  }
}
