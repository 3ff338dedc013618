/*
 * Passes a click on its view straight to the fragment's onShutterClicked, adding no logging or
 * analytics of its own.
 */
package com.dorvovan.ui;

import android.view.View;
import android.view.View.OnClickListener;

final class CaptureClickListener implements OnClickListener {
    final ReceiptCaptureFragment fragment;

    CaptureClickListener(ReceiptCaptureFragment receiptcapturefragment) {
        fragment = receiptcapturefragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.onShutterClicked();
    }
}
