/*
 * Negative-button handler of the leave-confirmation dialog built by
 * DishSelectionFragment.showBackConfirmDialog. It tracks the click against the dialog's analytics
 * screen, logs it and only dismisses the dialog, so the user stays on the dish selection screen.
 */
package com.dorvovan.ui;

import android.content.DialogInterface;

import com.dorvovan.analytics.ScreenName;
import com.dorvovan.analytics.UiElement;
import com.dorvovan.util.Analytics;
import com.dorvovan.util.Logger;

final class CancelDialogListener implements DialogInterface.OnClickListener {
  final DishSelectionFragment fragment;

  CancelDialogListener(DishSelectionFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    Analytics.trackClick(ScreenName.DLG_DISH_SEL_BACK_CONFIRM, UiElement.BTN_NEGATIVE, null, null);
    Logger.info(DishSelectionFragment.TAG, "Cancel button pressed");
    dialog.dismiss();
  }
}
