package com.dorvovan.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dorvovan.android.R;
import com.dorvovan.ui.rows.MealCalRowViewHolder;

/**
 * RecyclerView.Adapter.ViewHolder for meal cards. These rows show a summary of the meal planned including scaled servings.
 */
final class MealCardViewHolder extends MealCalRowViewHolder {
	View card;
	TextView servingsText;
	RecyclerView recipeCards;

	TextView debugText;

	/**
	 * Views are looked up once per holder and reused on every bind. debugText keeps the layout's
	 * visibility until a bind in debug mode shows it.
	 */
	public MealCardViewHolder(final View itemView) {
		super(itemView);

		card = itemView.findViewById(R.id.meal_cal_row_card);
		servingsText = (TextView)itemView.findViewById(R.id.meal_cal_row_scaled_serving_text);
		recipeCards = (RecyclerView)itemView.findViewById(R.id.mealcard_recipe_cards);

		debugText = (TextView)itemView.findViewById(R.id.dbg_text);
	}

}
