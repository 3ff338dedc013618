package com.dorvovan.ui.control;

import android.view.ScaleGestureDetector;

/**
 * Pinch listener that multiplies the owning view's scaleFactor by each step's factor and then
 * redraws.
 */
final class ZoomScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    final ZoomableScrollView view;

    ZoomScaleListener(ZoomableScrollView view) {
        super();
        this.view = view;
    }

    @Override
    public final boolean onScale(ScaleGestureDetector detector) {
        this.view.scaleFactor *= detector.getScaleFactor();

        // Don't let the object get too small or too large.
        this.view.scaleFactor = Math.max(1.0f, Math.min(this.view.scaleFactor, 2.0f));

        this.view.invalidate();
        // Returning true makes the detector measure the next factor from this step.
        return true;
    }
}
