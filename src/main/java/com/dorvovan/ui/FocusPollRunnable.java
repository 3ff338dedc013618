package com.dorvovan.ui;

/**
 * Re-triggers focus every 4 s, beginning 100 ms after startFocusPoll. It stops once a capture
 * begins.
 */
final class FocusPollRunnable implements Runnable {

    final ReceiptCaptureFragment fragment;

    FocusPollRunnable(ReceiptCaptureFragment capture) {
        this.fragment = capture;
    }

    @Override
    public final void run() {
        // don't poll if we've already taken a picture
        if (!fragment.isTakingPhoto) {
            // re-initiate focus
            fragment.b();

            // wait another 4 seconds before checking again
            fragment.handler.postDelayed(fragment.focusPollRunnable, 4000);
        } else {
            // shouldn't have been posted, take back action
            fragment.handler.removeCallbacks(fragment.focusPollRunnable);
        }
    }
}
