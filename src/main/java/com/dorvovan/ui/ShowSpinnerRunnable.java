/*
 * Spinner that takePicture posts one second ahead. If the fragment is still attached and
 * isTakingPhoto is still set, it opens an indeterminate progress dialog and stores it in
 * progressDialog, where dismissProgress can find it; otherwise it only logs or does nothing.
 */
package com.dorvovan.ui;

import android.app.ProgressDialog;

import com.dorvovan.android.R;
import com.dorvovan.util.Logger;

final class ShowSpinnerRunnable implements Runnable {

	final ReceiptCaptureFragment fragment;

	ShowSpinnerRunnable(ReceiptCaptureFragment capture) {
		this.fragment = capture;
	}

	@Override
	public final void run() {
		if(this.fragment.getActivity() != null) {
            if (this.fragment.isTakingPhoto) {
				Logger.debug(ReceiptCaptureFragment.class.getSimpleName(), "Show progress spinner");
                this.fragment.progressDialog = ProgressDialog.show(
                    this.fragment.getActivity(), null, this.fragment.getString(R.string.progress_processing_photo), true);
                this.fragment.progressDialog.show();
            } else {
				Logger.debug(ReceiptCaptureFragment.class.getSimpleName(), "Already finished taking photo, no need to show spinner");
            }
		}
	}
}
