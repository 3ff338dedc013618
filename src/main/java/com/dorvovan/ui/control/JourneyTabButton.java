/*
 * Inflates a tab layout of icon, label, small bubble text and selection bar into this
 * RelativeLayout and fills it from the label, bubbleText and image attributes. The overridden
 * enabled, pressed and selected setters pass the new state on to the child views, so their
 * state-dependent drawables and colors follow the tab. Enabling also switches the label between
 * two text colors.
 */
package com.dorvovan.ui.control;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorvovan.android.R;
import com.dorvovan.util.Logger;
import com.dorvovan.util.StringUtils;

public class JourneyTabButton extends RelativeLayout {

    private TextView bubbleView;
    private TextView labelView;
    private ImageView iconView;
    private View selectedBar;

    // Color resource ids for the label text
    private int disabledColor;
    private int enabledColor;


    public JourneyTabButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaching the inflated layout to this view is what lets the findViewById calls below
        // find the children.
        li.inflate(R.layout.think_journey_tab_icons, this, true);
        // All attributes must be read before tArray.recycle().
        TypedArray tArray = context.obtainStyledAttributes(attrs, R.styleable.CustomStyleable);
        String label = tArray.getString(R.styleable.CustomStyleable_label);
        String bubble = tArray.getString(R.styleable.CustomStyleable_bubbleText);
        Drawable image = tArray.getDrawable(R.styleable.CustomStyleable_image);
        disabledColor = R.color.disabled;
        tArray.recycle();
        enabledColor = R.color.white;

        iconView = (ImageView) findViewById(R.id.main_screen_button_item_image);
        labelView = (TextView) findViewById(R.id.main_screen_button_item_text);
        bubbleView = (TextView) findViewById(R.id.main_screen_button_item_bubble_text);
        selectedBar = findViewById(R.id.selected_bar);

        iconView.setImageDrawable(image);
        // The label doubles as the icon's accessibility description, even when the label view is
        // hidden.
        iconView.setContentDescription(label);
        if (StringUtils.isEmpty(label)) {
            labelView.setVisibility(View.GONE);
        } else {
            labelView.setText(label);
        }
        setTextSmallBubble(bubble);
    }

    public JourneyTabButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JourneyTabButton(Context context) {
        this(context, null, 0);
    }

    /**
     * Hides the bubble for null or empty text; otherwise shows it lowercased in the default
     * locale, so NEW appears as new.
     */
    public void setTextSmallBubble(String bubble) {
        if (StringUtils.isEmpty(bubble)) {
            bubbleView.setVisibility(View.GONE);
        } else {
            bubbleView.setVisibility(View.VISIBLE);
            bubbleView.setText(bubble.toLowerCase());
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        iconView.setEnabled(enabled);
        // The color fields hold resource ids, resolved to colors only here.
        labelView.setTextColor(getResources().getColor(enabled ? enabledColor : disabledColor));
    }

    public void setImageResource(int res) {
        iconView.setImageResource(res);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        Logger.log(this, "set press called");
        iconView.setPressed(pressed);
        // Goes through the overridden invalidate so the icon redraws with its new pressed state.
        invalidate();
    }

    @Override
    public void invalidate() {
        super.invalidate();
        iconView.invalidate();
    }

    @Override
    public void setSelected(boolean selected) {
        // The selection bar gets the selected state too, so its look can follow the selected tab.
        super.setSelected(selected);
        iconView.setSelected(selected);
        bubbleView.setSelected(selected);
        labelView.setSelected(selected);
        selectedBar.setSelected(selected);
    }
}
