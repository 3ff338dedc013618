package com.dorvovan.adapter;

import android.view.View;

import com.dorvovan.ui.rows.MealCalRowViewHolder;

/**
 * RecyclerView.Adapter.ViewHolder for empty rows in calendar. These rows are used to populate space where no items appear on calendar.
 */
final class EmptyRowViewHolder extends MealCalRowViewHolder {

	/**
	 * Adds no views; only the inherited container is used, to get top padding.
	 */
	public EmptyRowViewHolder(final View itemView) {
		super(itemView);
	}

}
