package com.dorvovan.ui;

import android.view.View;

import com.dorvovan.orm.CBMealPlan;
import com.dorvovan.ui.control.JourneyTabsPresenter;

/**
 * The journey's tab bar: besides the diner, mood and ingredient counts, the time tab shows the
 * meal time.
 */
final class JourneyTabBubbles extends JourneyTabsPresenter {
    final JourneyFragment fragment;

    JourneyTabBubbles(JourneyFragment fragment, View v, CBMealPlan mealPlan) {
        super(v, mealPlan);
        this.fragment = fragment;
    }

    @Override
    public final void onBaseBubblesUpdated() {
        timeTab.setTextSmallBubble(fragment.getMealDateText());
    }
}
