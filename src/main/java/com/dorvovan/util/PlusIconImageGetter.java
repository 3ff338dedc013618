/*
 * Supplies the same small plus icon for every image tag that Html parses, ignoring the source
 * string.
 */
package com.dorvovan.util;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.Html;

import com.dorvovan.android.R;

final class PlusIconImageGetter implements Html.ImageGetter {
    final Resources resources;
    final int iconRes;

    PlusIconImageGetter(Resources res) {
        resources = res;
        iconRes = R.drawable.ic_dish_select_plus_small;
    }

    @Override
    public final Drawable getDrawable(String source) {
        Drawable drawable = resources.getDrawable(iconRes);
        // The bounds use the icon's intrinsic size, so it draws at its natural size inside the
        // text.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return drawable;
    }
}
