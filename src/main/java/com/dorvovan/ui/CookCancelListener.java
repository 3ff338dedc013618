/*
 * Cancel-button handler for the cooked-meal confirmation dialog. It logs the press, records a
 * negative click against the cooked dialog's screen, and only dismisses the dialog, so the meal
 * plan stays as it was.
 */
package com.dorvovan.ui;

import android.content.DialogInterface;

import com.dorvovan.analytics.ScreenName;
import com.dorvovan.analytics.UiElement;
import com.dorvovan.util.Analytics;
import com.dorvovan.util.Logger;

final class CookCancelListener implements DialogInterface.OnClickListener {
    final CookButtonListener listener;

    CookCancelListener(CookButtonListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Logger.userAction("CookFragment", "cancel button pressed");

        Analytics.trackClick(ScreenName.DLG_MEAL_CAL_COOKED,
                UiElement.BTN_NEGATIVE, null, null);
        dialog.dismiss();
    }
}
