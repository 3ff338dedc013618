/*
 * Click handler for the close control of the capture navigation dialog; it logs, calls onClose on
 * the owner's listener if one is set, and dismisses the dialog in both cases.
 */
package com.dorvovan.ui;

import android.view.View;

import com.dorvovan.util.Logger;

/**
 * Activates the close action.
 */
final class CloseClickListener implements View.OnClickListener {

  final ReceiptCaptureNavigationFragment owner;

  CloseClickListener(final ReceiptCaptureNavigationFragment owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(View v) {
    Logger.action("ReceiptCaptureNavigationFragment", "Close Button pressed");

    if (owner.listener != null) {
      owner.listener.onClose();
    }

    owner.dismiss();
  }
}
