/*
 * Tap callback given to GestureTapListener for a meal card. It reads adapter, position and holder
 * from its MealCardTouchListener, tracks the tap, toggles expansion, and always returns false.
 */
package com.dorvovan.adapter;

import com.dorvovan.util.Logger;
import com.dorvovan.util.TapListener;

final class MealCardGestureListener implements TapListener {

    final MealCardTouchListener touchListener;

    MealCardGestureListener(final MealCardTouchListener touchListener) {
        this.touchListener = touchListener;
    }


    @Override
    public boolean onTap() {
        Logger.info("MealCalendarAdapter", "tap in recycler view", touchListener.position);
        MealCalendarAdapter.trackMealCardTap(touchListener.position);
        touchListener.adapter.toggleExpanded(touchListener.position, touchListener.holder);
        return false;
    }
}
