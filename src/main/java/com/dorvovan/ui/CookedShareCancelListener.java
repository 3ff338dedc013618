/*
 * Handles the "Not Now" button of the dialog that offers to share a cooked meal. It logs the
 * press, records a negative-button click for the share dialog's analytics screen and dismisses the
 * dialog, so nothing is shared.
 */
package com.dorvovan.ui;

import android.content.DialogInterface;

import com.dorvovan.analytics.ScreenName;
import com.dorvovan.analytics.UiElement;
import com.dorvovan.util.Analytics;
import com.dorvovan.util.Logger;

final class CookedShareCancelListener implements android.content.DialogInterface.OnClickListener {

    private final MealCalendarFragment calendarFragment;

    CookedShareCancelListener(final MealCalendarFragment calendarFragment) {
        this.calendarFragment = calendarFragment;
    }

    @Override
	public void onClick(final DialogInterface dialog, int id) {
        Logger.action("MealCalendarFragment", "Not Now button pressed");
        Analytics.trackClick(ScreenName.DLG_COOKED_SHARE, UiElement.BTN_NEGATIVE, null, null);
        dialog.dismiss();
    }
}
