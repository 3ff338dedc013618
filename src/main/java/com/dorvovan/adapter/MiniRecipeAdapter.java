/*
 * RecyclerView adapter that shows the recipes a meal plan has chosen as mini cards. A plan with no
 * chosen dishes yields zero items. Each bound card forwards clicks through MiniRecipeClickListener
 * to the MealCardTapListener and has its state icon hidden.
 */
package com.dorvovan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorvovan.android.R;
import com.dorvovan.orm.CBMealPlan;
import com.dorvovan.orm.CBMealRecipe;
import com.dorvovan.ui.rows.RecipeRowViewHolder;
import com.dorvovan.util.Logger;

import java.util.List;

final class MiniRecipeAdapter extends RecyclerView.Adapter {

    Context context;
    List<CBMealRecipe> recipes;
    final CBMealPlan mealPlan;
    final MealCardTapListener tapListener;

    MiniRecipeAdapter(final Context context, final CBMealPlan mealPlan,
            final MealCardTapListener tapListener) {

        this.context = context;
        this.mealPlan = mealPlan;
        this.tapListener = tapListener;
        // recipes stays null when the plan has no chosen dishes; getItemCount and onBindViewHolder
        // both check for that.
        if (null != mealPlan.getChosenDishes())
            recipes = mealPlan.getChosenDishes();
        else
            recipes = null;
        if (null != recipes)
            Logger.info("MealCalendarAdapter", "adapter get " + recipes.size() + "dishes");
        else
            Logger.info("MealCalendarAdapter", "adapter get NULL chosendishes");
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same RecipeRowViewHolder, which is why onBindViewHolder can
        // cast without checking.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recipe_row_mini, parent, false);
        return new RecipeRowViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final CBMealRecipe mealRecipe = null != recipes ? recipes.get(position) : null;

        if (null != mealRecipe) {
            final RecipeRowViewHolder recipeHolder = (RecipeRowViewHolder) holder;
            // Cards are bound as the No Shop course, with false where MealRecipeListAdapter passes
            // its No Shop membership, and the holder's rowHolder is passed as the view.
            boolean bound = recipeHolder.bindRecipe(mealRecipe, recipeHolder.rowHolder,
                    position, "No Shop", context, false);
            if (bound) {
                recipeHolder.cardContainer.setOnClickListener(new MiniRecipeClickListener(this, position));
                recipeHolder.state.setVisibility(View.GONE);
            }
        }
        else {
            Logger.info("MealCalendarAdapter", "No meal recipe at position", position);
        }
    }

    @Override
    public final int getItemCount() {
        return null != recipes ? recipes.size() : 0;
    }
}
