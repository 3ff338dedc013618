/*
 * Handles a press on a journey tab. It logs the press and tracks the click, then switches the
 * fragment to this tab's stage.
 */
package com.dorvovan.ui;

import android.view.View;

import com.dorvovan.analytics.UiElement;
import com.dorvovan.util.Analytics;
import com.dorvovan.util.Logger;

/**
 * A tab of the journey's tab bar: shows the step of its stage.
 */
final class JourneyTabClickListener implements View.OnClickListener {
    final JourneyFragment fragment;
    final int stage;
    final UiElement element;

    JourneyTabClickListener(JourneyFragment fragment, int stage, UiElement element) {
        this.fragment = fragment;
        this.stage = stage;
        this.element = element;
    }

    @Override
    public final void onClick(View v) {
        Logger.log("ThinkJourneyFragment", "Journey tab pressed", stage);
        Analytics.trackClick(fragment, element);
        // No stage switch happens until the meal plan is loaded, and pressing the tab of the stage
        // already shown does nothing.
        if (fragment.mealPlan != null && fragment.stage != stage) {
            fragment.showStage(stage);
        }
    }
}
