/*
 * Handles a tap on the add-receipt button by recording a click event for the main fragment, then
 * asking that fragment to add a receipt.
 */
package com.dorvovan.ui;

import android.view.View;

import com.dorvovan.analytics.UiElement;
import com.dorvovan.util.Analytics;

final class AddReceiptClickListener implements View.OnClickListener {
  final MainFragment mainFragment;
  AddReceiptClickListener(MainFragment mainFragment) { this.mainFragment = mainFragment; }
  @Override
  public final void onClick(View view) {
    Analytics.trackClick(mainFragment, UiElement.BTN_ADD_RECEIPT);
    mainFragment.addReceipt();
  }
}
