/*
 * Final watchdog step, armed by SpinnerTimeoutRunnable six seconds after its second dialog. Unless
 * clearShutterTimeouts removes it first, it logs the shutter time, reports the stuck shutter and
 * replaces the spinner with the hardware-failure alert.
 */
package com.dorvovan.ui;

import com.dorvovan.android.R;
import com.dorvovan.util.ErrorReporter;
import com.dorvovan.util.Logger;

final class ShutterStuckRunnable implements Runnable {

	final ReceiptCaptureFragment fragment;

	ShutterStuckRunnable(ReceiptCaptureFragment capture) {
		this.fragment = capture;
	}

	/** Runnable for if camera fails to take a picture. */
	@Override
	public final void run() {
		Logger.debug(ReceiptCaptureFragment.class.getSimpleName(), "Shutter time:"
	        + (System.currentTimeMillis() - this.fragment.shutterStartMillis));

		ErrorReporter.logInfo("Camera Shutter stuck for more than 10 seconds");
		this.fragment.dismissProgress();
		this.fragment.showCaptureFailure(R.string.receipt_capture_hw_fail_body);
	}
}
