package com.dorvovan.adapter;

import android.view.View;

import com.dorvovan.analytics.ScreenName;
import com.dorvovan.analytics.UiElement;
import com.dorvovan.orm.CBMealPlan;
import com.dorvovan.util.Analytics;
import com.dorvovan.util.Logger;

/**
 * RecyclerView.Adapter.ViewHolder listener for clicking on meal cards. This notifies the adapter's listener.
 */
final class CookMealCardClickListener implements View.OnClickListener {
	final CBMealPlan plan;
	final int position;
	final CookCalendarAdapter adapter;

	/**
	 * Position and plan are fixed when the card is bound.
	 */
	CookMealCardClickListener(final CookCalendarAdapter adapter, final int position, final CBMealPlan plan) {
		this.adapter = adapter;
		this.position = position;
		this.plan = plan;
	}

	/**
	 * Has the same outcome as a tap in the recipe list: the click is tracked for the cook calendar
	 * screen and passed to onMealPlanCook if a listener is set.
	 */
	@Override
	public final void onClick(final View v) {
		Logger.info("MealCalendarAdapter", "tap mealplan card at positionInData", position);
		Analytics.trackClick(ScreenName.SCREEN_COOK_CALENDAR, UiElement.MEAL_CARD, null, String.valueOf(position));
		if (adapter.listener != null) {
			adapter.listener.onMealPlanCook(plan, position);
		}
	}
}
