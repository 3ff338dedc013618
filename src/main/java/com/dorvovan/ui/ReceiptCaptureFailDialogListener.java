/*
 * Positive-button handler of the alert built by showCaptureFailure: it dismisses the dialog, then
 * finishes the activity hosting the capture fragment.
 */
package com.dorvovan.ui;

import android.content.DialogInterface;

final class ReceiptCaptureFailDialogListener implements DialogInterface.OnClickListener {

    final ReceiptCaptureFragment fragment;

    ReceiptCaptureFailDialogListener(ReceiptCaptureFragment capture) {
        this.fragment = capture;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
        this.fragment.getActivity().finish();
    }
}
