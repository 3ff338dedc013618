package com.dorvovan.ui;

import android.animation.ValueAnimator;

/**
 * This ArcAnimationListener animates the ArcMaskView of a BaseTransitionFragment. On every
 * animation frame it reads the animator's current value and applies it to the arc mask.
 */
final class ArcAnimationListener implements ValueAnimator.AnimatorUpdateListener
{

    /**
     * The fragment holding the ArcMaskView that we will be manipulating with the given
     * ValueAnimator. The ArcMaskView is read from the fragment on each update.
     */
    final private BaseTransitionFragment arcView;

    /** The animator whose current value drives the arc. */
    private final ValueAnimator animator;

    /**
     * Constructor for the ArcAnimationListener.
     *
     * @param arcView   is the BaseTransitionFragment of which the ArcMaskView will be manipulated
     *                  during the animation.
     * @param animator  is the ValueAnimator whose value is applied to the ArcMaskView.
     */
    ArcAnimationListener(final BaseTransitionFragment arcView, final ValueAnimator animator)
    {
        // arcMaskView is read from the fragment on each frame rather than cached here.
        this.arcView = arcView;
        this.animator = animator;
    }

    /**
     * The function of the ArcAnimationListener that queries the ValueAnimator for its value and
     * uses it to manipulate the ArcMaskView, which is how the animation is actually displayed on
     * the screen.
     *
     * @param valueAnimator     is the ValueAnimator which is animating our ArcMaskView
     */
    @Override
    public void onAnimationUpdate(final ValueAnimator valueAnimator)
    {
        // The animated value is cast to Integer, so the animator must produce integers, for
        // instance one built with ValueAnimator.ofInt. A float animator would throw
        // ClassCastException on the first frame.
        arcView.arcMaskView
                .setArcPercent((Integer) animator.getAnimatedValue());
    }
}
