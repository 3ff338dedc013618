/*
 * Forwards a click to the meal calendar adapter's listener as onMealPlanDelete, with the plan and
 * position captured at construction. The listener is read at click time, and while it is null the
 * click does nothing.
 */
package com.dorvovan.adapter;

import android.view.View;

import com.dorvovan.orm.CBMealPlan;

final class MealPlanDeleteClickListener implements View.OnClickListener {
    final MealCalendarAdapter adapter;
    final CBMealPlan plan;
    final int position;

    MealPlanDeleteClickListener(MealCalendarAdapter a, CBMealPlan p, int pos) {
        this.adapter = a;
        this.plan = p;
        this.position = pos;
    }

    @Override
    public final void onClick(View view) {
        if (adapter.listener != null) {
            adapter.listener.onMealPlanDelete(plan, position);
        }
    }
}
