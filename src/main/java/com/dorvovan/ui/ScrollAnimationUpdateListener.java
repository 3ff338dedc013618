/*
 * Applies each animated value of the jump animation as the scroll position; for example, a value
 * of 1500 scrolls to y=1500 with x kept at 0.
 */
package com.dorvovan.ui;

import android.animation.ValueAnimator;

/**
 * Immutable animator listener.
 */
final class ScrollAnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
   final DishDetailsFragment fragment;

   ScrollAnimationUpdateListener(DishDetailsFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onAnimationUpdate(ValueAnimator animation) {
      // The cast works because jumpToTarget builds the animator with ValueAnimator.ofInt, which
      // yields Integer values.
      fragment.scrollView.scrollTo(0, (Integer) animation.getAnimatedValue());
   }
}
