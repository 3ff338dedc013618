package com.dorvovan.ui;

import android.animation.Animator;

/**
 * Immutable animation listener.
 */
final class ScrollAnimationListener implements Animator.AnimatorListener {
   final DishDetailsFragment fragment;

   ScrollAnimationListener(DishDetailsFragment fragment) {
      this.fragment = fragment;
   }

   /**
    * jumpToTarget already removes the callback before starting; this repeats it at the animation
    * start.
    */
   @Override
   public final void onAnimationStart(Animator animator) {
      // When the animation starts, disable any callbacks from pushing the indicator
      fragment.scrollView.setCallback(null);
   }

   @Override
   public final void onAnimationEnd(Animator animator) {
      // We stopped moving, resume callbacks, but don't touch the jump target
      fragment.scrollView.setCallback(fragment);
   }

   @Override
   public final void onAnimationCancel(Animator animator) {
   }

   @Override
   public final void onAnimationRepeat(Animator animator) {
   }
}
