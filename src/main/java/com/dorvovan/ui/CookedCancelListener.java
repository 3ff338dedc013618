/*
 * Handles the negative button of the cooked-meal confirmation dialog that MealCalendarFragment
 * builds. It logs the press, records a negative-button click for that dialog's analytics screen,
 * and closes the dialog without changing the meal plan or queuing a job.
 */
package com.dorvovan.ui;

import android.content.DialogInterface;

import com.dorvovan.analytics.ScreenName;
import com.dorvovan.analytics.UiElement;
import com.dorvovan.util.Analytics;
import com.dorvovan.util.Logger;

final class CookedCancelListener implements android.content.DialogInterface.OnClickListener {

    private final MealCalendarFragment calendarFragment;

    CookedCancelListener(final MealCalendarFragment calendarFragment) {
        this.calendarFragment = calendarFragment;
    }

    @Override
	public void onClick(final DialogInterface dialog, int id) {
        Logger.action("MealCalendarFragment", "cancel button pressed");
        Analytics.trackClick(ScreenName.DLG_MEAL_CAL_COOKED,
                UiElement.BTN_NEGATIVE, null, null);
        dialog.dismiss();
    }
}
