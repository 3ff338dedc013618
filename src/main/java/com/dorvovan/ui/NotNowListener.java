/*
 * Decline handler for the cooked-share dialog. It logs the press, records a negative click on that
 * dialog's screen, dismisses the dialog and finishes the given activity, so declining the share
 * closes the screen.
 */
package com.dorvovan.ui;

import android.app.Activity;
import android.content.DialogInterface;

import com.dorvovan.analytics.ScreenName;
import com.dorvovan.analytics.UiElement;
import com.dorvovan.util.Analytics;
import com.dorvovan.util.Logger;

/**
 * Not Now dialog listener which finishes activity
 */
final class NotNowListener implements DialogInterface.OnClickListener {
    final CookFragment fragment;
    /**
     * Activity that onClick finishes; onClick never reads the fragment field.
     */
    final Activity activity;

    NotNowListener(CookFragment fragment, Activity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Logger.userAction("CookFragment", "Not Now button pressed");
        Analytics.trackClick(ScreenName.DLG_COOKED_SHARE,
                UiElement.BTN_NEGATIVE, null, null);
        dialog.dismiss();
        activity.finish();
    }
}
