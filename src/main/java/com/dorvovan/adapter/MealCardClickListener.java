/*
 * Click handler for a meal-plan card that records the tap for analytics and asks the adapter to
 * toggle that row's expansion. Position and holder are fixed at construction, so each bind needs a
 * fresh listener.
 */
package com.dorvovan.adapter;

import android.view.View;

import com.dorvovan.util.Logger;

final class MealCardClickListener implements View.OnClickListener {

    final MealCalendarAdapter adapter;
    final int position;
    final MealCalendarRowHolder holder;

    MealCardClickListener(final MealCalendarAdapter adapter, final int position,
            final MealCalendarRowHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        Logger.debug("MealCalendarAdapter", "tap mealplan card at positionInData", position);
        MealCalendarAdapter.trackMealCardTap(position);
        adapter.toggleExpanded(position, holder);
    }
}
