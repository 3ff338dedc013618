/*
 * MealCalRowViewHolder subtype that only passes its view to the superclass.
 */
package com.dorvovan.adapter;

import android.view.View;

import com.dorvovan.ui.rows.MealCalRowViewHolder;

final class MealCalendarEmptyHolder extends MealCalRowViewHolder {

    public MealCalendarEmptyHolder(View view) {
        super(view);
    }
}
