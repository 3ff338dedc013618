/*
 * Routes every touch on a meal card to a gesture detector; a recognised tap reaches a TapCallback,
 * which reads the adapter, position and plan back from this listener.
 */
package com.dorvovan.adapter;

import android.support.v4.view.GestureDetectorCompat;
import android.view.MotionEvent;
import android.view.View;

import com.dorvovan.orm.CBMealPlan;
import com.dorvovan.util.GestureTapListener;

/**
 * RecyclerView.Adapter OnTouchListener for handling gesture on meal cards. On tap, this notifies the adapter's listener.
 */
final class CookMealCardTouchListener implements View.OnTouchListener {
	final CookCalendarAdapter adapter;
	final int position;
	final CBMealPlan plan;

	GestureDetectorCompat gestureDetector;

	CookMealCardTouchListener(final CookCalendarAdapter adapter, final int position, final CBMealPlan plan) {
		this.adapter = adapter;
		this.position = position;
		this.plan = plan;
		// The detector is built in the constructor after the three fields are assigned, because
		// TapCallback reads them back through this instance.
		gestureDetector = new GestureDetectorCompat(this.adapter.context, new GestureTapListener(new TapCallback(this)));
	}

	@Override
	public final boolean onTouch(final View view, final MotionEvent motionEvent) {
		// The detector's result is returned so the view knows whether the touch event was
		// consumed.
		return gestureDetector.onTouchEvent(motionEvent);
	}
}
