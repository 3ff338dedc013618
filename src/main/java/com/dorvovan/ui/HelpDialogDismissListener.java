/*
 * Closes the receipt capture help dialog on a tap, then records a close-button click for it.
 */
package com.dorvovan.ui;

import android.view.View;
import android.view.View.OnClickListener;

import com.dorvovan.analytics.ScreenName;
import com.dorvovan.analytics.UiElement;
import com.dorvovan.util.Analytics;
import com.dorvovan.util.Logger;

final class HelpDialogDismissListener implements OnClickListener {
    final ReceiptCaptureHelpDialogFragment fragment;

    HelpDialogDismissListener(ReceiptCaptureHelpDialogFragment receiptcapturehelpdialogfragment) {
        fragment = receiptcapturehelpdialogfragment;
    }

    @Override
    public final void onClick(View view) {
        Logger.verbose("ReceiptCaptureHelpDialogFragment", "dismissing dialog");
        fragment.dismiss();
        // The screen name is given directly rather than the fragment, and the two nulls leave the
        // event without a parameter and value.
        Analytics.trackClick(ScreenName.DLG_RECEIPT_CAPTURE_HELP, UiElement.BTN_CLOSE, null, null);
    }
}
