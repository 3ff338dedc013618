/*
 * Handles the positive button of the share-a-cooked-meal dialog by starting an ACTION_SEND share
 * from MealCalendarFragment. With an image URL, it hands loading to Picasso and a
 * ShareImageCallback, which reads this object's activity, message and fragment fields to build the
 * share once the bitmap arrives or fails. Without a URL, it shares the message as plain text at
 * once.
 */
package com.dorvovan.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.DialogInterface;

import com.dorvovan.analytics.ScreenName;
import com.dorvovan.analytics.UiElement;
import com.dorvovan.util.Analytics;
import com.dorvovan.util.Logger;
import com.dorvovan.util.StringUtils;
import com.squareup.picasso.Picasso;

final class CookedShareConfirmListener implements android.content.DialogInterface.OnClickListener {

    /**
     * These fields are package-private so that ShareImageCallback can build its intent from the
     * same activity and message and start it from the same fragment.
     */
    final MealCalendarFragment calendarFragment;
    final String imageUrl;
    final Activity activity;
    final String shareMessage;
    // Picasso holds its Target only weakly, so the callback is kept here until the load ends.
    ShareImageCallback callback;

    CookedShareConfirmListener(final MealCalendarFragment calendarFragment,
                               final String imageUrl, final Activity activity,
                               final String shareMessage) {
        this.calendarFragment = calendarFragment;
        this.imageUrl = imageUrl;
        this.activity = activity;
        this.shareMessage = shareMessage;
    }

    @Override
	public void onClick(final DialogInterface dialog, int id) {
        Logger.action("MealCalendarFragment", "Sure button pressed");
        dialog.dismiss();
        Analytics.trackClick(ScreenName.DLG_COOKED_SHARE, UiElement.BTN_POSITIVE, null, null);

        // share with the image if there is one
        final boolean image = !StringUtils.isEmpty(imageUrl);
        // A null or empty URL takes the text-only branch, so no image load is attempted.
        if (image) {
            callback = new ShareImageCallback(this);
            Picasso.with(activity)
                    .load(imageUrl).into(callback);
        } else {
            // no image, share text only
            final Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");

            shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
            calendarFragment.startActivity(shareIntent);
        }
    }
}
