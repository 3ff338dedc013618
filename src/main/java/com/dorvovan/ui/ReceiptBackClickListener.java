/*
 * Handles the back/cancel button by logging and tracking the click, then showing the fragment's
 * navigation dialog; it does not finish or pop anything itself.
 */
package com.dorvovan.ui;

import android.view.View;
import android.view.View.OnClickListener;

import com.dorvovan.analytics.UiElement;
import com.dorvovan.util.Analytics;
import com.dorvovan.util.Logger;

final class ReceiptBackClickListener implements OnClickListener {
    final ReceiptCaptureFragment fragment;

    ReceiptBackClickListener(ReceiptCaptureFragment receiptcapturefragment) {
        fragment = receiptcapturefragment;
    }

    @Override
    public final void onClick(View view) {
        Logger.info("ReceiptCaptureFragment", "click back");
        Analytics.trackClick(fragment, UiElement.BTN_LEFT_CANCEL);
        fragment.showNavigationDialog();
    }
}
