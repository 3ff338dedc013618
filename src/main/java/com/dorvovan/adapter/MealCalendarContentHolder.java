/*
 * Meal-calendar row holder that, besides what MealCalRowViewHolder binds, keeps the row's content
 * view looked up by id.
 */
package com.dorvovan.adapter;

import android.view.View;

import com.dorvovan.android.R;
import com.dorvovan.ui.rows.MealCalRowViewHolder;

final class MealCalendarContentHolder extends MealCalRowViewHolder {

    View content;

    public MealCalendarContentHolder(View view) {
        super(view);
        content = view.findViewById(R.id.meal_cal_row_content);
    }
}
