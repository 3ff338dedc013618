/*
 * Positive-button handler of the leave-confirmation dialog. It tracks the click against the
 * dialog's analytics screen and logs it, then dismisses the dialog before calling popBackOrFinish
 * on the fragment, which is how confirming the dialog leaves dish selection.
 */
package com.dorvovan.ui;

import android.content.DialogInterface;

import com.dorvovan.analytics.ScreenName;
import com.dorvovan.analytics.UiElement;
import com.dorvovan.util.Analytics;
import com.dorvovan.util.Logger;

final class DeleteDialogListener implements DialogInterface.OnClickListener {
  final DishSelectionFragment fragment;

  DeleteDialogListener(DishSelectionFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    Analytics.trackClick(ScreenName.DLG_DISH_SEL_BACK_CONFIRM, UiElement.BTN_POSITIVE, null, null);
    Logger.info(DishSelectionFragment.TAG, "Delete button pressed");
    dialog.dismiss();
    fragment.popBackOrFinish();
  }
}
