/*
 * Click handler for the review thumbnails area of the capture navigation dialog; it logs and calls
 * onReview when a listener is set, but leaves the dialog open, unlike the other actions.
 */
package com.dorvovan.ui;

import android.view.View;

import com.dorvovan.util.Logger;

/**
 * Activates the current items for review.
 */
final class ReviewClickListener implements View.OnClickListener {

  final ReceiptCaptureNavigationFragment owner;

  ReviewClickListener(final ReceiptCaptureNavigationFragment owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(View v) {
    Logger.action("ReceiptCaptureNavigationFragment", "Review button pressed");

    if (owner.listener != null) {
      owner.listener.onReview();
    }
  }
}
