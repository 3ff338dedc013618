package com.dorvovan.ui;

import android.os.Handler;

import com.dorvovan.recipe.CookingSchedule;
import com.dorvovan.util.Logger;
import com.dorvovan.util.TimelineSlot;
import com.dorvovan.util.TimelineUtils;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Keeps the map following the current time while mapView.tracking is set, and stops re-posting
 * itself once tracking is cleared.
 */
final class AutoScroller implements Runnable {

    /**
     * Map that is being scrolled
     */
    final CookingMapView mapView;

    /**
     * Create a scroller for given map
     *
     * @param mapView map to scroll on
     */
    AutoScroller(CookingMapView mapView) {
        this.mapView = mapView;
    }

    @Override
    public final void run() {
        // re-queue runnable if still tracking
        if (mapView.tracking) {
            Logger.verbose(CookingMapView.TAG, "AutoScroller running");

            // perform scroll to current time / tracking
            scrollToCurrentTime();

            mapView.invalidate();

            // reset autoscroll scheduling
            final Handler handler = mapView.getHandler();
            if (handler != null) {
                // Waits for the next 30-second wall-clock boundary rather than a fixed 30 s. At
                // 12000 ms past a boundary the delay is 18000 ms. Without a handler nothing is
                // re-posted.
                handler.postDelayed(this, 30000L - (System.currentTimeMillis() % 30000L));
            }
        }
    }

    /**
     * Scroll the map to the current time
     *
     * @return the current time, floored to 30s
     */
    final int scrollToCurrentTime() {

        // snap to the smallest grid we have
        final int dayTime = TimelineUtils.secondsOfDay(Calendar.getInstance(TimeZone.getDefault()));
        // Only the target position is floored; the unfloored dayTime still picks the pending slots
        // below.
        final int animationTime = TimelineUtils.floorTo30Seconds(dayTime);

        final CookingSchedule[] recipes = mapView.mealPlan.getChosenDishes().toArray(TimelineUtils.EMPTY_RECIPES);

        // check for null - should not happen
        if ((recipes == null) || (recipes.length == 0)) {
            Logger.error(CookingMapView.TAG, "No meal recipes, this shouldn't happen");
        } else {
            // scroll to current time, carefully controlling the clipping
            // 1. Compute latest meal time in day-local time
            final Calendar mealTime = mapView.mealPlan.getMealTimeCalendar(TimeZone.getDefault());

            // check for null - should not happen
            if (mealTime == null) {
                Logger.error(CookingMapView.TAG, "Null eating time, this shouldn't happen");
            } else {
                // 2. Check against day time to see if there's still sth cooking
                final int mealTimeSeconds = TimelineUtils.secondsOfDay(mealTime);
                // This is the time of day at which the longest recipe starts if it ends at meal
                // time. dayTime minus it is the position in the timeline: meal 64800, longest 3600
                // gives 61200, so at 62000 the query is 800 s in.
                final int secondsOffEnd = mealTimeSeconds - TimelineUtils.maxRecipeDuration(recipes);
                final TimelineSlot[] pendingItems = TimelineUtils.slotsAt(recipes, dayTime - secondsOffEnd);

                // is there sth left?
                if (pendingItems.length > 0) {

                    // 3. If there is sth, then compute offsets based on current timeline
                    final double[] newState = mapView.cookLayout.saveState();

                    // pick the current recipe
                    final TimelineSlot selectedRecipe = pendingItems[pendingItems.length - 1];

                    // update overlay ins, if open
                    if (mapView.overlayInstruction != null) {
                        Logger.verbose(CookingMapView.TAG, "Update current overlay", selectedRecipe);
                        mapView.setOverlayIns(selectedRecipe);
                    }

                    // Scale, dish offset and start time all overwrite parts of the saved state, so
                    // anything else in it carries over unchanged.
                    mapView.cookLayout.fillScale(newState);
                    mapView.cookLayout.fillOffsetForDish(selectedRecipe.recipeNo, newState);
                    mapView.cookLayout.fillStartTime(mapView.getActiveTimeLineYOffset(), animationTime, newState);

                    mapView.animateTo(newState);
                } else {
                    // 4. If there isn't sth running at a particular point in time,
                    // just set the start time, retain previous offsets
                    final double[] newState = mapView.cookLayout.fillStartTime(mapView.getActiveTimeLineYOffset(),
                            animationTime, mapView.cookLayout.saveState());

                    mapView.animateTo(newState);
                }

                mapView.notifyStateChanged();
            }
        }

        // Returned even when nothing was scrolled because recipes or meal time were missing.
        return animationTime;
    }

    public static AutoScroller newInstance(CookingMapView mapView) {
        return new AutoScroller(mapView);
    }
}
