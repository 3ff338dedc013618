/*
 * Loads the meal plan with the given local ID from the database into the activity's mealPlan
 * field, then has the activity show its target fragment. If no plan is found, work calls
 * returnToLaunch. The done method does not itself check whether the load succeeded.
 */
package com.dorvovan.ui;

import com.dorvovan.db.AppDatabase;
import com.dorvovan.db.DBReadTask;
import com.dorvovan.util.Logger;

final class MealPlanLoadTask extends DBReadTask
{
  final ThinkActivity activity;
  final long mealPlanId;

  MealPlanLoadTask(ThinkActivity activity, AppDatabase database, long mealPlanId)
  {
    super(database);
    this.activity = activity;
    this.mealPlanId = mealPlanId;
  }

  public void work()
  {
    Logger.e("ThinkActivity", "Loading mCBMealPlan local DB ID=" + mealPlanId);
    // Writes straight into the activity's field. After this line the field is null when no row has
    // that ID.
    activity.mealPlan = AppDatabase.getSession().getCBMealPlanDao().load(mealPlanId);
    if (activity.mealPlan == null)
    {
      Logger.b("ThinkActivity", "mCBMealPlan is null, finishing");
      activity.returnToLaunch();
    }
    else
    {
      Logger.e("ThinkActivity", "Loaded mCBMealPlan", activity.mealPlan);
    }
  }

  public void done()
  {
    activity.showTargetFragment();
  }
}
