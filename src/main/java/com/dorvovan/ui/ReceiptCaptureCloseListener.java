/*
 * Close-button handler: logs the press, disables the shutter and records the click. With a base
 * folder it deletes that folder and its contents, stores the fragment's checkout and receipt ids
 * as the last checkout, and finishes the activity.
 */
package com.dorvovan.ui;

import android.view.View;

import com.dorvovan.CBApplication;
import com.dorvovan.analytics.UiElement;
import com.dorvovan.util.Analytics;
import com.dorvovan.util.FileUtils;
import com.dorvovan.util.Logger;

/**
 * Handles pressing the close button on the receipt capture screen.
 */
final class ReceiptCaptureCloseListener implements View.OnClickListener {

	final ReceiptCaptureFragment fragment;

	ReceiptCaptureCloseListener(ReceiptCaptureFragment delete) {
		this.fragment = delete;
	}

	/** Handles close clicked. */
	@Override
	public final void onClick(final View view) {
		Logger.info(ReceiptCaptureFragment.class.getSimpleName(), "Close button pressed");
		this.fragment.setShutterEnabled(false);
		Analytics.trackClick(this.fragment, UiElement.BTN_CLOSE);

		// Without a base folder only a warning is logged, so the screen stays open with the
		// shutter disabled.
		if (this.fragment.baseFolder == null) {
            Logger.warn(ReceiptCaptureFragment.class.getSimpleName(), "Null base folder, nothing to delete", this.fragment.baseFolder);
    	} else {
        	FileUtils.deleteRecursively(this.fragment.baseFolder);
        	CBApplication.getInstance().engine.appData.setLastCheckout(
        	    this.fragment.getCheckoutId(), this.fragment.getReceiptId());

            this.fragment.getActivity().finish();
    	}
	}
}
