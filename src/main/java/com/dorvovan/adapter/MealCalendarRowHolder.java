/*
 * Caches a meal-plan row's child views, finding each by id once when the holder is built. It also
 * switches the row between its collapsed and expanded layouts.
 */
package com.dorvovan.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dorvovan.android.R;
import com.dorvovan.ui.control.RecipeThumbnailsView;
import com.dorvovan.ui.rows.MealCalRowViewHolder;

/**
 * Content of meal-plan rows in the meal calendar.
 */
final class MealCalendarRowHolder extends MealCalRowViewHolder {

    View card;
    View collapsed;
    View expanded;
    RecipeThumbnailsView thumbnails;
    TextView servingsText;
    TextView scaledServingText;
    View haveNeed;
    View cookButton;
    View deleteButton;
    View cookedItButton;
    RecyclerView recipeCards;
    TextView debugText;

    public MealCalendarRowHolder(View view) {
        super(view);
        card = view.findViewById(R.id.meal_cal_row_card);
        collapsed = view.findViewById(R.id.meal_cal_row_collapsed);
        expanded = view.findViewById(R.id.meal_cal_row_expanded);
        // The casts assume the layout declares these ids with these view types; a mismatch throws
        // ClassCastException here rather than at bind time.
        thumbnails = (RecipeThumbnailsView) view.findViewById(R.id.meal_cal_recipe_thumbnails);
        servingsText = (TextView) view.findViewById(R.id.servings_text);
        scaledServingText = (TextView) view.findViewById(R.id.meal_cal_row_scaled_serving_text);
        haveNeed = view.findViewById(R.id.meal_cal_row_have_need);
        cookButton = view.findViewById(R.id.meal_cal_row_cook);
        deleteButton = view.findViewById(R.id.meal_cal_row_delete);
        cookedItButton = view.findViewById(R.id.meal_cal_row_cooked_it);
        recipeCards = (RecyclerView) view.findViewById(R.id.mealcard_recipe_cards);
        debugText = (TextView) view.findViewById(R.id.dbg_text);
    }

    /**
     * Exactly one of the two layouts is visible afterward, and GONE rather than INVISIBLE keeps
     * the hidden one from taking space. The parameter shadows the expanded field, hence
     * this.expanded for the view.
     */
    void setExpanded(final boolean expanded) {
        collapsed.setVisibility(expanded ? View.GONE : View.VISIBLE);
        this.expanded.setVisibility(expanded ? View.VISIBLE : View.GONE);
    }
}
