/*
 * Blends two three-value map states linearly over the cook period. At cookStart the result equals
 * from, halfway it is midway between the two, and at or after the cook end it equals to.
 */
package com.dorvovan.ui;

/**
 * Path interpolator that moves linearly from one key frame to the next.
 */
final class DampedPathInterpolator extends MapProjector {

    @Override
    public double[] projectTimeline(long t, long cookStart, long cookLen, double[] from,
            double[] to) {
        long cookEnd = cookStart + cookLen;
        long cookRemaining = cookEnd - t;

        double fx = from[0];
        double fy = from[1];
        double fz = from[2];
        double tx = to[0];
        double ty = to[1];
        double tz = to[2];

        if (cookRemaining > 0) {

            // Fraction of the cook still left, e.g. cookLen 100 and t 25 after cookStart gives 75
            // remaining and 0.75, so each value lands a quarter of the way from from toward to.
            double percent = 1.0 * cookRemaining / cookLen;
            double internalPercent = percent;

            tx -= (tx-fx) * internalPercent;
            ty -= (ty-fy) * internalPercent;
            tz -= (tz-fz) * internalPercent;
        }
        return new double[] {
            tx, ty, tz
        };
    }

}
