/*
 * Text view that reads a font name from its XML attributes, looks it up as an AppFont, loads its
 * typeface and applies it. The typeface is kept for subclasses such as CBRoundedTextView, which
 * draw text with their own paint. A missing or unknown font logs a warning and leaves the default
 * font.
 */
package com.dorvovan.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.dorvovan.android.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Subclass that loads custom font.
 */
public class CBTextView extends TextView {

	// Cache for loaded fonts
	static Map<String, Typeface> fontCache = new HashMap<String, Typeface>();
	
	/**
	 * Stays null when no font was loaded; subclasses fall back to a default typeface in that case.
	 */
	protected Typeface typeface;
	
	public CBTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		// Don't waste time loading fonts in the layout editor
		if (!isInEditMode() && attrs != null) {
			// get the array of our own attributes
			final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CBTextViewStyleable);

			// get the attributes value
			String fontName = a.getString(R.styleable.CBTextViewStyleable_font);
			if (fontName == null) {
				Logger.warn("CBTextView", "You must provide 'font' for your CBTextView");
			} else {
				AppFont appFont = AppFont.fromName(fontName);
				if (appFont == null) {
					Logger.warn("CBTextView", "Failed to load custom font " + fontName);
				} else {
					this.typeface = AppFont.loadTypeface(context, appFont.path);
					if (this.typeface != null) {
						this.setTypeface(this.typeface);
					}
				}
			}
			// The array is recycled only after the font name has been resolved, on every branch.
			a.recycle();
		}
	}

	public CBTextView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * Chains with null attributes, so the font block is skipped and only the warning below runs.
	 */
	public CBTextView(Context context) {
		this(context, null);
		
		Logger.warn("CBTextView", "Custom font not being applied to text view as constructed without an AttributeSet");
	}
}
