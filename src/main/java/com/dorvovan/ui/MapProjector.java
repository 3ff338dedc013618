package com.dorvovan.ui;

/**
 * Controller for projecting timelines
 * onto screen space.
 *
 */
public abstract class MapProjector {

    /**
     * Computes the state ([scale, x, y]) at the current time of a transition
     * from a start state to an end state.
     */
    public abstract double[] projectTimeline(long currentTime, long startTime, long duration, double[] start, double[] end);
}
