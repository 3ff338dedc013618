/*
 * Click handler for the floating jump indicator; each tap is passed to
 * DishDetailsFragment.jumpToTarget for the fragment it was built with.
 */
package com.dorvovan.ui;

import android.view.View;

/**
* OnClickListener is immutable.
*/
final class JumpIndicatorClickListener implements View.OnClickListener {
   final DishDetailsFragment fragment;

   JumpIndicatorClickListener(final DishDetailsFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View v) {
      DishDetailsFragment.jumpToTarget(fragment);
   }
}
