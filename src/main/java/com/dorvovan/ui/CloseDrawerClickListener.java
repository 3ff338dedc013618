/*
 * Closes the navigation drawer when its close button is tapped, after recording the click and
 * writing a log line.
 */
package com.dorvovan.ui;

import android.view.View;

import com.dorvovan.analytics.UiElement;
import com.dorvovan.util.Analytics;
import com.dorvovan.util.Logger;

final class CloseDrawerClickListener implements View.OnClickListener {
  final MainFragment mainFragment;
  CloseDrawerClickListener(MainFragment mainFragment) { this.mainFragment = mainFragment; }
  @Override
  public final void onClick(View v) {
    Analytics.trackClick(mainFragment, UiElement.BTN_DRAWER_CLOSE);
    Logger.log("MainFragment", "Close navigation drawer button pressed");
    // Uses the drawer layout and drawer view held by the fragment, so both must be set before this
    // listener can fire.
    mainFragment.drawerLayout.closeDrawer(mainFragment.navigationDrawer);
  }
}
