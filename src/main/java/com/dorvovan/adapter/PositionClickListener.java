/*
 * Click handler that reports its position to the adapter's MealCalendarListener when one is set;
 * position is a mutable field starting at 0.
 */
package com.dorvovan.adapter;

import android.view.View;

final class PositionClickListener implements View.OnClickListener {

    final MealCalendarAdapter adapter;
    int position;

    PositionClickListener(final MealCalendarAdapter adapter) {
        this.adapter = adapter;
        position = 0;
    }

    @Override
    public void onClick(View v) {
        if (null != adapter.listener)
            adapter.listener.onPositionToggled(position);
    }
}
