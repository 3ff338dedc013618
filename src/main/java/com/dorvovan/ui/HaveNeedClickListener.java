/*
 * Click handler that logs and tracks the have/need panel tap, then asks the summary fragment's
 * host to show the have/need step.
 */
package com.dorvovan.ui;

import android.view.View;

import com.dorvovan.analytics.UiElement;
import com.dorvovan.util.Analytics;
import com.dorvovan.util.Logger;

/**
 * Opens the have/need list of the meal's ingredients; back returns to the summary.
 */
final class HaveNeedClickListener implements View.OnClickListener {
    final MealPlanSummaryFragment fragment;

    HaveNeedClickListener(MealPlanSummaryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        Logger.log("ThinkMealPlanSummaryFragment", "Have/need pressed");
        Analytics.trackClick(fragment, UiElement.PANEL_HAVE_IT);
        // A new fragment is built on each click rather than reused.
        fragment.host.onStateChanged(HaveNeedFragment.newInstance(), true);
    }
}
