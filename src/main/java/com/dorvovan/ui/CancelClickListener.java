/*
 * Handles the cancel/back button in the dish selection action bar: it logs the press and records
 * an analytics click, then asks the fragment for its leave-confirmation dialog instead of leaving.
 */
package com.dorvovan.ui;

import android.view.View;

import com.dorvovan.analytics.UiElement;
import com.dorvovan.util.Analytics;
import com.dorvovan.util.Logger;

final class CancelClickListener implements View.OnClickListener {
  final DishSelectionFragment fragment;

  CancelClickListener(DishSelectionFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View v) {
    Logger.info(DishSelectionFragment.TAG, "Cancel/Back pressed");
    Analytics.trackClick(fragment, UiElement.BTN_LEFT_CANCEL);

    fragment.showBackConfirmDialog();
  }
}
