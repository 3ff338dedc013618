package com.dorvovan.ui.rows;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvovan.android.R;
import com.dorvovan.orm.CBMealRecipe;
import com.dorvovan.orm.CBRecipe;
import com.dorvovan.ui.CBFragment;
import com.dorvovan.util.AppUtil;
import com.dorvovan.util.Logger;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

/**
 * View holder pattern for a recipe row
 */
public final class RecipeRowViewHolder extends RecyclerView.ViewHolder {
    public View rowHolder;
    public ImageView image;
    public View spinner;
    public TextView name;
    public TextView cookingTime;
    public ImageView state;
    public View colorBar;
    public View cardContainer;
    public View haveIt;
    public ImageView dropShadow;

    /**
     * Construct a viewHolder for a recipe row
     *
     * @param itemView The view this viewHolder will be holding onto
     */
    public RecipeRowViewHolder(final View itemView) {
        // Binding checks only dropShadow for null, so a layout may omit it; the other views are
        // used unchecked and must exist.
        super(itemView);
        rowHolder = itemView.findViewById(R.id.row_holder);
        image = (ImageView) itemView.findViewById(R.id.image);
        spinner = itemView.findViewById(R.id.recipe_row_spinner);
        name = (TextView) itemView.findViewById(R.id.name);
        cookingTime = (TextView) itemView
                .findViewById(R.id.cooking_time);
        state = (ImageView) itemView.findViewById(R.id.state);
        colorBar = itemView.findViewById(R.id.recipe_row_color_bar);
        cardContainer = itemView.findViewById(R.id.recipe_card_container);
        // The overlay shown on the recipe if the user already has it
        haveIt = itemView.findViewById(R.id.haveit);
        // The frame layer drawn on top of the photo
        dropShadow = (ImageView) itemView.findViewById(R.id.drop_shadow);
    }

    /**
     * Bind the recipe in this view.
     * If the meal recipe does not have a recipe id, this returns false and sets up a loading
     * view
     *
     * @param mealRecipe      The meal object linking a recipe with a meal plan
     * @param view            The parent layout that this viewholder belongs to
     * @param position        The position in the list view
     * @param headerRecipeId  Identifier logged along with the row
     * @param context         Context to get resources from
     * @param hasBoughtRecipe Whether the user already has the recipe
     * @return True if the recipe was successfully bound, false if a loading view was set up
     */
    public final boolean bindRecipe(CBMealRecipe mealRecipe, View view,
                                      int position, String headerRecipeId, Context context, boolean
                                              hasBoughtRecipe) {
        boolean ret = false;
        Resources res = context.getResources();
        // A recipe is read only when the id is set; a null id takes the loading branch.
        CBRecipe recipe = mealRecipe.getRecipeId() != null
                ? mealRecipe.getRecipe() : null;
        // The holder is reused across rows, so text, enabled state and color bar are reset before
        // either branch runs.
        name.setText("");
        name.setEnabled(true);
        cookingTime.setText("");
        colorBar.setVisibility(View.GONE);
        if (recipe == null) {
            name.setText(context.getResources().getString(
                    R.string.think_dish_selection_loading));
            name.setEnabled(false);
            spinner.setVisibility(View.VISIBLE);
            // The loading row shows a gray background in the image and hides state and have-it.
            final RequestCreator requestCreator = Picasso.with(context)
                    .load(R.drawable.gray_bg);
            requestCreator.fit();
            requestCreator.into(image, null);
            state.setVisibility(View.GONE);
            haveIt.setVisibility(View.GONE);
            // Clears any listener left by an earlier bind of this reused row, so the loading row
            // cannot be opened.
            view.setOnClickListener(null);
        } else {
            // A null name leaves the text empty from the reset above.
            if (recipe.getName() != null) {
                name.setText(recipe.getName());
                name.setTextColor(hasBoughtRecipe ? res.getColor(R.color.aubergine) : res
                        .getColor(R.color.kettle));
            }
            spinner.setVisibility(View.GONE);
            // getCookingTime is boxed; this check prevents an unboxing NullPointerException and
            // leaves the field empty.
            if (recipe.getCookingTime() != null) {
                int totalTime = recipe.getCookingTime();
                cookingTime
                        .setText(AppUtil.formatDuration(res, totalTime));
            }
            String imageUrl = recipe.getCardImageUrl();
            Logger.info(this, "Recipe row " + position,
                    headerRecipeId, recipe.getName(), imageUrl);
            if (TextUtils.isEmpty(imageUrl)) {
                Picasso.with(context).cancelRequest(image);
                image.setImageResource(R.drawable.img_recipe_placeholder);
            }
            CBFragment.loadImage(context, image, imageUrl,
                    R.drawable.img_recipe_placeholder, R.dimen.recipe_row_card_width,
                    R.drawable.img_recipe_placeholder_loading_small);
            state.setVisibility(View.VISIBLE);
            state.setSelected(mealRecipe.isSelected());
            haveIt.setVisibility(hasBoughtRecipe ? View.VISIBLE : View.GONE);
            // The overlay tracks the have-it state, like the name color and the have-it view.
            if (dropShadow != null) {
                dropShadow
                        .setImageResource(hasBoughtRecipe ? R.drawable.card_overlay_haveit
                                : R.drawable.card_overlay_transparent);
            }
            // Only this branch reports success; callers get false for the loading row.
            ret = true;
        }
        return ret;
    }
}
