/*
 * Holds resource ids for the two sides of the background shown behind a swiped row, plus shared
 * preset instances built by three private constructors. One constructor makes right-only swipes
 * with a transparent, empty left side. One makes two-sided swipes with a gray left side. One has
 * fixed confirm-ingredient texts and subtexts. Every field holds a resource id, not a resolved
 * color, string or drawable.
 */
package com.dorvovan.util;

import com.dorvovan.android.R;

/**
 * Colors, texts and icons shown behind a row while it is swiped.
 */
public final class SwipeStyle {

    /**
     * Two-sided presets use the five-argument constructor, which fixes the left background to
     * gray, so only the right color varies between them.
     */
    public static final SwipeStyle dinersSwipe = new SwipeStyle(
                                    R.string.swipe_left_text_diners,
                                    R.drawable.ic_who_deselected_med,
                                    R.color.swipe_bg_color_aubergine,
                                    R.string.swipe_right_text_diners,
                                    R.drawable.ic_common_who_selected);

    /**
     * Right-only preset: the left side is transparent with empty text.
     */
    public static final SwipeStyle timeSwipe = new SwipeStyle(
                                    R.color.swipe_bg_color_aubergine,
                                    R.string.swipe_right_text_time,
                                    R.drawable.ic_common_time_selected);

    public static final SwipeStyle moodSwipe = new SwipeStyle(
                                    R.string.swipe_left_text_mood,
                                    R.drawable.ic_common_mood_swipe_deselected,
                                    R.color.swipe_bg_color_aubergine,
                                    R.string.swipe_right_text_mood,
                                    R.drawable.ic_common_mood_selected);

    public static final SwipeStyle useSwipe = new SwipeStyle(
	                                R.string.swipe_left_text_use,
	                                R.drawable.ic_common_use_deselected,
	                                R.color.swipe_bg_color_aubergine,
	                                R.string.swipe_right_text_use,
	                                R.drawable.ic_common_use_selected);

    // Swipe for confirming an ingredient
    public static final SwipeStyle blankSwipe = new SwipeStyle();

    /**
     * The shop and inventory presets use the green right background, while diners, mood and use
     * use aubergine.
     */
    public static final SwipeStyle shopSwipe = new SwipeStyle(
                                    R.string.swipe_left_text_shop,
                                    R.drawable.ic_common_circle_deselected,
                                    R.color.swipe_bg_color_green,
                                    R.string.swipe_right_text_shop,
                                    R.drawable.ic_common_circle_selected);

    // Green by itself
    public static final SwipeStyle searchSwipe = new SwipeStyle(
            R.color.swipe_bg_color_green,
            R.string.swipe_right_text_search,
            R.drawable.ic_common_circle_selected);

    public static final SwipeStyle inventorySwipe = new SwipeStyle(
                                    R.string.swipe_left_text_inventory,
                                    R.drawable.ic_common_shop_deselected,
                                    R.color.swipe_bg_color_green,
                                    R.string.swipe_right_text_inventory,
                                    R.drawable.ic_common_shop_selected);

    /**
     * Right-only preset on purple that reuses the search text with a home icon.
     */
    public static final SwipeStyle homeSwipe = new SwipeStyle(
                                    R.color.swipe_bg_color_purple,
                                    R.string.swipe_right_text_search,
                                    R.drawable.ic_common_home_selected);

    // Green with check mark
    public static final SwipeStyle searchGreenSwipe = new SwipeStyle(
            R.color.swipe_bg_color_green,
            R.string.swipe_right_text_search,
            R.drawable.swipe_check_mark_green);

    int backgroundColor;         // background color on the left
    int leftText;                // resId for a string to display in label
    /**
     * -1 marks no subtext; only the no-argument constructor, used by blankSwipe, sets a subtext on
     * either side.
     */
    int leftSubtext = -1;        // optional resId for a string to display below the text
    int leftIcon;               // drawable on the left
    int rightBackgroundColor;         // background color on the right
    int rightText;               // see above for text, these are text on the right
    int rightSubtext = -1;       // " " "
    int rightIcon;              // drawable on the right

    /**
     * Right-only layout: the caller's color, text and icon go to the right side. The left side
     * gets the transparent color, the empty string and the transparent drawable, and both subtexts
     * stay -1.
     */
    private SwipeStyle(
			    int styleBackgroundColor,
			    int swipeRightText,
			    int icon) {

	    this.rightBackgroundColor = styleBackgroundColor;
	    this.rightText = swipeRightText;
	    this.rightIcon = icon;

	    // android.R.color.transparent comes from the platform, while the empty text and the
	    // transparent drawable are app resources.
	    this.backgroundColor = android.R.color.transparent;
	    this.leftText = R.string.empty_text;
	    this.leftIcon = R.drawable.transparent;
    }

    /**
     * The arguments are left text, left icon, right color, right text and right icon in that
     * order. The left background color is not a parameter and is always gray.
     */
    private SwipeStyle(
                        int swipeLeftText,
                        int leftIcon,
                        int styleBackgroundColor,
                        int swipeRightText,
			            int rightIcon) {

        this.backgroundColor = R.color.swipe_bg_color_gray;
        this.leftText = swipeLeftText;
        this.leftIcon = leftIcon;
        this.rightBackgroundColor = styleBackgroundColor;
        this.rightText = swipeRightText;
        this.rightIcon = rightIcon;
    }

    // Private constructor
    private SwipeStyle() {
        // Fixed values with no arguments: a purple left side and a green right side, each with a
        // label and a subtext.
        this.backgroundColor = R.color.swipe_bg_color_purple;
        this.leftText = R.string.swipe_left_text_confirm_ingredient_1;
        this.leftSubtext = R.string.swipe_left_text_confirm_ingredient_2;
        this.leftIcon = R.drawable.ic_common_home_selected;
        this.rightBackgroundColor = R.color.swipe_bg_color_green;
        this.rightText = R.string.swipe_right_text_confirm_ingredient_1;
        this.rightSubtext = R.string.swipe_right_text_confirm_ingredient_2;
        this.rightIcon = R.drawable.ic_common_shop_selected;
    }
}
