/*
 * Confirm-button handler for the cooked-meal confirmation dialog. It dismisses the dialog and
 * records the click, then reaches the fragment through the owning CookButtonListener to run
 * onCookConfirmed and move the meal plan to COOKED.
 */
package com.dorvovan.ui;

import android.content.DialogInterface;

import com.dorvovan.analytics.ScreenName;
import com.dorvovan.analytics.UiElement;
import com.dorvovan.protobufs.CPBMealPlanState;
import com.dorvovan.util.Analytics;
import com.dorvovan.util.Logger;

final class CookConfirmListener implements DialogInterface.OnClickListener {
    final CookButtonListener listener;

    CookConfirmListener(CookButtonListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Logger.userAction("CookFragment", "confirm button pressed");
        dialog.dismiss();

        Analytics.trackClick(ScreenName.DLG_MEAL_CAL_COOKED,
                UiElement.BTN_COOKEDIT_CONFIRM, null, null);

        // onCookConfirmed runs first, and the transition to COOKED follows it within the same
        // click.
        CookFragment.onCookConfirmed(listener.fragment);

        // Transition the meal
        listener.fragment.transitionMealPlan(CPBMealPlanState.COOKED);
    }
}
