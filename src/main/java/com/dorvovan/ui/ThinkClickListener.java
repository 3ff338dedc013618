/*
 * Records a click on the think button against the main fragment, then hands the action to the
 * fragment's think method.
 */
package com.dorvovan.ui;

import android.view.View;

import com.dorvovan.analytics.UiElement;
import com.dorvovan.util.Analytics;

/**
 * onClick listener for the Think button.
 */
final class ThinkClickListener implements View.OnClickListener {
  final MainFragment mainFragment;
  ThinkClickListener(MainFragment mainFragment) { this.mainFragment = mainFragment; }
  @Override
  public final void onClick(View view) {
    Analytics.trackClick(mainFragment, UiElement.BTN_THINK);
    mainFragment.think();
  }
}
