/*
 * Feeds a RecyclerView that always has 10 rows, built from the planned meal plans of a
 * MealPlanListModel. getItemViewType returns 1 for a leading content row, 2 for meal plan rows and
 * 0 for empty filler rows. onCreateViewHolder inflates a layout for each type, and
 * onBindViewHolder fills meal rows from the plan at the matching data index and wires their cook,
 * cooked, delete and card listeners. selectedPosition records the single expanded meal row, and
 * toggleExpanded updates it and marks rows for rebinding.
 */
package com.dorvovan.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorvovan.Config;
import com.dorvovan.analytics.ScreenName;
import com.dorvovan.analytics.UiElement;
import com.dorvovan.android.R;
import com.dorvovan.datamodel.MealPlanListModel;
import com.dorvovan.orm.CBMealPlan;
import com.dorvovan.util.Analytics;
import com.dorvovan.util.AppUtil;
import com.dorvovan.util.Logger;

import java.util.Calendar;
import java.util.TimeZone;

public final class MealCalendarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    public MealCalendarListener listener;
    public MealPlanListModel mealPlans;
    /**
     * Top padding in pixels, applied only to the row at position 0.
     */
    private int spacing;

    /**
     * One listener shared by the content row; its position field is overwritten each time that row
     * is bound.
     */
    PositionClickListener clickHandler = new PositionClickListener(this);

    /**
     * -1 means no row is expanded.
     */
    public int selectedPosition = -1;

    static void trackMealCardTap(int position) {
        Analytics.trackClick(ScreenName.SCREEN_MEAL_CALENDAR, UiElement.MEAL_CARD,
                null, String.valueOf(position));
    }

    public MealCalendarAdapter(MealPlanListModel model, Context context) {
        this.mealPlans = model;
        this.context = context;
        this.spacing = this.context.getResources().getDimensionPixelSize(R.dimen.normal_spacing);
    }

    /**
     * For example, with selectedPosition 3, tapping row 5 expands row 5 at once, marks row 3
     * changed and sets selectedPosition to 5. Tapping row 5 again collapses it, marks row 5
     * changed and resets selectedPosition to -1.
     */
    protected final void toggleExpanded(int position, MealCalendarRowHolder holder) {
        if (selectedPosition != position) {
            int prevExpanded = selectedPosition;
            holder.setExpanded(true);
            // rebind the previously expanded row, or this one if none was expanded
            notifyItemChanged(prevExpanded == -1 ? position : prevExpanded);
            selectedPosition = position;
        } else {
            holder.setExpanded(false);
            notifyItemChanged(selectedPosition);
            selectedPosition = -1;
        }

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int view_type) {
        View view;
        com.dorvovan.ui.rows.MealCalRowViewHolder holder;
        switch (view_type) {
        default:
            // Every type other than 0 and 1, which includes 2, gets the meal plan layout.
            view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.meal_cal_row_mealplan, viewGroup, false);
            holder = new MealCalendarRowHolder(view);
            break;
        case 0:
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.meal_cal_row_empty, viewGroup, false);
            holder = new MealCalendarEmptyHolder(view);
            break;
        case 1:
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.meal_cal_row_next, viewGroup, false);
            holder = new MealCalendarContentHolder(view);
            break;
        }

        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        com.dorvovan.ui.rows.MealCalRowViewHolder holder =
                (com.dorvovan.ui.rows.MealCalRowViewHolder) viewHolder;
        int view_type = getItemViewType(position);
        switch (view_type) {
        case 2:
            MealCalendarRowHolder row_holder = (MealCalendarRowHolder) holder;

            // With no model the meal fields are left unfilled, but the break still falls through
            // to the common padding code below the switch.
            if (mealPlans == null || mealPlans.plannedMealPlans == null) {
                Logger.warn("MealCalendarAdapter", "model is null");
                break;
            }

            // When the week is not full, row 0 is the content row, so the data index is position -
            // 1. For example, with 4 plans, positions 1 to 4 map to indexes 0 to 3.
            final int positionInData = isFullWeek() ?  position : position - 1;
            final CBMealPlan plan = mealPlans.plannedMealPlans.get(positionInData);
            if (plan == null) {
                Logger.error("MealCalendarAdapter", "invalid positionInData");
                break;
            }

            // set all the visual properties
            row_holder.thumbnails.populateThumbnails(plan);
            // A diner count of zero or less is shown as one serving.
            int nGuests = plan.getDinerCount() > 0 ? plan.getDinerCount() : 1;
            String servingsText = context.getResources().getQuantityString(R.plurals.meal_summary_servings,
                    nGuests, nGuests);
            row_holder.servingsText.setText(servingsText);

            String expandedServingsText =
                    context.getResources().getQuantityString(R.plurals.meal_calendar_expanded_servings, nGuests, nGuests);
            row_holder.scaledServingText.setText(expandedServingsText);

            Calendar cal = plan.getMealTimeCalendar(TimeZone.getDefault());
            // The circle colour is chosen from the meal's day of year, so meals on the same day
            // get the same colour.
            row_holder.circle.setBackgroundColorRes(AppUtil.tertiaryColorAt(cal.get(Calendar.DAY_OF_YEAR)));
            row_holder.haveNeed.setVisibility(View.GONE);

            // The cook, cooked and delete listeners get the data index, while the card and
            // carousel listeners get the adapter position, which is the value selectedPosition is
            // compared against.
            row_holder.cookButton.setOnClickListener(new MealPlanCookClickListener(this, plan, positionInData));
            row_holder.cookedItButton.setOnClickListener(new MealPlanCookedClickListener(this, plan, positionInData));
            row_holder.deleteButton.setOnClickListener(new MealPlanDeleteClickListener(this, plan, positionInData));
            row_holder.card.setOnClickListener(new MealCardClickListener(this, position, row_holder));

            // set contents of the card carousel
            row_holder.recipeCards.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            MiniRecipeAdapter pagerAdapter = new MiniRecipeAdapter(context, plan, new MealCardTapHandler(this, position, row_holder));
            row_holder.recipeCards.setAdapter(pagerAdapter);
            row_holder.recipeCards.setOnTouchListener(new MealCardTouchListener(this, position, row_holder));

            // Expansion is redrawn from selectedPosition on every bind, so a recycled holder does
            // not keep another row's state.
            boolean expanded = selectedPosition == position;
            row_holder.setExpanded(expanded);

            if (Config.isDebugMode()) {
                row_holder.debugText.setVisibility(View.VISIBLE);
                StringBuilder sb = new StringBuilder(plan.toString());
                sb.append("\n").append(plan.getMealDatetimeUtc());
                row_holder.debugText.setText(sb.toString());
            }

            break;

        case 1:
            MealCalendarContentHolder nextHolder = (MealCalendarContentHolder) holder;
            clickHandler.position = position;
            nextHolder.content.setOnClickListener(clickHandler);

            if (Config.isDebugMode()) {
                CBMealPlan lastThinkPlan = mealPlans.getLastThinkMealPlan();
                if (lastThinkPlan != null) {
                    nextHolder.content.setBackgroundResource(R.color.debug_red);

                } else {
                    nextHolder.content.setBackgroundColor(Color.CYAN);
                }
            }

            break;

        case 0:
            // no additional action for the empty row
            break;
        }

        // set common row parameters
        int paddingLeft = holder.container.getPaddingLeft();
        // Only the first row gets top spacing, and the other paddings are left unchanged. This
        // runs for every view type, including after an early break.
        int paddingTop = position == 0 ? spacing : 0;
        int paddingRight = holder.container.getPaddingRight();
        int paddingBottom = holder.container.getPaddingBottom();
        holder.container.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
    }

    /**
     * The week counts as full only when there are exactly 10 plans, the same number as
     * getItemCount. In that case every row is a meal row and no content row is shown.
     */
    public final boolean isFullWeek() {
        return mealPlans.plannedMealPlans != null && mealPlans.plannedMealPlans.size() == 10;
    }

    @Override
    public final int getItemCount() {
        return 10;
    }

    @Override
    public final int getItemViewType(int position) {
        // A negative position is treated as empty. With no plans, row 0 is the content row and
        // every other row is empty. For example, with 3 plans, row 0 gives 1, rows 1 to 3 give 2,
        // and rows 4 to 9 give 0.
        if (position < 0) {
            return 0;
        }

        int mealCount = 0;
        if (mealPlans != null && mealPlans.plannedMealPlans != null && !mealPlans.plannedMealPlans.isEmpty()) {
            mealCount = mealPlans.plannedMealPlans.size();
        }

        if (mealCount == 0) {
            if (position == 0) {
                return 1;
            } else {
                return 0;
            }
        }
        if (isFullWeek()) {
            return 2;
        }
        if (position == 0) {
            return 1;
        } else if (position <= mealPlans.plannedMealPlans.size()) {
            return 2;
        }

        return 0;
    }

}
