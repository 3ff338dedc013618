/*
 * Passes each touch event on a view to a gesture detector, so gestures such as taps can be
 * recognised on it.
 */
package com.dorvovan.ui;

import android.support.v4.view.GestureDetectorCompat;
import android.view.MotionEvent;
import android.view.View;

final class GestureTouchListener implements View.OnTouchListener {
  final MainFragment mainFragment;
  final GestureDetectorCompat gestureDetector;
  GestureTouchListener(MainFragment mainFragment, GestureDetectorCompat gestureDetector) {
    this.mainFragment = mainFragment;
    this.gestureDetector = gestureDetector;
  }

  @Override
  public final boolean onTouch(View v, MotionEvent event) {
    this.gestureDetector.onTouchEvent(event);
    // Returning false leaves the event unconsumed, so the view's own touch handling still runs
    // after the detector sees it.
    return false;
  }
}
