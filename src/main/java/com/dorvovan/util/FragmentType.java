package com.dorvovan.util;

import com.dorvovan.android.R;

/**
 * The first-time tips of the screens that have one: header and body strings, the image, and
 * whether the image comes before the text (layout dlg_ftu_img_first) or after it (dlg_ftu).
 */
public enum FragmentType {
    MEAL_CALENDAR(R.string.ftu_meal_cal_header, R.string.ftu_meal_cal_body,
            R.drawable.img_home_cook, false),
    THINK_DISH_SELECTION(R.string.ftu_think_dishsel_header, R.string.ftu_think_dishsel_body,
            R.drawable.ic_dish_select_plus_small, true),
    HOME_LIST(R.string.ftu_homelist_header, R.string.ftu_homelist_body,
            R.drawable.img_transition_house, false),
    SHOPPING_LIST(R.string.ftu_shoplist_header, R.string.ftu_shoplist_body,
            R.drawable.img_home_shop, false);

    public final int headerResId;
    public final int bodyResId;
    public final int imageResId;
    public final boolean imageFirst;

    FragmentType(int headerResId, int bodyResId, int imageResId, boolean imageFirst) {
        this.headerResId = headerResId;
        this.bodyResId = bodyResId;
        this.imageResId = imageResId;
        this.imageFirst = imageFirst;
    }
}
