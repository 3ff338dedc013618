package com.dorvovan.ui;

import android.app.Activity;
import android.content.DialogInterface;

import com.dorvovan.analytics.ScreenName;
import com.dorvovan.analytics.UiElement;
import com.dorvovan.util.Analytics;
import com.dorvovan.util.Logger;
import com.dorvovan.util.StringUtils;
import com.squareup.picasso.Picasso;

/**
 * Listener that loads the image url, if any, and shares the cooked meal
 */
final class ShareConfirmListener implements DialogInterface.OnClickListener {
    /**
     * All four values are captured when the dialog is built and read later by the image callback.
     */
    final CookFragment fragment;
    final String imageUrl;
    final Activity activity;
    final String caption;
    /** The image callback, held here because Picasso keeps its Target only weakly. */
    CookShareImageCallback imageCallback;

    ShareConfirmListener(CookFragment fragment, String imageUrl,
                         Activity activity, String caption) {
        this.fragment = fragment;
        this.imageUrl = imageUrl;
        this.activity = activity;
        this.caption = caption;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Logger.userAction("CookFragment", "Sure button pressed");
        dialog.dismiss();

        Analytics.trackClick(ScreenName.DLG_COOKED_SHARE,
                UiElement.BTN_POSITIVE, null, null);

        // Only a non-empty url starts a load; the callback then shares and finishes the activity,
        // so nothing more happens here.
        if (!StringUtils.isEmpty(imageUrl)) {
            // If image url is provided we should try to load it first;
            // the share call happens in a callback
            imageCallback = new CookShareImageCallback(this);
            Picasso.with(activity).load(imageUrl)
                    .into(imageCallback);
        } else {
            // No image url? Share normal
            CookFragment.shareCookedMeal(fragment, caption, null);
            // Finished right after sharing, as the image callback does after both success and
            // failure.
            activity.finish();
        }
    }
}
