/*
 * Click handler for the cooked button. It logs and tracks the press, then builds and shows a
 * confirmation dialog. The dialog's confirm button goes to CookConfirmListener and its cancel
 * button to CookCancelListener, and both are given this listener so they can reach the fragment.
 */
package com.dorvovan.ui;

import android.support.v7.app.AlertDialog;
import android.view.View;

import com.dorvovan.analytics.UiElement;
import com.dorvovan.android.R;
import com.dorvovan.util.Analytics;
import com.dorvovan.util.Logger;

final class CookButtonListener implements View.OnClickListener {
    final CookFragment fragment;

    CookButtonListener(CookFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View v) {
        Logger.userAction("CookFragment", "Cooked pressed");

        // Analytics log
        Analytics.trackClick(fragment, UiElement.BTN_COOKED);

        // The dialog is kept on the fragment's alertDialog field, and it is assigned before show
        // is called on it.
        fragment.alertDialog = new AlertDialog.Builder(fragment.getActivity())
                .setTitle(R.string.meal_calendar_cooked_meal_confirm_title)
                .setMessage(R.string.meal_calendar_cooked_meal_confirm_text)
                .setPositiveButton(R.string.meal_calendar_cooked_btn,
                        new CookConfirmListener(this))
                .setNegativeButton(android.R.string.cancel, new CookCancelListener(this))
                .create();
        fragment.alertDialog.show();
    }
}
