/*
 * Opens the home list from the navigation menu. It ends in the same fragment call as the home list
 * button, but records the click under the hamburger menu screen instead of against the fragment.
 */
package com.dorvovan.ui;

import android.view.View;

import com.dorvovan.analytics.ScreenName;
import com.dorvovan.analytics.UiElement;
import com.dorvovan.util.Analytics;
import com.dorvovan.util.Logger;

final class HomeListMenuClickListener implements View.OnClickListener {
  final MainFragment mainFragment;
  HomeListMenuClickListener(MainFragment mainFragment) {  this.mainFragment = mainFragment; }

  @Override
  public final void onClick(View view) {
    Logger.log("MainFragment", "HomeList menu item pressed");
    Analytics.trackClick(ScreenName.MENU_MAIN_HAMBURGER, UiElement.MENU_HOMELIST, null, null);
    mainFragment.openHomeList();
  }
}
