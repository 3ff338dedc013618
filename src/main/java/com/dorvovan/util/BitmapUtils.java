package com.dorvovan.util;

import android.graphics.BitmapFactory;

/**
 * Bitmap helpers that need no Context.
 */
public final class BitmapUtils {

    private BitmapUtils() { }

    /**
     * Reads only the image's size (outWidth, outHeight, outMimeType), without decoding pixels.
     */
    public static BitmapFactory.Options decodeBounds(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return options;
    }
}
