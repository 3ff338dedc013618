/*
 * Holds the drawing settings for an overlay with previous and next buttons. These are the colours,
 * paints, arrow drawables and pixel sizes, all loaded from resources in the constructor. Its
 * bounds rects and highlight flags are public and mutable and start empty or false, so callers
 * fill them in.
 */
package com.dorvovan.ui.control;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;

import com.dorvovan.android.R;

public final class CookingMapOverlay {
    /**
     * These are ARGB values. An alpha of 153 is 60% opaque and 215 is about 84%.
     */
    public static final int lightGrayColor = Color.argb(215, 215, 215, 215);
    public static final int greenColor = Color.argb(153, 102, 255, 102);
    public static final int grayColor = Color.argb(153, 153, 153, 153);

    // bounds around the prev/next buttons
    public Rect prevBounds = new Rect();
    public Rect nextBounds = new Rect();

    public Rect touchBounds = new Rect();

    // highlight states of the prev/next buttons
    public boolean prevHighlighted;
    public boolean nextHighlighted;

    public final int textPadding;
    public final int verticalPadding;
    public final int indexMargin;

    public final int arrowWidth;
    public final int arrowHeight;
    public final int minHeight;
    public final int buttonExtension;

    public TextPaint textPaint;
    public final Paint indexPaint;

    public final Drawable prevArrow;
    public final Drawable nextArrow;

    private Context context;
    public int indexColumnWidth;

    public CookingMapOverlay(Context context, int currentIndex) {
        indexPaint = new Paint();
        this.context = context;
        // indexColumnWidth is initialised from the currentIndex constructor argument.
        this.indexColumnWidth = currentIndex;

        prevArrow = this.context.getResources().getDrawable(R.drawable.button_cook_overlay_prev);
        nextArrow = this.context.getResources().getDrawable(R.drawable.button_cook_overlay_next);

        // Both arrow sizes come from the prev drawable; the next drawable's intrinsic size is not
        // read.
        arrowWidth = prevArrow.getIntrinsicWidth();
        arrowHeight = prevArrow.getIntrinsicHeight();

        textPaint = new TextPaint();
        textPaint.setColor(Color.BLACK);
        // The text sizes are float dimensions, while the spacings below use getDimensionPixelSize,
        // which rounds them to whole pixels.
        textPaint.setTextSize(context.getResources().getDimension(R.dimen.cooking_map_overlay_text_size));
        indexPaint.setTextSize(context.getResources().getDimension(R.dimen.cooking_map_overlay_ins_text_size));

        minHeight = context.getResources().getDimensionPixelSize(R.dimen.cooking_map_overlay_min_height);
        textPadding = context.getResources().getDimensionPixelSize(R.dimen.cooking_map_overlay_horizontal_padding);
        verticalPadding = context.getResources().getDimensionPixelSize(R.dimen.cooking_map_overlay_vertical_padding);
        indexMargin = context.getResources().getDimensionPixelSize(R.dimen.cooking_map_overlay_instruction_number_left_padding);
        // buttonExtension holds the touch zone padding.
        buttonExtension = context.getResources().getDimensionPixelSize(R.dimen.cooking_map_overlay_touch_zone_padding);
    }
}
