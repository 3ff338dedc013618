package com.dorvovan.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.dorvovan.recipe.CookingSchedule;
import com.dorvovan.util.Logger;
import com.dorvovan.util.TimelineUtils;

import java.util.TimeZone;

/**
 * Map gesture listener that listens to double and single taps
 */
final class MapGestureListener extends GestureDetector.SimpleOnGestureListener {

    /**
     * Map view we listen for inputs
     */
    final CookingMapView mapView;

    /**
     * Instantiate the gesture listener for an available map view
     *
     * @param mapView the cooking map to listen for gestures on
     */
    MapGestureListener(CookingMapView mapView) {
        this.mapView = mapView;
    }

    /**
     * While an overlay instruction is open, a single tap only closes it and stops tracking, and is
     * always consumed. Otherwise the tap goes to tapHandler, and counts as unhandled when none is
     * set.
     */
    @Override
    public final boolean onSingleTapConfirmed(MotionEvent e) {
        boolean handeled;
        if (mapView.overlayInstruction == null) {
            Logger.debug(CookingMapView.TAG, "Single tap - no overlay");
            if (mapView.tapHandler != null) {
                handeled = mapView.tapHandler.onTap();
            } else {
                handeled = false;
            }
        } else {
            Logger.debug(CookingMapView.TAG, "Single tap - close overlay and swallow single tap");
            mapView.stopTracking();
            mapView.setOverlayIns(null);
            mapView.notifyStateChanged();
            handeled = true;
        }
        return handeled;
    }

    /**
     * Ignored while the map is tracking. Otherwise it animates to the dish column under the tap,
     * at a start time taken from the tapped y.
     */
    @Override
    public final boolean onDoubleTap(final MotionEvent e) {
        boolean handeled = false;

        Logger.debug(CookingMapView.TAG, "Double tap");
        if (!mapView.tracking) {

            final double x = mapView.cookLayout.pixelToOffsetX((double) e.getX());

            final double y = mapView.cookLayout.pixelToOffsetY(e.getY());

            // Stays 0 when the tap lands left of the first slot, in a gap, or exactly on a slot
            // edge, since both bounds are strict.
            int col = 0;
            // find out which dish was tapped
            for (int i = 0; i < mapView.mealPlan.getChosenDishes().size(); ++i) {
                if (mapView.cookLayout.computeDishOffset(i) < x
                        && x < mapView.cookLayout.computeDishOffset(i) + mapView.cookLayout.slotWidth) {
                    col = i;
                    break;
                }
            }
            // in case double tap hits overscroll region on the right, compute based on last meal
            if (x > mapView.cookLayout.computeDishOffset(mapView.mealPlan.getChosenDishes().size() - 1)
                    + mapView.cookLayout.slotWidth) {
                col = mapView.mealPlan.getChosenDishes().size() - 1;
            }

            // do not allow scroll past meal time
            final int timeEnd = TimelineUtils.secondsOfDay(mapView.mealPlan.getMealTimeCalendar(TimeZone.getDefault()));
            final CookingSchedule[] recipes = (mapView.mealPlan.getChosenDishes().toArray(TimelineUtils.EMPTY_RECIPES));
            final int maxDuration = TimelineUtils.maxRecipeDuration(recipes);
            final int timeStart = timeEnd - TimelineUtils.recipeStartOffset(mapView.mealPlan.getChosenDishes().get(col));

            // compute target start time for that recipe, keeping it within bounds
            int targetStartTime = (int) (y / mapView.cookLayout.computeUnitsPerMinute() + mapView.cookLayout.cookStart);

            // Clamps to the range timeStart to timeEnd. The lower bound is applied last, so
            // timeStart wins if it ever exceeds timeEnd.
            targetStartTime = targetStartTime < timeEnd ? targetStartTime : timeEnd;
            targetStartTime = targetStartTime >= timeStart ? targetStartTime : timeStart;

            final double[] target = mapView.cookLayout.computeTimingsForDish(col);
            mapView.cookLayout.fillStartTime(mapView.getActiveTimeLineYOffset(), targetStartTime, target);

            // invoke animation
            mapView.animateTo(target);
            mapView.invalidate();
            mapView.notifyStateChanged();
            handeled = true;
        }
        return handeled;
    }
}
