/*
 * The three-argument constructor does all setup, since the other two pass a null AttributeSet and
 * defStyle 0 to it. It inflates the layout into this view, reads image, label and bubble text from
 * the CustomStyleable attributes, then looks up the child views that every later setter changes.
 * The bubble image starts hidden and only setBubbleImgResource shows it, while the bubble text's
 * visibility follows setTextSmallBubble.
 */
package com.dorvovan.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorvovan.android.R;

/**
 * A round button of the main screen, built from main_screen_button_item: a ring image (the
 * floating button), an optional label below it, and a small bubble with a count or an image.
 * It forwards enabled, pressed and highlighted state to the ring image.
 */
public class MainScreenButton extends RelativeLayout {

    public CBRingImageView floatingButton;
    public CBRingImageView bubbleImage;
    private TextView labelView;
    private TextView bubbleView;

    public MainScreenButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaching to this view makes the inflated views its children, so the findViewById calls
        // below can only find them after this line.
        li.inflate(R.layout.main_screen_button_item, this, true);
        // With a null AttributeSet, as from the one-argument constructor, image, label and bubble
        // all come back null, so no image is set and both label and bubble are hidden.
        TypedArray tArray = context.obtainStyledAttributes(attrs, R.styleable.CustomStyleable);
        Drawable image = tArray.getDrawable(R.styleable.CustomStyleable_image);
        String label = tArray.getString(R.styleable.CustomStyleable_label);
        String bubble = tArray.getString(R.styleable.CustomStyleable_bubbleText);
        // All three values are read before the recycle, because the TypedArray must not be used
        // after it.
        tArray.recycle();

        floatingButton = (CBRingImageView) findViewById(R.id.main_screen_button_item_image);
        labelView = (TextView) findViewById(R.id.main_screen_button_item_text);
        bubbleView = (TextView) findViewById(R.id.main_screen_button_item_bubble_text);
        bubbleImage = (CBRingImageView) findViewById(R.id.main_screen_button_item_bubble_img);

        // Without an image attribute the ring image keeps what the layout gives it.
        if (image != null) {
            floatingButton.setImageDrawable(image);
        }
        // The label is also the content description, even when it is empty and its text view is
        // hidden.
        floatingButton.setContentDescription(label);
        if (StringUtils.isEmpty(label)) {
            labelView.setVisibility(View.GONE);
        } else {
            labelView.setText(label);
        }
        bubbleImage.setVisibility(View.GONE);
        // Using the setter here keeps one visibility rule for the first bubble text and for later
        // updates.
        setTextSmallBubble(bubble);
    }

    public MainScreenButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MainScreenButton(Context context) {
        this(context, null, 0);
    }

    /**
     * Null or empty text hides the bubble.
     */
    public void setTextSmallBubble(String bubble) {
        // For example, "3" shows the bubble with "3", and a later "" hides it again.
        if (StringUtils.isEmpty(bubble)) {
            bubbleView.setVisibility(View.GONE);
        } else {
            bubbleView.setVisibility(View.VISIBLE);
            bubbleView.setText(bubble);
        }
    }

    public void setImageResource(int resId) {
        floatingButton.setImageResource(resId);
    }

    /**
     * Shows the image in the bubble.
     */
    public void setBubbleImgResource(int resId) {
        bubbleImage.setImageResource(resId);
        bubbleImage.setVisibility(View.VISIBLE);
    }

    /**
     * This takes a color value, while setImgRingColorResource takes a color resource id.
     */
    public void setBubbleRingColor(int color) {
        bubbleImage.setRingColor(color);
        bubbleImage.invalidate();
    }

    public void setImgRingColorResource(int colorResId) {
        floatingButton.setRingColorRes(colorResId);
        floatingButton.invalidate();
    }

    public void setImgRingWidth(int pixels) {
        floatingButton.setRingThicknessPixels(pixels);
        floatingButton.invalidate();
    }

    public void setHighlighted(boolean highlighted) {
        floatingButton.setHighlighted(highlighted);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        floatingButton.setEnabled(enabled);
        // The bubble views are left as they are; only the ring image and the label follow the
        // enabled state.
        labelView.setEnabled(enabled);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        floatingButton.setPressed(pressed);
        // The ring image is redrawn at once so the pressed look shows without waiting for another
        // redraw.
        floatingButton.invalidate();
    }
}
