package com.dorvovan.ui;

import android.view.View;

import com.dorvovan.analytics.UiElement;
import com.dorvovan.util.Analytics;
import com.dorvovan.util.Logger;

/**
 * Immutable click listener for touching transitions. Simply logs the click event for analytics
 * purposes.
 */
final class TransitionClickListener implements View.OnClickListener {
   final BaseTransitionFragment fragment;

   TransitionClickListener(final BaseTransitionFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View v) {
      // A touch on a transition only logs the action and records an analytics click against the
      // owning fragment.
      Logger.action("BaseTransitionFragment", "Touched transition, ignoring");

      Analytics.trackClick(fragment, UiElement.TRANSITION);
   }
}
