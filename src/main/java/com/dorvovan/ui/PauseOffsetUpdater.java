/*
 * Keeps a paused meal plan's eat time sliding forward. Each run sets the meal time to now plus the
 * pause offset, resets the map's cook layout, saves the plan and reposts itself for the next
 * minute boundary. It stops reposting once the plan is no longer PAUSED. schedulePauseUpdates also
 * calls updateMealPlanTime directly before the first post.
 */
package com.dorvovan.ui;

import static com.dorvovan.util.TimelineUtils.calendarAtOffset;
import static com.dorvovan.util.TimelineUtils.secondsOfDay;

import com.dorvovan.orm.CBMealPlan.CookingState;
import com.dorvovan.util.Logger;

import java.util.Calendar;
import java.util.TimeZone;

final class PauseOffsetUpdater implements Runnable {
    final CookingMapFragment fragment;

    PauseOffsetUpdater(CookingMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.mealPlan.getCookingStateAsEnum() == CookingState.PAUSED) {
            updateMealPlanTime();

            fragment.saveMealPlan("mealPlan.state: PAUSED, mealPlan.pauseOffset: "
                    + fragment.mealPlan.getPauseOffsetSeconds());
            // run again at the start of the next minute
            fragment.handler.postDelayed(this, (60 * 1000) - System.currentTimeMillis()
                    % (60 * 1000));
        }
    }

    void updateMealPlanTime() {
        int nowAsSecondsOfDay = secondsOfDay(Calendar.getInstance(TimeZone.getDefault()));
        // The pause offset is the seconds left until eating, so the eat time stays that far ahead
        // of now while paused.
        fragment.mealPlan.setMealTimeCalender(calendarAtOffset(nowAsSecondsOfDay
                + fragment.mealPlan.getPauseOffsetSeconds()));
        fragment.cookingMapView.resetCookLayout();
        Logger.debug("CookingMapFragment",
                "updateMealPlan() updated mealPlan.time: "
                + (nowAsSecondsOfDay + fragment.mealPlan.getPauseOffsetSeconds()));
    }
}
