package com.dorvovan.ui.rows;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dorvovan.android.R;
import com.dorvovan.util.CBRoundedTextView;

/**
 * A view holder for the circle available for each row of the meal calendar
 */
public class MealCalRowViewHolder extends RecyclerView.ViewHolder {
    public View container;
    public CBRoundedTextView circle;

    /**
     * Construct a new view holder to hold views
     *
     * @param itemView The view this viewHolder will be holding onto
     */
    public MealCalRowViewHolder(final View itemView) {
        super(itemView);
        // Looked up once here so binding never searches the tree; a missing id leaves the field
        // null.
        container = itemView.findViewById(R.id.container);
        circle = (CBRoundedTextView) itemView.findViewById(R.id.meal_cal_row_circle);
    }
}
