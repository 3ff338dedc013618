/*
 * MealCardTapListener that tracks a meal-card tap and toggles expansion for the row position and
 * holder captured when it was built, without logging.
 */
package com.dorvovan.adapter;

final class MealCardTapHandler implements MealCardTapListener {

    final MealCalendarAdapter adapter;
    final int position;
    final MealCalendarRowHolder holder;

    MealCardTapHandler(final MealCalendarAdapter adapter, final int position,
            final MealCalendarRowHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onTap() {
        MealCalendarAdapter.trackMealCardTap(position);
        adapter.toggleExpanded(position, holder);
    }
}
