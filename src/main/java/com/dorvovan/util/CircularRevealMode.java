package com.dorvovan.util;

/**
 * Both modes sweep clockwise from the top. They differ in whether showing reveals or hides.
 */
public enum CircularRevealMode {
    // Shows are reveals:
    REVEAL_CLOCKWISE_FROM_MIDNIGHT,

    // Shows are "hides":
    HIDE_CLOCKWISE_FROM_MIDNIGHT
}
