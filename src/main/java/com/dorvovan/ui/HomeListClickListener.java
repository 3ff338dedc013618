/*
 * Opens the home list from its button. It logs the press, records the click against the main
 * fragment and calls the fragment's openHomeList, the same call the menu item listener makes.
 */
package com.dorvovan.ui;

import android.view.View;

import com.dorvovan.analytics.UiElement;
import com.dorvovan.util.Analytics;
import com.dorvovan.util.Logger;

/**
 * Listener for the button that opens the home list.
 */
final class HomeListClickListener implements View.OnClickListener {
  final MainFragment mainFragment;
  HomeListClickListener(MainFragment mainFragment) { this.mainFragment = mainFragment; }

  @Override
  public final void onClick(View view) {
    Logger.log("MainFragment", "HomeList pressed");
    Analytics.trackClick(mainFragment, UiElement.BTN_HOME_LIST);
    mainFragment.openHomeList();
  }
}
