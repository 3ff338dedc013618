/*
 * Moves the meal plan through its cooking states on the start/pause button. PAUSED goes to
 * IN_PROGRESS, IN_PROGRESS goes to PAUSED, and NOT_STARTED goes to IN_PROGRESS with the meal
 * rescheduled to begin now. Each branch saves the plan, directly or through schedulePauseUpdates,
 * and restarts tracking on the column from findTrackingTarget. Then updateUI relabels the button.
 */
package com.dorvovan.ui;

import static com.dorvovan.util.TimelineUtils.calendarAtOffset;
import static com.dorvovan.util.TimelineUtils.secondsOfDay;

import android.view.View;

import com.dorvovan.orm.CBMealPlan.CookingState;
import com.dorvovan.orm.CBMealRecipe;
import com.dorvovan.util.Logger;
import com.dorvovan.util.TimelineSlot;

import java.util.Calendar;
import java.util.TimeZone;

final class StartPauseClickListener implements View.OnClickListener {
    final CookingMapFragment fragment;

    StartPauseClickListener(CookingMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Logger.info("CookingMapFragment", "Start/Pause button pressed");

        if (fragment.mealPlan == null || fragment.mealPlan.getChosenDishes().size() == 0) {
            Logger.debug("CookingMapFragment", "No meal plan yet, ignore press");
        } else {
            // when user activity changes anything, stop the initial scroll
            fragment.scrollPending = false;

            if (fragment.mealPlan.getCookingStateAsEnum() == CookingState.PAUSED) {
                fragment.mealPlan.setCookingStateAsEnum(CookingState.IN_PROGRESS);
                int nowAsSecondsOfDay = secondsOfDay(Calendar.getInstance(TimeZone.getDefault()));
                // Eat time becomes now plus the seconds that were left at pause, e.g. paused with
                // 1800 left and resumed at 67500 gives 69300. The offset is then reset to -1.
                fragment.mealPlan.setMealTimeCalender(calendarAtOffset(
                        nowAsSecondsOfDay + fragment.mealPlan.getPauseOffsetSeconds()));
                fragment.mealPlan.setPauseOffsetSeconds(-1);
                fragment.saveMealPlan("mealPlan.state: PAUSED -> IN_PROGRESS ");

                // the pause updater is no longer needed
                fragment.handler.removeCallbacks(fragment.pauseOffsetUpdater);
                fragment.pauseOffsetUpdater = null;

                // resume from the current instruction
                int[] target = CookingMapFragment.findTrackingTarget(fragment.mealPlan, null);
                fragment.cookingMapView.startTracking(target[0]);
            } else if (fragment.mealPlan.getCookingStateAsEnum() == CookingState.IN_PROGRESS) {
                fragment.mealPlan.setCookingStateAsEnum(CookingState.PAUSED);
                // set time offset so that food is ready when the pause ends
                int nowAsSecondsOfDay = secondsOfDay(Calendar.getInstance(TimeZone.getDefault()));
                int eatTime = secondsOfDay(fragment.mealPlan.getMealTimeCalendar(TimeZone.getDefault()));
                // Seconds left until eating at the moment of pause, e.g. eat 68400 and now 66600
                // gives 1800.
                fragment.mealPlan.setPauseOffsetSeconds(eatTime - nowAsSecondsOfDay);

                // No direct save here: schedulePauseUpdates applies the offset, saves the plan and
                // starts the minute-by-minute updater.
                fragment.schedulePauseUpdates();

                // track from the current instruction
                int[] target = CookingMapFragment.findTrackingTarget(fragment.mealPlan, null);
                fragment.cookingMapView.startTracking(target[0]);
            } else if (fragment.mealPlan.getCookingStateAsEnum() == CookingState.NOT_STARTED) {
                // schedule the recipes from now and set eat at to the end time
                fragment.mealPlan.setCookingStateAsEnum(CookingState.IN_PROGRESS);
                fragment.mealPlan.setPauseOffsetSeconds(-1);
                int nowAsSecondsOfDay = secondsOfDay(Calendar.getInstance(TimeZone.getDefault()));
                CBMealRecipe[] recipes = fragment.mealPlan.getChosenDishes().toArray(
                        new CBMealRecipe[fragment.mealPlan.getChosenDishes().size()]);
                int recipeLength = com.dorvovan.util.TimelineUtils.maxRecipeDuration(recipes);
                // Eat time is placed the longest recipe's duration after now, so the cook starts
                // immediately, e.g. now 64800 with 3600 gives 68400.
                int newEatAt = nowAsSecondsOfDay + recipeLength;
                fragment.mealPlan.setMealTimeCalender(calendarAtOffset(newEatAt));
                // The map view is given the plan again so it works from the rescheduled eat time.
                fragment.cookingMapView.setMealPlan(fragment.mealPlan);
                fragment.saveMealPlan("mealPlan.state: NOT_STARTED -> IN_PROGRESS");

                // overlay the current instruction
                int nowAsSecondsOfCook = nowAsSecondsOfDay - (newEatAt - recipeLength);
                Logger.verbose("CookingMapFragment", "nowAsSecondsOfCook=" + nowAsSecondsOfCook);
                TimelineSlot[] current = com.dorvovan.util.TimelineUtils.slotsAt(recipes, nowAsSecondsOfCook);
                if (current != null && current.length > 0) {
                    Logger.verbose("CookingMapFragment", "Setting current overlay instruction", current[0]);
                    // The first slot found becomes the overlay; with no slot the overlay is left
                    // unchanged.
                    fragment.cookingMapView.setOverlayIns(current[0]);
                }

                // make a start time 2-tuple from the current instruction
                int[] target = CookingMapFragment.findTrackingTarget(fragment.mealPlan, new int[2]);
                fragment.cookingMapView.startTracking(target[0]);
            } else {
                // Any other state leaves the plan untouched and unsaved, but updateUI still runs.
                Logger.error("CookingMapFragment",
                        "start/pause: Unexpected mealPlan state: " + fragment.mealPlan
                                .getCookingStateAsEnum()
                );
            }

            Logger.info("CookingMapFragment",
                    "Start/pause/resume button pressed");
            // update the button text when the user presses it
            fragment.updateUI();
        }
    }
}
