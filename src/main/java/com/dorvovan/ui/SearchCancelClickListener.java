/*
 * Cancel-button handler of the ingredient search screen: it logs and tracks the click, then ends
 * the hosting activity with a canceled result and no data, so the caller receives no ingredient.
 */
package com.dorvovan.ui;

import android.app.Activity;
import android.view.View;

import com.dorvovan.analytics.UiElement;
import com.dorvovan.util.Analytics;
import com.dorvovan.util.Logger;

/**
 * Behavior for the search cancel button.
 */
final class SearchCancelClickListener implements View.OnClickListener {

  final SearchIngredientsFragment owner;

  SearchCancelClickListener(final SearchIngredientsFragment owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(View v) {
    Logger.action("SearchIngredientsFragment", "Pressed cancel button");
    Analytics.trackClick(owner, UiElement.BTN_LEFT_CANCEL);

    // no results, cancel
    Activity activity = owner.getActivity();
    // The result is set before finish so that the caller's onActivityResult sees it.
    activity.setResult(Activity.RESULT_CANCELED);
    activity.finish();
  }
}
