/*
 * Handles taps on the camera view by restarting autofocus through the fragment, stopping it and
 * then starting it again, but only when the fragment's d() returns true.
 */
package com.dorvovan.ui;

import android.view.View;
import android.view.View.OnClickListener;

import com.dorvovan.analytics.UiElement;
import com.dorvovan.util.Analytics;
import com.dorvovan.util.Logger;

final class AutofocusClickListener implements OnClickListener {
    final ReceiptCaptureFragment fragment;

    AutofocusClickListener(ReceiptCaptureFragment receiptcapturefragment) {
        fragment = receiptcapturefragment;
    }

    @Override
    public final void onClick(View view) {
        Logger.info("ReceiptCaptureFragment", "tapping on camera view, doing AF");
        if (fragment.d()) {
            fragment.stopAutoFocus();
            fragment.startAutoFocus();
        }
        // Tracked on every tap, whether or not d() allowed a refocus.
        Analytics.trackClick(fragment, UiElement.BTN_AUTOFOCUS);
    }
}
