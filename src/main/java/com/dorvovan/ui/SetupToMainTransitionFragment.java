/*
 * Builds the animation for the transition from setup to the main screen. A clockwise-from-midnight
 * circular reveal on the HOMELIST preset plays first, then the matching hide.
 */
package com.dorvovan.ui;

import android.animation.AnimatorSet;

import com.dorvovan.analytics.ScreenName;
import com.dorvovan.util.CircularRevealMode;
import com.dorvovan.util.TransitionPreset;

public final class SetupToMainTransitionFragment extends BaseTransitionFragment {

    public static SetupToMainTransitionFragment newInstance() {
        return new SetupToMainTransitionFragment();
    }

    @Override
    public final ScreenName getScreen() {
        return ScreenName.SCREEN_HOME_LIST_SETUP_TO_MAIN_TRANSITION;
    }

    @Override
    protected final AnimatorSet createAnimatorSet() {
        // The base class's set is extended rather than replaced, and playSequentially makes the
        // hide start only after the reveal has ended.
        AnimatorSet set = super.createAnimatorSet();

        // reveal and then hide clockwise from midnight
        set.playSequentially(
            createProgressAnimator(TransitionPreset.HOMELIST, CircularRevealMode.REVEAL_CLOCKWISE_FROM_MIDNIGHT),
            createProgressAnimator(TransitionPreset.HOMELIST, CircularRevealMode.HIDE_CLOCKWISE_FROM_MIDNIGHT)
        );

        return set;
    }
}
