/*
 * Shows the receipt capture help layout as a title-less dialog with a transparent window
 * background; a tap anywhere on the layout dismisses it through HelpDialogDismissListener. Each
 * resume reports a screen view and stamps the time, and each pause reports a screen exit with the
 * milliseconds since that stamp.
 */
package com.dorvovan.ui;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.dorvovan.analytics.ScreenName;
import com.dorvovan.analytics.ScreenProvider;
import com.dorvovan.android.R;
import com.dorvovan.util.Analytics;

public final class ReceiptCaptureHelpDialogFragment extends DialogFragment
        implements ScreenProvider {

    /**
     * Zero until the first onResume; reset on every resume so each exit measures one visible
     * stretch.
     */
    private long lastResumeTime = 0L;

    @Override
    public final View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle) {
        View view = layoutinflater.inflate(R.layout.fragment_receipt_capture_help_dialog, viewgroup, false);
        view.setOnClickListener(new HelpDialogDismissListener(this));
        return view;
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog = super.onCreateDialog(bundle);
        // requestFeature only works before the window's content is set, which is why it runs here
        // as the dialog is created.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        return dialog;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // E.g. resumed at 10000 and paused at 14200 reports 4200 ms.
        Analytics.trackScreenExit(this, System.currentTimeMillis() - lastResumeTime);
    }

    @Override
    public final void onResume() {
        super.onResume();
        lastResumeTime = System.currentTimeMillis();
        Analytics.trackScreenView(this);
    }

    @Override
    public final ScreenName getScreen() {
        return ScreenName.DLG_RECEIPT_CAPTURE_HELP;
    }
}
