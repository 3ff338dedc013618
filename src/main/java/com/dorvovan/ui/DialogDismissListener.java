/*
 * Handles a dialog button press, whichever button it is, by dismissing the dialog and then
 * finishing the fragment's host activity, so the choice leaves the capture screen.
 */
package com.dorvovan.ui;

import android.content.DialogInterface;

import com.dorvovan.util.Logger;

final class DialogDismissListener implements DialogInterface.OnClickListener {
    final ReceiptCaptureFragment fragment;

    DialogDismissListener(ReceiptCaptureFragment receiptcapturefragment) {
        fragment = receiptcapturefragment;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int which) {
        Logger.info(BaseFragment.class, "Dialog dismissed");
        dialoginterface.dismiss();
        fragment.getActivity().finish();
    }
}
