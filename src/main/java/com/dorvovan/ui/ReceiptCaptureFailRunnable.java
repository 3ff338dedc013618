package com.dorvovan.ui;

import com.dorvovan.android.R;

/** Runnable to fail capture. */
final class ReceiptCaptureFailRunnable implements Runnable {

    final ReceiptCaptureFragment fragment;

    ReceiptCaptureFailRunnable(ReceiptCaptureFragment capture) {
        this.fragment = capture;
    }

    /** Stops the spinner and shows the failure dialog. */
    @Override
    public final void run() {
        // The pending spinner is removed so it cannot appear over the failure dialog.
        this.fragment.setShutterEnabled(false);
        this.fragment.handler.removeCallbacks(this.fragment.showSpinnerRunnable);
        this.fragment.dismissProgress();
        this.fragment.showCaptureFailure(R.string.receipt_capture_fail_body);
    }
}
