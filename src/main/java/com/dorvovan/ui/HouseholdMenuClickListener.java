/*
 * Opens the household summary review screen from the navigation menu, after logging the press and
 * recording a click under the hamburger menu screen.
 */
package com.dorvovan.ui;

import android.app.Activity;
import android.view.View;

import com.dorvovan.analytics.ScreenName;
import com.dorvovan.analytics.UiElement;
import com.dorvovan.util.Analytics;
import com.dorvovan.util.Logger;

final class HouseholdMenuClickListener implements View.OnClickListener {
  final MainFragment mainFragment;
  final Activity activity;
  HouseholdMenuClickListener(MainFragment mainFragment, Activity activity) {
    this.mainFragment = mainFragment;
    this.activity = activity;
  }
  @Override
  public final void onClick(View view) {
    Logger.log("MainFragment", "Household pressed");
    Analytics.trackClick(ScreenName.MENU_MAIN_HAMBURGER, UiElement.MENU_HOUSEHOLD, null, null);
    // The intent comes from a factory on the target activity, built with the held activity as
    // context, and the same activity starts it.
    activity.startActivity(
        HouseholdSummaryReviewActivity.createHouseholdSummaryReviewIntent(activity));
  }
}
