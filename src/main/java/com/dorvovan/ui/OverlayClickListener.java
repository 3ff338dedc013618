/*
 * Handles the overlay button. It takes the current time and finds the timeline slot to show: the
 * first slot before the cook start, the last one after the cook end, or the slot active now.
 * Outside the cook period it stops tracking; inside it switches tracking on and posts an
 * AutoScroller to the map view's handler. Any slot found is animated into view and set as the
 * map's overlay instruction, then updateUI refreshes the buttons.
 */
package com.dorvovan.ui;

import static com.dorvovan.util.TimelineUtils.EMPTY_RECIPES;
import static com.dorvovan.util.TimelineUtils.secondsOfDay;

import android.view.View;

import com.dorvovan.recipe.CookingSchedule;
import com.dorvovan.util.Logger;
import com.dorvovan.util.TimelineSlot;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

final class OverlayClickListener implements View.OnClickListener {
    final CookingMapFragment fragment;

    OverlayClickListener(CookingMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Logger.info("CookingMapFragment", "Overlay button pressed");
        if (fragment.mealPlan == null || fragment.mealPlan.getChosenDishes().size() == 0) {
            Logger.debug("CookingMapFragment", "No meal plan yet, ignore press");
        } else {
                CookingSchedule[] recipes = fragment.mealPlan.getChosenDishes().toArray(
                        EMPTY_RECIPES);
                int cookEnd = secondsOfDay(fragment.mealPlan.getMealTimeCalendar(
                        TimeZone.getDefault()));
                // The cook starts the longest recipe's duration before the eat time, e.g. eat at
                // 68400 with a 3600-second recipe starts at 64800.
                int cookStart = cookEnd - com.dorvovan.util.TimelineUtils.maxRecipeDuration(recipes);
                int cookAt = com.dorvovan.util.TimelineUtils
                        .floorTo30Seconds(secondsOfDay(Calendar.getInstance()));
                ArrayList<TimelineSlot> timeline = com.dorvovan.util.TimelineUtils.buildTimeline(recipes);
                TimelineSlot current = null;
                if (cookAt < cookStart) {
                    // before the cook start, show the first instruction
                    Logger.verbose("CookingMapFragment", "Before meal start time, show first instruction");
                    current = timeline.get(0);
                    fragment.cookingMapView.stopTracking();
                } else if (cookAt > cookEnd) {
                    // after the completion time, show the last instruction
                    Logger.verbose("CookingMapFragment", "After meal eat time, show last instruction");
                    current = timeline.get(timeline.size() - 1);
                    fragment.cookingMapView.stopTracking();
                } else {
                    // slotsAt takes seconds since the cook start, e.g. cookAt 66000 with cookStart
                    // 64800 asks for offset 1200.
                    TimelineSlot[] currentArray = com.dorvovan.util.TimelineUtils.slotsAt(recipes,
                            cookAt - cookStart);
                    if (currentArray.length == 0) {
                        Logger.warn("CookingMapFragment", "No current instruction");
                    } else {
                        // show the top-most current instruction
                        current = currentArray[currentArray.length - 1];
                    }
                    // start tracking the current time
                    CookingMapView mapView = fragment.cookingMapView;
                    // The flag, the follow task and the state notification are set together so the
                    // map both follows the time and reports the change.
                    mapView.tracking = true;
                    mapView.followRunnable = new AutoScroller(mapView);
                    mapView.getHandler().post(mapView.followRunnable);
                    mapView.notifyStateChanged();
                }
                // With no current slot, tracking may still have started, but the map neither moves
                // nor gets an overlay.
                if (current != null) {
                    CookingTimeline cookLayout = fragment.cookingMapView.getCookLayout();
                    double[] target = cookLayout.saveState();
                    cookLayout.fillScale(target);
                    cookLayout.fillOffsetForDish(current.recipeNo, target);
                    cookLayout.fillStartTime(
                            fragment.cookingMapView.getActiveTimeLineYOffset(),
                            cookStart + current.startAt, target);
                    fragment.cookingMapView.animateTo(target);

                    fragment.cookingMapView.setOverlayIns(current);
                }

                fragment.updateUI();
        }
    }
}
