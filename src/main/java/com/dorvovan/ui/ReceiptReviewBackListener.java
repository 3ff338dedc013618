/*
 * Back-button handler for the receipt review screen: it marks the activity's current action done,
 * sets a canceled result, records the close click in analytics and then finishes the activity.
 */
package com.dorvovan.ui;

import android.app.Activity;
import android.view.View;

import com.dorvovan.analytics.UiElement;
import com.dorvovan.util.Analytics;
import com.dorvovan.util.Logger;

/**
 * A {@link View.OnClickListener} for the back button of the receipt review screen.
 */
final class ReceiptReviewBackListener implements View.OnClickListener {

    final ReceiptReviewActivity activity;

    ReceiptReviewBackListener(final ReceiptReviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Logger.action("ReceiptReviewActivity", "Back button pressed");
        activity.markCurrentActionDone();
        // The result is set before finish so that the caller receives a canceled result.
        activity.setResult(Activity.RESULT_CANCELED);
        Analytics.trackClick(activity, UiElement.BTN_CLOSE);
        activity.finish();
    }
}
