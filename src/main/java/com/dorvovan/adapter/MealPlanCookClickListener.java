/*
 * Forwards a click to the meal calendar adapter's listener as onMealPlanCook, with the plan and
 * position captured at construction. The listener is read at click time, and while it is null the
 * click does nothing.
 */
package com.dorvovan.adapter;

import android.view.View;

import com.dorvovan.orm.CBMealPlan;

final class MealPlanCookClickListener implements View.OnClickListener {
    final MealCalendarAdapter adapter;
    final CBMealPlan plan;
    final int position;

    MealPlanCookClickListener(MealCalendarAdapter a, CBMealPlan p, int pos) {
        this.adapter = a;
        this.plan = p;
        this.position = pos;
    }

    @Override
    public final void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onMealPlanCook(plan, position);
        }
    }
}
