/*
 * Opens the navigation drawer when its open button is tapped, after logging and recording the
 * click. The fragment's drawer layout and drawer view must already be set.
 */
package com.dorvovan.ui;

import android.view.View;

import com.dorvovan.analytics.UiElement;
import com.dorvovan.util.Analytics;
import com.dorvovan.util.Logger;

final class OpenDrawerClickListener implements View.OnClickListener {
  final MainFragment mainFragment;
  OpenDrawerClickListener(MainFragment mainFragment) { this.mainFragment = mainFragment; }
  @Override
  public final void onClick(View v) {
    Logger.log("MainFragment", "Open navigation drawer button pressed");
    Analytics.trackClick(mainFragment, UiElement.BTN_DRAWER_OPEN);
    mainFragment.drawerLayout.openDrawer(mainFragment.navigationDrawer);
  }
}
