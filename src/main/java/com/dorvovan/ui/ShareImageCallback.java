package com.dorvovan.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.squareup.b.bi;

/**
 * Completes the share once the image load ends, with the picture when it loaded and text alone
 * when it did not.
 */
final class ShareImageCallback implements bi {
    private final CookedShareConfirmListener shareListener;

    ShareImageCallback(final CookedShareConfirmListener shareListener) {
        this.shareListener = shareListener;
    }

    @Override
    public void a(final Bitmap bitmap) {
        // Bitmap is loaded, share it with the text
        String pathofBmp = MediaStore.Images.Media.insertImage(shareListener.activity.getContentResolver(), bitmap, "", null);
        final Intent shareIntent = new Intent(Intent.ACTION_SEND);
        // The type stays text/plain even when an image stream is attached.
        shareIntent.setType("text/plain");

        shareIntent.putExtra(Intent.EXTRA_TEXT, shareListener.shareMessage);
        // insertImage returns null when the bitmap cannot be stored. In that case only the text is
        // shared.
        final Uri shareUri = pathofBmp != null ? Uri.parse(pathofBmp) : null;
        if (shareUri != null) {
            shareIntent.putExtra(Intent.EXTRA_STREAM, shareUri);
        }
        shareListener.calendarFragment.startActivity(shareIntent);
    }

    @Override
    public void a() {
        // image could not be loaded, share text only
        final Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");

        shareIntent.putExtra(Intent.EXTRA_TEXT, shareListener.shareMessage);
        shareListener.calendarFragment.startActivity(shareIntent);
    }
}
