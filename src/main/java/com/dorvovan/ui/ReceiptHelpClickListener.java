/*
 * Handles the help button: logs and tracks the click, then has the fragment show its help dialog.
 */
package com.dorvovan.ui;

import android.view.View;
import android.view.View.OnClickListener;

import com.dorvovan.analytics.UiElement;
import com.dorvovan.util.Analytics;
import com.dorvovan.util.Logger;

final class ReceiptHelpClickListener implements OnClickListener {
    final ReceiptCaptureFragment fragment;

    ReceiptHelpClickListener(ReceiptCaptureFragment receiptcapturefragment) {
        fragment = receiptcapturefragment;
    }

    @Override
    public final void onClick(View view) {
        Logger.info("ReceiptCaptureFragment", "click help");
        Analytics.trackClick(fragment, UiElement.BTN_HELP);
        fragment.showHelpDialog();
    }
}
