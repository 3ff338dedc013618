/*
 * Posted six seconds after takePicture. If the fragment is attached, it dismisses the first
 * spinner; while isTakingPhoto is still set it shows a second dialog with another message and arms
 * ShutterStuckRunnable six seconds later. A capture that never finishes therefore ends in the
 * failure alert about twelve seconds after takePicture.
 */
package com.dorvovan.ui;

import android.app.ProgressDialog;

import com.dorvovan.android.R;
import com.dorvovan.util.Logger;

/** Runnable for when the shutter times out. */
final class SpinnerTimeoutRunnable implements Runnable {

	final ReceiptCaptureFragment fragment;

	SpinnerTimeoutRunnable(ReceiptCaptureFragment capture) {
		this.fragment = capture;
	}

	@Override
	public final void run() {
		if (this.fragment.getActivity() == null) return;

		// kill the earlier progress dialog
		this.fragment.dismissProgress();

        // show the new dialog
        if (this.fragment.isTakingPhoto) {
			Logger.debug(ReceiptCaptureFragment.class.getSimpleName(), "Show progress spinner");

            this.fragment.progressDialog = ProgressDialog.show(
            	this.fragment.getActivity(), null, this.fragment.getString(
                R.string.receipt_capture_processing_photo_2), true);

            this.fragment.progressDialog.show();
        	this.fragment.handler.postDelayed(this.fragment.shutterStuckRunnable, 6000);
        } else {
			Logger.debug(ReceiptCaptureFragment.class.getSimpleName(), "Already finished taking photo, no need to show spinner");
        }
	}
}
