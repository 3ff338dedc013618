/*
 * Handles the flash toggle button by tracking the click together with the fragment's current
 * flashModeLabel, then asking the fragment to move to its next flash mode.
 */
package com.dorvovan.ui;

import android.view.View;
import android.view.View.OnClickListener;

import com.dorvovan.analytics.EventParam;
import com.dorvovan.analytics.UiElement;
import com.dorvovan.util.Analytics;

final class FlashToggleClickListener implements OnClickListener {
    final ReceiptCaptureFragment fragment;

    FlashToggleClickListener(ReceiptCaptureFragment receiptcapturefragment) {
        fragment = receiptcapturefragment;
    }

    /**
     * The event records flashMode as it is before toggleFlashMode runs.
     */
    @Override
    public final void onClick(View view) {
        Analytics.trackClick(fragment, UiElement.BTN_FLASH_TOGGLE, EventParam.RECEIPT_FLASH_MODE, fragment.flashModeLabel);
        fragment.toggleFlashMode();
    }
}
