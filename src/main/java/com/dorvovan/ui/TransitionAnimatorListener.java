/*
 * Fills in a transition fragment's views when its animation starts: the title, the masked icon and
 * its reveal mode, and the detail text, all taken from a preset. If the fragment is not active,
 * the views are left alone and only a debug line is written.
 */
package com.dorvovan.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.dorvovan.util.CircularRevealMode;
import com.dorvovan.util.Logger;
import com.dorvovan.util.TransitionPreset;

final class TransitionAnimatorListener extends AnimatorListenerAdapter {
  final BaseTransitionFragment transitionFragment;
  final TransitionPreset transitionConfig;
  final CircularRevealMode maskMode;

  TransitionAnimatorListener(
      BaseTransitionFragment transitionFragment, TransitionPreset transitionConfig,
      CircularRevealMode maskMode) {
    this.transitionFragment = transitionFragment;
    this.transitionConfig = transitionConfig;
    this.maskMode = maskMode;
  }

  @Override
  public final void onAnimationStart(Animator animation) {
    // The check guards the getString calls, which need the fragment attached. In the inactive
    // case, the log records whether the fragment is still added.
    if (transitionFragment.isActive()) {
      Logger.debug("BaseTransitionFragment", "Animator start");
      transitionFragment.titleView.setText(
          transitionFragment.getString(this.transitionConfig.titleRes));
      transitionFragment.arcMaskView.setImageResource(this.transitionConfig.iconRes);
      transitionFragment.arcMaskView.setMaskMode(this.maskMode);
      transitionFragment.detailView.setText(
          transitionFragment.getString(this.transitionConfig.detailRes));
    } else {
      Logger.debug("BaseTransitionFragment",
          "Fragment not attached, don't start animator", transitionFragment.isAdded());
    }
  }

  @Override
  public final void onAnimationEnd(Animator animation) {
    // The end of the animation triggers nothing beyond a debug log.
    Logger.debug("BaseTransitionFragment", "Animator end");
  }
}
