/*
 * Hosts the meal plan steps so that the shown step decides what the device back button does.
 * onStateChanged records the tag of each fragment it shows, and onBackPressed finds that fragment
 * by the tag and asks it.
 */
package com.dorvovan.ui;

import android.support.v4.app.Fragment;

import com.dorvovan.util.Logger;

public class MealPlanStepHostActivity extends BaseActivity
{
  protected String fragmentTag;

  @Override
  public final void onStateChanged(CBFragment fragment, boolean addToBackStack)
  {
    fragmentTag = fragment.getScreenName();
    if (addToBackStack) BaseActivity.changeFragment(this, fragment, fragment.getScreenName(), addToBackStack, true);
    else
    {
      super.onStateChanged(fragment, addToBackStack);
    }
  }

  @Override
  public void onBackPressed()
  {
    Logger.a("MealCalendarActivity", "device back button pressed");
    boolean back = true;
    if (fragmentTag != null)
    {
      final Fragment retainedObject = getSupportFragmentManager().findFragmentByTag(fragmentTag);
      if (retainedObject != null && retainedObject instanceof MealPlanStepFragment)
      {
        final MealPlanStepFragment fragment = (MealPlanStepFragment) retainedObject;
        // A false answer swallows the press. With no recorded tag, no fragment under it, or
        // another kind of fragment, the default back handling runs.
        back = fragment.canNavigateBack();
      }
    }
    if (back)
    {
      super.onBackPressed();
    }
  }
}
