package com.dorvovan.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

/**
 * Completes the share once the image load ends, with the picture when it loaded and text alone
 * when it did not.
 */
final class ShareImageCallback implements Target {
    private final CookedShareConfirmListener shareListener;

    ShareImageCallback(final CookedShareConfirmListener shareListener) {
        this.shareListener = shareListener;
    }

    @Override
    public void onBitmapLoaded(final Bitmap bitmap, final Picasso.LoadedFrom from) {
        // Bitmap is loaded, share it with the text
        String pathofBmp = MediaStore.Images.Media.insertImage(shareListener.activity.getContentResolver(), bitmap, "", null);
        final Intent shareIntent = new Intent(Intent.ACTION_SEND);
        // The type starts as text/plain and becomes an image type when an image stream is attached.
        shareIntent.setType("text/plain");

        shareIntent.putExtra(Intent.EXTRA_TEXT, shareListener.shareMessage);
        // insertImage returns null when the bitmap cannot be stored. In that case only the text is
        // shared.
        final Uri shareUri = pathofBmp != null ? Uri.parse(pathofBmp) : null;
        if (shareUri != null) {
            shareIntent.putExtra(Intent.EXTRA_STREAM, shareUri);
            shareIntent.setType("image/*");
        }
        shareListener.calendarFragment.startActivity(shareIntent);
    }

    @Override
    public void onBitmapFailed(final Drawable errorDrawable) {
        // image could not be loaded, share text only
        final Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");

        shareIntent.putExtra(Intent.EXTRA_TEXT, shareListener.shareMessage);
        shareListener.calendarFragment.startActivity(shareIntent);
    }

    @Override
    public void onPrepareLoad(final Drawable placeHolderDrawable) {
        // nothing to show while the image loads
    }
}
