/*
 * On tap, opens the loaded meal plan in ThinkActivity, passing its id and the "cook" tag; with no
 * meal plan the tap does nothing.
 */
package com.dorvovan.ui;

import android.content.Intent;
import android.view.View;

final class OpenMealPlanClickListener implements View.OnClickListener {
    final CookingMapFragment fragment;

    OpenMealPlanClickListener(CookingMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.mealPlan != null) {
            // Opens the meal plan in ThinkActivity
            Intent intent = ThinkActivity.createIntent(fragment.activity,
                    fragment.mealPlan.getId(), "cook");
            fragment.startActivity(intent);
        }
    }
}
