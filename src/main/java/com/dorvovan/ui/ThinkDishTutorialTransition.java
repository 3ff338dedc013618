/*
 * Builds a tutorial transition screen by appending two progress animators to the animator set that
 * the base transition fragment creates; getScreen names it for analytics.
 */
package com.dorvovan.ui;

import static com.dorvovan.util.CircularRevealMode.HIDE_CLOCKWISE_FROM_MIDNIGHT;
import static com.dorvovan.util.CircularRevealMode.REVEAL_CLOCKWISE_FROM_MIDNIGHT;

import android.animation.AnimatorSet;

import com.dorvovan.analytics.ScreenName;
import com.dorvovan.util.TransitionPreset;

/**
 * Reveals and then hides the have/need preset.
 */
public final class ThinkDishTutorialTransition extends BaseTransitionFragment {

    /**
     * Returns a new fragment with no arguments.
     */
    public static ThinkDishTutorialTransition startAnimation() {
        return new ThinkDishTutorialTransition();
    }

    @Override
    public final ScreenName getScreen() {
        return ScreenName.SCREEN_THINK_DISH_TUTORIAL_TRANSITION;
    }

    @Override
    protected final AnimatorSet createAnimatorSet() {
        final AnimatorSet animators = super.createAnimatorSet();

        // playSequentially starts the hide only after the reveal ends, so the preset is fully
        // drawn before it is wiped away in the same clockwise direction.
        animators.playSequentially(
                createProgressAnimator(TransitionPreset.HAVE_NEED, REVEAL_CLOCKWISE_FROM_MIDNIGHT),
                createProgressAnimator(TransitionPreset.HAVE_NEED, HIDE_CLOCKWISE_FROM_MIDNIGHT));
        return animators;
    }
}
