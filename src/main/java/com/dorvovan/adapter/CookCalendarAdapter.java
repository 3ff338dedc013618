/*
 * Shows each planned meal in the model as a row of a vertical calendar list. The item count and
 * view type decide which row layout each position gets, an empty row or a meal card, and
 * onCreateViewHolder inflates it. onBindViewHolder then fills a card with a horizontal strip of
 * recipes, a servings label, a colored circle and click and touch listeners. It finishes by
 * setting top padding on every row.
 */
package com.dorvovan.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorvovan.Config;
import com.dorvovan.android.R;
import com.dorvovan.datamodel.MealPlanListModel;
import com.dorvovan.orm.CBMealPlan;
import com.dorvovan.ui.rows.MealCalRowViewHolder;
import com.dorvovan.util.AppUtil;
import com.dorvovan.util.Logger;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * RecyclerView.Adapter for displaying a calendar of planned meals
 */
public final class CookCalendarAdapter extends RecyclerView.Adapter {

	/**
	 * Model containing list of planned meals
	 */
	MealPlanListModel model;
	/**
	 * Mandatory Context
	 */
	Context context;

	public MealCalendarListener listener;
	/**
	 * Pixel size of small_spacing, read once in the constructor and used as top padding for
	 * position 0 only.
	 */
	private int spacing;

	/**
	 * Create a CookCalendarAdapter
	 *
	 * @param model        model containing list of planned meals
	 * @param context      mandatory Context
	 */
	public CookCalendarAdapter(final MealPlanListModel model, final Context context) {
		this.model = model;
		this.context = context;
		spacing = this.context.getResources().getDimensionPixelSize(R.dimen.small_spacing);
	}

	@Override
	public final int getItemCount() {
		// A null list gives zero rows, so nothing is bound.
		return model.plannedMealPlans == null ? 0 : model.plannedMealPlans.size();
	}

	@Override
	public final int getItemViewType(final int position) {

		// types: 0: empty row, 1: meal card

		if (model == null ||
			model.plannedMealPlans == null ||
			model.plannedMealPlans.isEmpty() ||
			position < 0) {
			return 0; // empty row
		}
		if (model.plannedMealPlans != null && model.plannedMealPlans.size() == 10) {
			return 1;
		}
		// Bound positions are always below the list size, so any non-empty list gives cards: with
		// 3 plans, position 2 returns 1.
		if (position < model.plannedMealPlans.size()) {
			return 1; // meal plan
		}

		return 0;
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
		// Both holder classes are MealCalRowViewHolder, so onBindViewHolder can read container for
		// padding whatever the type.
		MealCalRowViewHolder vh;
		View view;
		switch (viewType) {
			case 0:
				// empty layout
				view = LayoutInflater.from(parent.getContext())
						.inflate(R.layout.meal_cal_row_empty, parent, false);
				vh = new EmptyRowViewHolder(view);
				break;
			default:
				view = LayoutInflater.from(parent.getContext())
					.inflate(R.layout.cook_cal_mealcard, parent, false);
				vh = new MealCardViewHolder(view);
				break;
		}
		return vh;
	}

	@Override
	public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
		final MealCalRowViewHolder vh = (MealCalRowViewHolder)holder;
		// The type is worked out again here, and the cast below relies on onCreateViewHolder
		// having built a MealCardViewHolder for type 1.
		final int viewType = getItemViewType(position);
		switch (viewType) {
			case 1:
				// card layout
				final MealCardViewHolder cardVh = (MealCardViewHolder)vh;

				if (model != null && model.plannedMealPlans != null) {
					CBMealPlan mp = model.plannedMealPlans.get(position);
					if (mp == null) {
						Logger.error("MealCalendarAdapter", "invalid positionInData");
						break;
					}
					// setup recyclerview
					cardVh.recipeCards.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
					// A fresh layout manager and adapter are set on every bind, because a recycled
					// card may still hold another plan's recipes.
					cardVh.recipeCards.setAdapter(new MiniRecipeAdapter(context, mp, new MealPlanCallback(this, mp, position)));
					// do our own touch handling
					cardVh.recipeCards.setOnTouchListener(new CookMealCardTouchListener(this, position, mp));

					// A diner count of zero or below shows as one serving, so 0 diners reads with
					// the singular plural form and the number 1.
					int serving = mp.getDinerCount();
					if (serving <= 0) {
						serving = 1;
					}
					String scaledServings = context.getResources()
						.getQuantityString(R.plurals.meal_summary_servings, serving, serving);
					cardVh.servingsText.setText(scaledServings);
					final Calendar cal = mp.getMealTimeCalendar(TimeZone.getDefault());
					// Set circle color
					int tertiaryColor = AppUtil.tertiaryColorAt(cal.get(Calendar.DAY_OF_YEAR));
					cardVh.circle.setBackgroundColorRes(tertiaryColor);

					cardVh.card.setOnClickListener(new CookMealCardClickListener(this, position, mp));

					if (Config.isDebugMode()) {
						cardVh.debugText.setVisibility(View.VISIBLE);
						StringBuilder sb = new StringBuilder(mp.toString());
						sb.append("\n").append(mp.getMealDatetimeUtc());
						cardVh.debugText.setText(sb.toString());
					}
				}
				else {
					Logger.warn("MealCalendarAdapter", "model is null");
				}
				break;
			case 0:
			default:
				// empty layout
				break;
		}

		// set padding
		int padLeft = vh.container.getPaddingLeft();
		// Rows other than the first get a top padding of 0, which clears spacing left on a holder
		// recycled from position 0.
		int padTop = position == 0 ? spacing : 0;
		int padRight = vh.container.getPaddingRight();
		int padBottom = vh.container.getPaddingBottom();
		vh.container.setPadding(padLeft, padTop, padRight, padBottom);
	}

}
