/*
 * Row of dish thumbnails built from a meal plan's chosen dishes. showMealPlan clears the row and
 * inflates one thumbnail per dish with its recipe name and image. When a callback is already set,
 * it attaches a click listener that carries the dish's position. It then pads the row with empty
 * thumbnails up to five. The setters only take effect on the next showMealPlan call.
 */
package com.dorvovan.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvovan.android.R;
import com.dorvovan.orm.CBMealPlan;
import com.dorvovan.orm.CBMealRecipe;

import java.util.List;

public class RecipeThumbnailsView extends LinearLayout {
    /**
     * Number of chosen dishes in the last non-null plan; a null plan clears the views but keeps
     * the old count.
     */
    private int dishCount = 0;
    private boolean showEmptyThumbnails = true;
    private boolean showText = true;

    ClickCallback clickCallback;

    public RecipeThumbnailsView(Context context) {
        super(context);
    }

    public RecipeThumbnailsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecipeThumbnailsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setShouldShowEmptyThumbnails(boolean shouldShow) {
        showEmptyThumbnails = shouldShow;
    }

    public void setShouldShowText(boolean shouldShow) {
        showText = shouldShow;
    }

    public void setClickCallback(ClickCallback callback) {
        this.clickCallback = callback;
    }

    public final void showMealPlan(CBMealPlan cbMealPlan) {

        removeViews(0, getChildCount());
        if (cbMealPlan != null) {
            final List<CBMealRecipe> dishes = cbMealPlan.getChosenDishes();

            int index = 0;
            for (CBMealRecipe entry : dishes) {
                View thumbnail = inflate(getContext(), R.layout.think_dish_thumbnail, null);
                ImageView image = (ImageView)thumbnail.findViewById(R.id.think_dish_thumbnail_img);

                TextView text = (TextView)thumbnail.findViewById(R.id.think_dish_thumbnail_text);

                // The name is hidden when the recipe is missing or showText is off; the image only
                // loads when a recipe exists, otherwise it keeps whatever the layout shows.
                if (entry.getRecipe() != null && showText) {
                    text.setText(entry.getRecipe().getName());
                } else {
                    text.setVisibility(GONE);
                }

                if (entry.getRecipe() != null) {
                    ImageLoader.display(getContext(), image, entry.getRecipe().getCardImageUrl(), R.drawable.img_recipe_placeholder, R.dimen.recipe_row_card_width);
                }

                if (clickCallback != null) {
                    // index is the dish's position in the chosen list, e.g. the third dish gets 2.
                    thumbnail.setOnClickListener(new ThumbnailClickListener(this, index));
                }
                addView(thumbnail);
                index++;
            }

            dishCount = dishes.size();
            // E.g. 3 dishes add 2 empty thumbnails, while 5 or more add none; the empty ones never
            // get a click listener.
            if (dishCount < 5 && showEmptyThumbnails) {
                for (int i = dishCount; i < 5; ++i) {
                    addView(inflate(getContext(), R.layout.think_dish_empty_thumbnail, null));
                }
            }
        }
    }

    public int getCount() {
        return dishCount;
    }
}
