/*
 * Lists the bundled font files by name and loads Typeface objects from the app's assets. fromName
 * matches a name to a constant regardless of case and returns null after logging when nothing
 * matches. loadTypeface takes an asset path and keeps each loaded font in CBTextView.fontCache, so
 * each path is read from the assets at most once while its entry stays cached.
 */
package com.dorvovan.util;

import android.content.Context;
import android.graphics.Typeface;

import java.util.Locale;

/**
 * Valid font assets in the application.
 */
public enum AppFont {
  BROWN_BOLD ("fonts/Brown-Bold.otf"),
  BROWN_REGULAR ("fonts/Brown-Regular.otf"),
  GARAMOND_REGULAR ("fonts/EBGaramond-Regular.ttf"),
  VENTI_CF_BOLD ("fonts/Venti-CF-Bold.otf");

  final String path;

  private AppFont(final String path) {
    this.path = path;
  }

  /**
   * Identify an {@link AppFont} instance from a name, case-insensitively.
   */
  public static AppFont fromName(final String fontName) {
    AppFont result = null;
    try {
      // An unknown name such as "serif" becomes "SERIF", which valueOf rejects; that exception, or
      // one from a null name, is logged and the method returns null.
      result = valueOf(fontName.toUpperCase(Locale.US));
    } catch (final Exception exception) {
      ErrorReporter.logException(exception);
    }
    return result;
  }

  /**
   * Load the typeface specified.
   */
  public static Typeface loadTypeface(final Context context, final String fontPath) {
    Typeface font = null;
    try {
      // The cache key is the path string, so two different path strings for the same file are
      // cached separately.
      font = CBTextView.fontCache.get(fontPath);
      if (font == null) {
        Logger.d("CBTextView", "Loading font file: " + fontPath);
        font = Typeface.createFromAsset(context.getAssets(), fontPath);
        CBTextView.fontCache.put(fontPath, font);
      }
    } catch (Exception exception) {
      ErrorReporter.logException(exception);
    }
    return font;
  }
}
