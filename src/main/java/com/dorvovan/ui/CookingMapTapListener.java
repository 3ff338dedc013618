/*
 * Handles single taps on the cooking map. While the fragment's scrollPending flag is still set and
 * a meal plan with dishes is loaded, a tap clears that flag and animates the map to the start of
 * the first dish. Any other tap flips controlsHidden and calls updateUI to show or hide the
 * controls.
 */
package com.dorvovan.ui;

import static com.dorvovan.util.TimelineUtils.recipeStartOffset;
import static com.dorvovan.util.TimelineUtils.secondsOfDay;

import android.view.View;

import com.dorvovan.util.Logger;

import java.util.TimeZone;

/** Handles single taps on the cooking map. */
final class CookingMapTapListener extends TapHandler {
    final CookingMapFragment fragment;

    CookingMapTapListener(CookingMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTap() {
        Logger.verbose("CookingMapFragment", "onSingleTap()");

        if (fragment.scrollPending && fragment.mealPlan != null &&
                fragment.mealPlan.getChosenDishes().size() > 0) {
            // scroll to the first dish once
            fragment.scrollPending = false;
            CookingTimeline cookLayout = fragment.cookingMapView.getCookLayout();
            // saveState gives the current map state as an array; the three fill calls then
            // overwrite it in place with the scale, the dish column and the start time.
            double[] target = cookLayout.saveState();
            cookLayout.fillScale(target);
            cookLayout.fillOffsetForDish(0, target);

            int localT = secondsOfDay(fragment.mealPlan.getMealTimeCalendar(TimeZone.getDefault()));
            // Eat time minus the first dish's start offset is that dish's start as seconds of the
            // day, e.g. 68400 (19:00) minus 2700 gives 65700 (18:15).
            int adjustedT = localT - recipeStartOffset(fragment.mealPlan.getChosenDishes().get(0));
            cookLayout.fillStartTime(fragment.cookingMapView.getActiveTimeLineYOffset(), adjustedT, target);

            fragment.cookingMapView.animateTo(target, 1332L,
                    fragment.cookingMapView.followListener);
        } else {
            // toggle the visibility of the UI
            if (fragment.actionBar.getVisibility() == View.GONE) {
                fragment.controlsHidden = false;
            } else {
                fragment.controlsHidden = true;
            }

            fragment.updateUI();
        }

        return true;
    }
}
