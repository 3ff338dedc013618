/*
 * Keeps a fragment's animator set looping. Each time the set ends normally it is started again
 * while the fragment is still active, and a cancel ends the loop.
 */
package com.dorvovan.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.dorvovan.util.Logger;

final class AnimationSetListener extends AnimatorListenerAdapter {
  final BaseTransitionFragment fragment;

  private boolean cancelled;

  AnimationSetListener(BaseTransitionFragment overlayFragment) {
    fragment = overlayFragment;
  }

  @Override
  public void onAnimationStart(Animator animation) {
    // Reset on every start, so a cancel from an earlier run does not stop later repeats.
    cancelled = false;
  }

  @Override
  public void onAnimationCancel(Animator animation) {
    cancelled = true;
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    // Cleared before any restart, so the fragment no longer refers to the set that just ended.
    fragment.animatorSet = null;

    // Android calls onAnimationCancel before onAnimationEnd, so the flag is already set here for a
    // cancelled run.
    if (cancelled) {
      Logger.debug("BaseTransitionFragment", "Animation set cancelled");
    } else {
      if (fragment.isActive()) {
        Logger.debug("BaseTransitionFragment", "Repeat animation set again");
        fragment.startAnimatorSet();
      } else {
        Logger.debug("BaseTransitionFragment", "Fragment finishing, don't repeat animation set");
      }
    }
  }
}
