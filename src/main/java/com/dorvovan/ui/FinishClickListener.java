/*
 * Click handler for the finish button of the capture navigation dialog; it logs, calls onFinish on
 * the owner's listener when that is non-null, then dismisses the dialog either way.
 */
package com.dorvovan.ui;

import android.view.View;

import com.dorvovan.util.Logger;

/**
 * Activates the finish action.
 */
final class FinishClickListener implements View.OnClickListener {

  final ReceiptCaptureNavigationFragment owner;

  FinishClickListener(final ReceiptCaptureNavigationFragment owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(View v) {
    Logger.action("ReceiptCaptureNavigationFragment", "Finish/Digitize button pressed");

    if (owner.listener != null) {
      owner.listener.onFinish();
    }

    owner.dismiss();
  }
}
