/*
 * Adapts GestureDetector callbacks so that only a completed single tap reaches the TapListener;
 * every other callback does nothing and reports the event as not handled.
 */
package com.dorvovan.util;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 *
 * GestureTapListener hands a single tap to a TapListener and ignores other gestures.
 */
public final class GestureTapListener implements GestureDetector.OnGestureListener {
    private TapListener tapListener;

    public GestureTapListener(TapListener tapListener) {
        this.tapListener = tapListener;
    }

    @Override public final boolean onDown(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent motionEvent) {

    }

    @Override
    public final boolean onSingleTapUp(MotionEvent motionEvent) {
        // With no listener the tap counts as unhandled; otherwise the listener's own answer tells
        // the detector whether the tap was consumed.
        return tapListener == null ? false : tapListener.onTap();
    }

    @Override
    public final boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent motionEvent) {

    }

    @Override
    public final boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
        return false;
    }
}
