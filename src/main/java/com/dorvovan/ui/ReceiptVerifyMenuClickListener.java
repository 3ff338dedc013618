/*
 * Handles the receipt verify item in the navigation menu. It logs the press, records the click
 * under the hamburger menu screen, and then lets the main fragment open receipt verification.
 */
package com.dorvovan.ui;

import android.view.View;

import com.dorvovan.analytics.ScreenName;
import com.dorvovan.analytics.UiElement;
import com.dorvovan.util.Analytics;
import com.dorvovan.util.Logger;

final class ReceiptVerifyMenuClickListener implements View.OnClickListener {
  final MainFragment mainFragment;
  ReceiptVerifyMenuClickListener(MainFragment mainFragment) {
    this.mainFragment = mainFragment;
  }
  @Override
  public final void onClick(View view) {
    Logger.log("MainFragment", "Receipt Verify pressed");
    Analytics.trackClick(ScreenName.MENU_MAIN_HAMBURGER, UiElement.MENU_RECEIPT_VERIFY, null, null);
    mainFragment.openReceiptVerify();
  }
}
