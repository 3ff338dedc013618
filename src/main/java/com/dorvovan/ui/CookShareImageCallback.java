package com.dorvovan.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

/**
 * Callback for loading a bitmap image and sharing the cooked meal with it
 */
final class CookShareImageCallback implements Target {
    /**
     * Holds the listener to reach its fragment, caption and activity once loading ends.
     */
    final ShareConfirmListener parent;

    CookShareImageCallback(ShareConfirmListener parent) {
        this.parent = parent;
    }

    /**
     * Insert the image into the media store and use that as data in the share
     *
     * @param bitmap The loaded image
     */
    @Override
    public final void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        // insertImage returns null when the insert fails; the share then goes out without an
        // image.
        String path = MediaStore.Images.Media.insertImage(
                parent.activity.getContentResolver(), bitmap, "", null);
        CookFragment.shareCookedMeal(parent.fragment, parent.caption,
                path == null ? null : Uri.parse(path));
        parent.activity.finish();
    }

    /**
     * If the image could not be loaded go ahead and share without the
     * image
     */
    @Override
    public final void onBitmapFailed(Drawable errorDrawable) {
        // Both outcomes finish the activity, so it ends whether or not the image loaded.
        CookFragment.shareCookedMeal(parent.fragment, parent.caption, null);
        parent.activity.finish();
    }

    @Override
    public final void onPrepareLoad(Drawable placeHolderDrawable) {
        // nothing to show while the image loads
    }
}
