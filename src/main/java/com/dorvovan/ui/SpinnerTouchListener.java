/*
 * Consumes every touch on the spinner view by returning true. It logs and tracks a click only when
 * a finger lifts, so each tap is counted once rather than once per touch event.
 */
package com.dorvovan.ui;

import android.view.MotionEvent;
import android.view.View;

import com.dorvovan.analytics.UiElement;
import com.dorvovan.util.Analytics;
import com.dorvovan.util.Logger;

final class SpinnerTouchListener implements View.OnTouchListener
{
  final SpinnerFragment fragment;

  SpinnerTouchListener(SpinnerFragment fragment)
  {
    this.fragment = fragment;
  }

  public boolean onTouch(View view, MotionEvent event)
  {
    // A null event or any action other than ACTION_UP is still consumed, but it is not tracked.
    if (event != null && event.getAction() == MotionEvent.ACTION_UP)
    {
      Logger.a("SpinnerFragment", "Clicked spinner, ignoring");
      Analytics.trackClick(fragment, UiElement.SPINNER);
    }
    return true;
  }
}
