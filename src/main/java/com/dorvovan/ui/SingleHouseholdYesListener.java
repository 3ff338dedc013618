/*
 * Handles the positive button of the one-person household dialog. It only dismisses the dialog and
 * records the click and the time spent, leaving the signup screen in place with nothing queued.
 * Because startTime is the next-button press time, the reported value is how many milliseconds the
 * dialog stayed open.
 */
package com.dorvovan.ui;

import android.content.DialogInterface;

import com.dorvovan.analytics.ScreenName;
import com.dorvovan.analytics.UiElement;
import com.dorvovan.util.Analytics;
import com.dorvovan.util.Logger;

final class SingleHouseholdYesListener implements DialogInterface.OnClickListener {
  final NextButtonListener nextButtonListener;
  final long startTime;

  SingleHouseholdYesListener(NextButtonListener nextButtonListener, long startTime) {
    this.nextButtonListener = nextButtonListener;
    this.startTime = startTime;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    Logger.info("HouseholdSummarySignupFragment", "Yes");
    Analytics.trackClick(ScreenName.DLG_SIGNUP_HOUSEHOLD_MEMBER, UiElement.BTN_POSITIVE, null, null);
    dialog.dismiss();

    // Stay on this screen
    Analytics.trackScreenExit(ScreenName.DLG_RETHINK_CONFIRM, System.currentTimeMillis() - startTime);
  }
}
