/*
 * Runs a transition screen through four presets in turn: mood, ingredients, time, then servings.
 * Each preset is revealed clockwise from midnight and then hidden the same way. The eight progress
 * animators are added in sequence to the set that the base transition fragment creates.
 */
package com.dorvovan.ui;

import static com.dorvovan.util.CircularRevealMode.HIDE_CLOCKWISE_FROM_MIDNIGHT;
import static com.dorvovan.util.CircularRevealMode.REVEAL_CLOCKWISE_FROM_MIDNIGHT;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;

import com.dorvovan.analytics.ScreenName;
import com.dorvovan.util.TransitionPreset;

public final class ThinkUseTransition extends BaseTransitionFragment {

    public static ThinkUseTransition startAnimation() {
        return new ThinkUseTransition();
    }

    @Override
    public final ScreenName getScreen() {
        return ScreenName.SCREEN_THINK_USE_TRANSITION;
    }

    @Override
    protected final AnimatorSet createAnimatorSet() {
        final AnimatorSet animators = super.createAnimatorSet();

        // The time and servings animators are built into locals first. Their run order comes from
        // the argument order below, not from the order they are created: time plays before
        // servings.
        final ValueAnimator servingsReveal = createProgressAnimator(
                TransitionPreset.SERVINGS, REVEAL_CLOCKWISE_FROM_MIDNIGHT);
        final ValueAnimator servingsHide = createProgressAnimator(
                TransitionPreset.SERVINGS, HIDE_CLOCKWISE_FROM_MIDNIGHT);

        final ValueAnimator timeReveal = createProgressAnimator(
                TransitionPreset.TIME, REVEAL_CLOCKWISE_FROM_MIDNIGHT);
        final ValueAnimator timeHide = createProgressAnimator(
                TransitionPreset.TIME, HIDE_CLOCKWISE_FROM_MIDNIGHT);

        // Each animator starts when the previous one ends, so the total length is the sum of all
        // eight durations.
        animators.playSequentially(
                createProgressAnimator(TransitionPreset.MOOD, REVEAL_CLOCKWISE_FROM_MIDNIGHT),
                createProgressAnimator(TransitionPreset.MOOD, HIDE_CLOCKWISE_FROM_MIDNIGHT),
                createProgressAnimator(TransitionPreset.INGREDIENTS, REVEAL_CLOCKWISE_FROM_MIDNIGHT),
                createProgressAnimator(TransitionPreset.INGREDIENTS, HIDE_CLOCKWISE_FROM_MIDNIGHT),
                timeReveal,
                timeHide,
                servingsReveal,
                servingsHide);

        return animators;
    }
}
