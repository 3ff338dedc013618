/*
 * Runs after the jump indicator fades out and makes it INVISIBLE, so it keeps its layout space.
 */
package com.dorvovan.ui;

import android.widget.FrameLayout;

/**
* Immutable Runnable.
*/
final class HideJumpIndicatorTask implements Runnable {
   final DishDetailsFragment fragment;

   HideJumpIndicatorTask(DishDetailsFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void run() {
      fragment.jumpIndicator.setVisibility(FrameLayout.INVISIBLE);
   }
}
