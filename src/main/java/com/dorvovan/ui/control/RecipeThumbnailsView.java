/*
 * Fills a LinearLayout with one inflated thumbnail per chosen dish in a meal plan, then pads it
 * with placeholder thumbnails up to five in total. XML attributes or setters control the dish
 * text, the cooking time, the placeholders and the dish item layout. The setters affect only the
 * next populateThumbnails call. Clicks report the dish's list position through clickCallback, but
 * only for thumbnails built after the callback was set.
 */
package com.dorvovan.ui.control;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvovan.android.R;
import com.dorvovan.orm.CBMealPlan;
import com.dorvovan.orm.CBMealRecipe;
import com.dorvovan.ui.CBFragment;
import com.dorvovan.util.AppUtil;

import java.util.List;

public class RecipeThumbnailsView extends LinearLayout {
    /**
     * The number of dishes from the last populate, excluding placeholders. It is zero until then,
     * so the editor preview shows five placeholders.
     */
    private int recipeCount = 0;
    private boolean showEmptyThumbnails = true;
    private boolean showText = true;
    private boolean showExtendedInfo = false;
    /**
     * This layout is used only for dish items; placeholders always use think_dish_empty_thumbnail.
     */
    private int layoutResId = R.layout.think_dish_thumbnail;

    OnThumbnailClickListener clickCallback;


    public RecipeThumbnailsView(Context context) {
        this(context, null);
    }

    public RecipeThumbnailsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecipeThumbnailsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        if(attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RecipeThumbnailsViewStyleable);
            // The defaults match the field initializers.
            showEmptyThumbnails = a.getBoolean(R.styleable.RecipeThumbnailsViewStyleable_showEmptyThumbnails, true);
            showText = a.getBoolean(R.styleable.RecipeThumbnailsViewStyleable_showThumbnailText, true);
            showExtendedInfo = a.getBoolean(R.styleable.RecipeThumbnailsViewStyleable_showExtendedInfo, false);
            layoutResId = a.getResourceId(R.styleable.RecipeThumbnailsViewStyleable_thumbnailLayout, R.layout.think_dish_thumbnail);
            a.recycle();
        }

        // Show placeholders in the layout editor preview
        if(isInEditMode()) {
            // recipeCount is still 0 here, so this adds five placeholders unless
            // showEmptyThumbnails is false.
            addEmptyThumbnails();
        }
    }

    public void setShouldShowEmptyThumbnails(boolean showEmptyThumbnails) {
        this.showEmptyThumbnails = showEmptyThumbnails;
    }

    public void setShouldShowText(boolean shouldShowText) {
        this.showText = shouldShowText;
    }

    public void setShouldShowExtendedInfo(boolean shouldShowExtendedInfo) {
        this.showExtendedInfo = shouldShowExtendedInfo;
    }

    /**
     * Set this before populateThumbnails. Thumbnails built while it is null get no click listener.
     */
    public void setClickCallback(OnThumbnailClickListener callback) {
        clickCallback = callback;
    }

    public final void populateThumbnails(CBMealPlan mealPlan) {
        // Clear any existing thumbnails
        removeViews(0, getChildCount());

        // A null meal plan leaves the view empty and keeps the previous recipeCount, so getCount
        // still returns the old number.
        if(mealPlan != null) {
            int i = 0;
            // This list must not be null, since iterating a null list throws.
            List<CBMealRecipe> chosenDishes = mealPlan.getChosenDishes();
            for (CBMealRecipe dishEdge : chosenDishes) {
                View recipeVw = this.inflate(getContext(), layoutResId, null);
                ImageView vwThumbnail = (ImageView) recipeVw.findViewById(R.id.think_dish_thumbnail_img);
                TextView vwRecipeText = (TextView) recipeVw.findViewById(R.id.think_dish_thumbnail_text);
                // The name shows only when the dish has a recipe and showText is on; otherwise the
                // text view is removed from layout.
                if (dishEdge.getRecipe() != null && showText) {
                    vwRecipeText.setText(dishEdge.getRecipe().getName());
                } else {
                    vwRecipeText.setVisibility(View.GONE);
                }
                // The cooking time value is in seconds. Without extended info, the time view keeps
                // its visibility from the layout.
                if (showExtendedInfo && dishEdge.getRecipe() != null) {
                    TextView vwTime = (TextView) recipeVw.findViewById(R.id.think_dish_thumbnail_time);
                    int timeSec = dishEdge.getRecipe().getCookingTime();
                    vwTime.setText(AppUtil.formatDuration(getContext().getResources(), timeSec));
                    vwTime.setVisibility(View.VISIBLE);
                }
                // A dish with no recipe gets the placeholder image directly instead of a load.
                if (dishEdge.getRecipe() != null) {
                    CBFragment.loadImage(getContext(), vwThumbnail, dishEdge.getRecipe().getCardImageUrl(),
                            R.drawable.img_recipe_placeholder, R.dimen.recipe_row_card_width, -1);
                } else {
                    vwThumbnail.setImageResource(R.drawable.img_recipe_placeholder);
                }
                if (clickCallback != null) {
                    // i advances once per dish, so the reported position matches the dish's index
                    // in getChosenDishes.
                    recipeVw.setOnClickListener(new RecipeThumbnailClickListener(this, i));
                }
                addView(recipeVw);
                i++;
            }
            recipeCount = chosenDishes.size();
            // Add some empty-looking placeholders to round out the total
            addEmptyThumbnails();
        }
    }

    private void addEmptyThumbnails() {
        // With 3 dishes, the loop adds two placeholders (i = 3 and 4); with 5 or more, it adds
        // none.
        if (recipeCount < 5 && showEmptyThumbnails) {
            for (int i = recipeCount; i < 5; i++) {
                View recipeVw = this.inflate(getContext(), R.layout.think_dish_empty_thumbnail, null);
                // Placeholders follow the same text setting as the dish thumbnails.
                if(!showText) {
                    TextView vwRecipeText = (TextView) recipeVw.findViewById(R.id.think_dish_thumbnail_text);
                    vwRecipeText.setVisibility(View.GONE);
                }
                addView(recipeVw);
            }
        }
    }

    /**
     * Returns the dish count only, not the placeholders.
     */
    public int getCount() {
        return recipeCount;
    }
}
