/*
 * Edit text that reads a font name from its XML attributes and applies the matching AppFont
 * typeface. A missing or unknown font only logs a warning, and so does the attribute-less
 * constructor.
 */
package com.dorvovan.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.EditText;

import com.dorvovan.android.R;

/**
 * Subclass that loads custom font.
 */
public class CBEditText extends EditText {

	protected Typeface typeface;

	public CBEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		applyFont(context, attrs);
	}

	public CBEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		applyFont(context, attrs);
	}

	/**
	 * This constructor never calls applyFont, so the view keeps the platform font.
	 */
	public CBEditText(Context context) {
		super(context);
		Logger.warn("CBEditText", "Custom font not being applied to text view as constructed without an AttributeSet");
	}

	private void applyFont(Context context, AttributeSet attrs) {
		// Don't waste time loading fonts in the layout editor
		if (!isInEditMode() && attrs != null) {
			// get the array of our own attributes
			final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CBTextViewStyleable);

			// get the attributes value
			String fontName = a.getString(R.styleable.CBTextViewStyleable_font);
			// The array can be recycled this early because only the font name string is needed
			// afterwards.
			a.recycle();
			if (fontName == null) {
				Logger.warn("CBEditText", "You must provide 'font' for your CBTextView");
			} else {
				AppFont appFont = AppFont.fromName(fontName);
				if (appFont == null) {
					Logger.warn("CBEditText", "Failed to load custom font " + fontName);
				} else {
					// The field keeps the load result even when it is null; setTypeface runs only
					// for a non-null typeface.
					this.typeface = AppFont.loadTypeface(context, appFont.path);
					if (this.typeface != null) {
						this.setTypeface(this.typeface);
					}
				}
			}
		}
	}
}
