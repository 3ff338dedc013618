/*
 * Back button of a meal plan step: after logging and tracking the click, it runs the step's
 * onNextPressed, then pops the back stack or finishes.
 */
package com.dorvovan.ui;

import android.view.View;

import com.dorvovan.analytics.UiElement;
import com.dorvovan.util.Analytics;
import com.dorvovan.util.Logger;

final class StepBackButtonListener implements View.OnClickListener
{
  final MealPlanStepFragment fragment;

  StepBackButtonListener(MealPlanStepFragment fragment)
  {
    this.fragment = fragment;
  }

  public final void onClick(View v)
  {
    Logger.a(this, "Pressed back button");
    Analytics.trackClick(fragment, UiElement.BTN_LEFT_CANCEL);

    fragment.onNextPressed();
    fragment.popBackOrFinish();
  }
}
