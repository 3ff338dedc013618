package com.dorvovan.ui;

import android.view.View;

import com.dorvovan.util.Logger;

/**
 * Toggles tracking of the current time. Pressing it also cancels the pending first-tap scroll.
 */
final class CurrentTimeClickListener implements View.OnClickListener {
    final CookingMapFragment fragment;

    CurrentTimeClickListener(CookingMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Logger.info("CookingMapFragment",
                "Current time button pressed");
        if (fragment.mealPlan == null || fragment.mealPlan.getChosenDishes().size() == 0) {
            Logger.debug("CookingMapFragment", "No meal plan yet, ignore press");
        } else {
            // when user activity changes anything, stop the initial scroll
            fragment.scrollPending = false;

            // toggle current time tracking off and on
            if (fragment.cookingMapView.tracking) {
                // stop tracking with timer
                fragment.cookingMapView.setOverlayIns(null);
                fragment.cookingMapView.stopTracking();
            } else {
                // track forward from current instruction
                int[] target = new int[2];
                // Only the column from the target is used; the start time in target[1] is ignored
                // here.
                CookingMapFragment.findTrackingTarget(fragment.mealPlan, target);
                fragment.cookingMapView.startTracking(target[0]);
            }

            // update the icon when the user presses it
            fragment.updateUI();
        }
    }
}
