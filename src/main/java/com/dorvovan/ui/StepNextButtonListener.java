/*
 * Next, done or submit button of a meal plan step: it logs and tracks the click, then leaves what
 * happens to the step's onNextPressed.
 */
package com.dorvovan.ui;

import android.view.View;

import com.dorvovan.analytics.UiElement;
import com.dorvovan.util.Analytics;
import com.dorvovan.util.Logger;

final class StepNextButtonListener implements View.OnClickListener
{
  final MealPlanStepFragment fragment;

  StepNextButtonListener(MealPlanStepFragment fragment)
  {
    this.fragment = fragment;
  }

  public final void onClick(View v)
  {

    Logger.a(this, "Pressed next/done/submit button");
    Analytics.trackClick(fragment, UiElement.BTN_RIGHT_NEXT);

    fragment.onNextPressed();
  }
}
