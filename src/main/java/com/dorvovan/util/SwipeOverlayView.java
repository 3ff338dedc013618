package com.dorvovan.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * The highlight that a list row shows under the finger while it is swiped (the row's R.id.touch
 * view, driven by ListViewSwipeListener). It fills itself with the SwipeStyle's color for the
 * swipe direction and draws that side's icon, text and optional subtext next to the edge that
 * follows the finger.
 */
public class SwipeOverlayView extends View {

    private SwipeStyle style;
    private boolean swipingRight;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint subtextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int padding;

    public SwipeOverlayView(Context context) {
        this(context, null);
    }

    public SwipeOverlayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeOverlayView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Resources res = context.getResources();
        padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                res.getDisplayMetrics());
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
                res.getDisplayMetrics()));
        subtextPaint.setColor(Color.WHITE);
        subtextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                res.getDisplayMetrics()));
    }

    /**
     * Sets the colors, texts and icons to show.
     */
    public void setConfig(SwipeStyle style) {
        this.style = style;
        invalidate();
    }

    /**
     * Picks the right-hand (true) or left-hand (false) side of the style.
     */
    public void setSwipingRight(boolean swipingRight) {
        this.swipingRight = swipingRight;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (style == null) {
            return;
        }
        Resources res = getResources();
        int color = swipingRight ? style.rightBackgroundColor : style.backgroundColor;
        int textId = swipingRight ? style.rightText : style.leftText;
        int subtextId = swipingRight ? style.rightSubtext : style.leftSubtext;
        int iconId = swipingRight ? style.rightIcon : style.leftIcon;

        canvas.drawColor(res.getColor(color));

        int width = getWidth();
        int height = getHeight();
        String text = textId > 0 ? res.getString(textId) : "";
        String subtext = subtextId > 0 ? res.getString(subtextId) : null;
        Drawable icon = iconId > 0 ? res.getDrawable(iconId) : null;

        int iconSize = 0;
        if (icon != null) {
            iconSize = Math.min(Math.max(icon.getIntrinsicWidth(), 0), height - 2 * padding);
        }
        float textWidth = Math.max(textPaint.measureText(text),
                subtext == null ? 0 : subtextPaint.measureText(subtext));
        float contentWidth = iconSize + (iconSize > 0 ? padding : 0) + textWidth;

        // The content sits next to the edge that follows the finger: the right edge when swiping
        // right, the left edge when swiping left.
        float left = swipingRight ? width - padding - contentWidth : padding;
        if (icon != null && iconSize > 0) {
            int top = (height - iconSize) / 2;
            icon.setBounds((int) left, top, (int) left + iconSize, top + iconSize);
            icon.draw(canvas);
            left += iconSize + padding;
        }
        float centerY = height / 2f;
        if (subtext == null) {
            canvas.drawText(text, left, centerY - (textPaint.ascent() + textPaint.descent()) / 2,
                    textPaint);
        } else {
            canvas.drawText(text, left, centerY - textPaint.descent(), textPaint);
            canvas.drawText(subtext, left, centerY - subtextPaint.ascent(), subtextPaint);
        }
    }
}
