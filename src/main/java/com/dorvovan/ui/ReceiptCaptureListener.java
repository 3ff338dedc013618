package com.dorvovan.ui;

/**
 * Clients of the capture UI can react on the actions provided by the navigation dialog.
 */
public interface ReceiptCaptureListener {
  /**
   * Only this callback leaves the dialog open; the other four are followed by dismiss.
   */
  void onReview();
  void onRetake();
  void onFinish();
  void onAddSection();
  void onClose();
}
