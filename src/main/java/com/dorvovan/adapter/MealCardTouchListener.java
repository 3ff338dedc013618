/*
 * Turns raw touch events on a meal card into tap handling. Each event goes to a
 * GestureDetectorCompat whose tap callback is a MealCardGestureListener reading this object's
 * fields.
 */
package com.dorvovan.adapter;

import android.support.v4.view.GestureDetectorCompat;
import android.view.MotionEvent;
import android.view.View;

import com.dorvovan.util.GestureTapListener;

final class MealCardTouchListener implements View.OnTouchListener {

    final MealCalendarAdapter adapter;
    final int position;
    final MealCalendarRowHolder holder;

    GestureDetectorCompat gestureDetector;

    MealCardTouchListener(final MealCalendarAdapter adapter, final int position,
            final MealCalendarRowHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
        gestureDetector = new GestureDetectorCompat(adapter.context, new GestureTapListener(new MealCardGestureListener(this)));
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Returns the detector's result, which is true when it consumed the event.
        return gestureDetector.onTouchEvent(event);
    }
}
