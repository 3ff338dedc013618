/*
 * Click handler for the retake button of the capture navigation dialog; it logs, calls onRetake on
 * the owner's listener if set, and dismisses the dialog regardless.
 */
package com.dorvovan.ui;

import android.view.View;

import com.dorvovan.util.Logger;

/**
 * Activates the retake action.
 */
final class RetakeClickListener implements View.OnClickListener {

  final ReceiptCaptureNavigationFragment owner;

  RetakeClickListener(final ReceiptCaptureNavigationFragment owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(View v) {
    Logger.action("ReceiptCaptureNavigationFragment", "Retake button pressed");

    if (owner.listener != null) {
      owner.listener.onRetake();
    }

    owner.dismiss();
  }
}
