/*
 * Computes the map's [scale, x, y] view state partway through an animated transition between two
 * states. Scale is interpolated linearly by elapsed fraction. The offsets are first converted into
 * scaled coordinates relative to half the view's width and height, interpolated there, and
 * converted back using the interpolated scale.
 */
package com.dorvovan.ui;

import com.dorvovan.Config;
import com.dorvovan.util.TimelineUtils;

/**
 * Handles mapping timeline projections
 */
final class CookingMapProjector extends MapProjector {

    /**
     * Maps-view being projected onto
     */
    final CookingMapView mapView;

    /**
     * Build a projector instance for a map-view.
     */
    CookingMapProjector(CookingMapView mapView) {
        this.mapView = mapView;
    }

    /**
     * Computing the projected timeline state ([scale, x, y])
     * is achieved by interpolating from start to end values
     * in scaled coordinates.
     */
    @Override
    public final double[] projectTimeline(final long p_currentTime, final long p_startTime, 
	    final long p_duration, final double[] start, final double[] end) {

        final double scaleStart = start[0];
        final double xStart = start[1];
        final double yStart = start[2];

        final double scaleEnd = end[0];
        final double xEnd = end[1];
        final double yEnd = end[2];

        // Defaults to the end state, which is returned unchanged once the transition has finished.
        double scale = scaleEnd;
        double x = xEnd;
        double y = yEnd;

        // True only while start plus duration is still after the current time; for example start
        // 1000, duration 300 and current 1200 leave 100 and interpolate, while current 1300 gives
        // 0 and returns the end state.
        if (p_startTime + p_duration - p_currentTime > 0L) {

            final double fraction = TimelineUtils.rampPercentage(p_currentTime, p_startTime, p_startTime + p_duration);
            final double nextScale = TimelineUtils.linearInterpolation(fraction, scaleStart, scaleEnd);

            // compute in scaled coordinates
            final double w = mapView.getWidth() / 2d;
            final double h = mapView.getHeight() / 2d;

            final double s0 = CookingTimeline.toScaledEnd(w, xStart, scaleStart);
            final double b0 = CookingTimeline.toScaledSpan(h, yStart, scaleStart);
            final double s1 = CookingTimeline.toScaledEnd(w, xEnd, scaleEnd);
            final double b1 = CookingTimeline.toScaledSpan(h, yEnd, scaleEnd);

            // generate dynamics in scaled coordinates
            final double nextS = TimelineUtils.linearInterpolation(fraction, s0, s1);
            final double nextB = TimelineUtils.linearInterpolation(fraction, b0, b1);

            // Converting back with nextScale rather than either endpoint's scale keeps the offsets
            // consistent with the scale returned beside them.
            final double nextX = CookingTimeline.toScaledOffset(w, nextS, nextScale);
            final double nextY = CookingTimeline.toScaledStart(h, nextB, nextScale);

            Config.isDebugMode();
            scale = nextScale;
            x = nextX;
            y = nextY;
        }

        return new double[]{scale, x, y};
    }
}
