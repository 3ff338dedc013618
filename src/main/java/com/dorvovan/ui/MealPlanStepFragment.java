/*
 * Base class for fragments that each edit one step of a meal plan held by the hosting activity.
 * The plan is fetched from the activity through the MealPlanHost interface on creation and again
 * on every resume, so subclasses work on the host's current object. Subclasses implement
 * onNextPressed and canNavigateBack. They use the shared helpers to turn a serving count into plan
 * fields, to pick a default serving count, and to refresh the bottom bar after changes.
 */
package com.dorvovan.ui;

import android.os.Bundle;
import android.view.View;

import com.dorvovan.AppData;
import com.dorvovan.orm.CBMealPlan;
import com.dorvovan.util.AppUtil;
import com.dorvovan.util.ErrorReporter;
import com.dorvovan.util.Logger;
import com.dorvovan.util.Refreshable;

import java.util.ArrayList;
import java.util.List;

public abstract class MealPlanStepFragment extends CBFragment
{
  protected CBMealPlan mealPlan;
  protected View contentView;
  protected final View.OnClickListener nextClickListener = new StepNextButtonListener(this);
  protected final View.OnClickListener stepBackClickListener = new StepBackButtonListener(this);
  protected Refreshable bottomBarHelper;

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    loadMealPlan();
  }

  @Override
  public void onResume()
  {
    super.onResume();
    loadMealPlan();
  }

  @Override
  public void onPause()
  {
    super.onPause();
    // Drops the helper on pause. Until setBottomBarHelper is called again, releaseBottomBarHelper
    // does nothing.
    if (bottomBarHelper != null) bottomBarHelper = null;
  }

  protected final void loadMealPlan()
  {
    // When the host is not a MealPlanHost, the activity is finished and mealPlan keeps its
    // previous value, which may be null.
    if (!(getActivity() instanceof MealPlanHost))
    {
      ErrorReporter.logWarning(this + " not hosted inside a ThinkActivity");
      getActivity().finish();
    }
    else
    {
      mealPlan = ((MealPlanHost) getActivity()).getMealPlan();
      Logger.e(this, mealPlan);
    }

  }

  protected abstract void onNextPressed();

  public abstract boolean canNavigateBack();

  /**
   * Formats the time of the meal.
   *
   * @return the formatted meal time (if set); empty string otherwise
   */
  protected final String getMealDateText()
  {
    // Returns an empty string when either the plan or its stored UTC date-time is missing.
    // Otherwise the parsed time is formatted as a clock time with AM/PM.
    return mealPlan != null && mealPlan.getMealDatetimeUtc() != null
      ? AppUtil.formatTimeAmPm(AppUtil.parseUtcDateTime(mealPlan.getMealDatetimeUtc()))
      : "";
  }

  protected final void applyDinerSelection(long userId, int servingCount)
  {
    // A userId of -1 means there is no primary user, so every serving becomes an unknown visitor;
    // for example, 4 servings gives 4 visitors. Otherwise the user takes one seat and replaces the
    // diner list, so 4 servings gives the user plus 3 visitors.
    if (userId == -1)
    {
      ErrorReporter.logWarning("No primary user ID to use in meal plan");
      Logger.e("CBFragment", "Selected " + servingCount + " servings");
      mealPlan.setUnknownVisitorCount(servingCount);
    }
    else
    {
      final List<Long> people = new ArrayList<>();
      people.add(userId);
      mealPlan.setDinerMemberIDsList(people);
      Logger.e("CBFragment", "Selected primary user and " + (servingCount - 1) + " servings");
      mealPlan.setUnknownVisitorCount(servingCount - 1);
    }
  }

  protected final int resolveServings(AppData data, int defaultVal)
  {
    // The plan's own diner count wins, then the last count stored in AppData, then defaultVal. A
    // count of zero or less at either level falls through to the next one; for example, plan 0 and
    // last 3 gives 3.
    if (mealPlan.getDinerCount() > 0) defaultVal = mealPlan.getDinerCount();
    else if (data.lastDinerCount > 0) defaultVal = data.lastDinerCount;
    return defaultVal;
  }

  public final void setBottomBarHelper(Refreshable bottomBarHelper)
  {
    this.bottomBarHelper = bottomBarHelper;
  }

  protected final void releaseBottomBarHelper()
  {
    if (bottomBarHelper != null) bottomBarHelper.refresh();
  }

}
