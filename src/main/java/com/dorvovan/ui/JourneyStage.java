package com.dorvovan.ui;

/**
 * The four stages of the think journey, in the order they are walked: who, time, mood, use.
 */
final class JourneyStage {
    static final int WHO = 0;
    static final int TIME = 1;
    static final int MOOD = 2;
    static final int USE = 3;

    private JourneyStage() {
    }
}
