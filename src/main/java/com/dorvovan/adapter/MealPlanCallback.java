package com.dorvovan.adapter;

import com.dorvovan.orm.CBMealPlan;

/**
 * RecyclerView.Adapter callback for when tapping a meal in the mini meal list
 */
 	final class MealPlanCallback implements MealCardTapListener {
		final CookCalendarAdapter adapter;
		final CBMealPlan plan;
		final int position;

		MealPlanCallback(final CookCalendarAdapter adapter, final CBMealPlan plan, final int position) {
			this.adapter = adapter;
			this.plan = plan;
			this.position = position;
		}

		/**
		 * Forwards the plan and the position captured at bind time to onMealPlanCook, and does
		 * nothing if no listener is set.
		 */
		@Override
		public final void onTap() {
			if (adapter.listener != null) {
				adapter.listener.onMealPlanCook(plan, position);
			}
		}
	}
