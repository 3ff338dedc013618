package com.dorvovan.adapter;

import com.dorvovan.analytics.ScreenName;
import com.dorvovan.analytics.UiElement;
import com.dorvovan.util.Analytics;
import com.dorvovan.util.Logger;
import com.dorvovan.util.TapListener;

/**
 * Callback for a tap detected in the recipe list of a meal card
 */
final class TapCallback implements TapListener {
	final CookMealCardTouchListener touchListener;

	TapCallback(final CookMealCardTouchListener touchListener) {
		this.touchListener = touchListener;
	}

	/**
	 * Tracks the tap with the bound position, then forwards to onMealPlanCook if a listener is
	 * set. Always returns false.
	 */
	@Override
	public final boolean onTap() {
		Logger.debug("MealCalendarAdapter", "tap in recyclerview");
		Analytics.trackClick(ScreenName.SCREEN_COOK_CALENDAR, UiElement.MEAL_CARD, null, String.valueOf(touchListener.position));
		if (touchListener.adapter.listener != null) {
			touchListener.adapter.listener.onMealPlanCook(touchListener.plan, touchListener.position);
		}
		return false;
	}
}
