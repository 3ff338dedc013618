/*
 * Click handler for the add-section button of the capture navigation dialog: it logs the press,
 * calls onAddSection on the owner's listener when one is set, then dismisses the dialog either
 * way.
 */
package com.dorvovan.ui;

import android.view.View;

import com.dorvovan.util.Logger;

/**
 * Activates the add section action.
 */
final class AddSectionClickListener implements View.OnClickListener {

  final ReceiptCaptureNavigationFragment owner;

  AddSectionClickListener(final ReceiptCaptureNavigationFragment owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(View v) {
    Logger.action("ReceiptCaptureNavigationFragment", "Add secion button pressed");

    if (owner.listener != null) {
      owner.listener.onAddSection();
    }

    owner.dismiss();
  }

}
