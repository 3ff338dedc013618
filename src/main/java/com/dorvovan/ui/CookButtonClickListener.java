/*
 * Records a click on the cook button against the main fragment, then hands the action to the
 * fragment's cook method.
 */
package com.dorvovan.ui;

import android.view.View;

import com.dorvovan.analytics.UiElement;
import com.dorvovan.util.Analytics;

/**
 * onClick listener for the Cook button.
 */
final class CookButtonClickListener implements View.OnClickListener {
  final MainFragment mainFragment;
  CookButtonClickListener(MainFragment mainFragment) { this.mainFragment = mainFragment; }
  @Override
  public final void onClick(View view) {
    Analytics.trackClick(mainFragment, UiElement.BTN_COOK);
    mainFragment.cook();
  }
}
