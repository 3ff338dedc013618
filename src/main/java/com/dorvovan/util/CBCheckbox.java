/*
 * Checkbox that reads a font name from its XML attributes and applies the matching AppFont
 * typeface when it loads. A missing or unknown name only logs a warning and keeps the default
 * font. Nothing is loaded in the layout editor or when there are no attributes.
 */
package com.dorvovan.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatCheckBox;
import android.util.AttributeSet;

import com.dorvovan.android.R;

/**
 * Our checkbox has a custom font.
 */
public class CBCheckbox extends AppCompatCheckBox {

	protected Typeface typeface;
	
	public CBCheckbox(Context context) {
		this(context, null);
	}
	
	public CBCheckbox(Context context, AttributeSet attrs) {
	    // Both shorter constructors chain here with the checkbox style attribute, so the font
	    // logic lives only in the three-argument constructor.
	    this(context, attrs, R.attr.checkboxStyle);
	}

	public CBCheckbox(Context context, AttributeSet attrs, int defStyle) {
	    super(context, attrs, defStyle);

	    if (!isInEditMode() && attrs != null) {
	        // get the array of our own attributes
	        final TypedArray a = context.obtainStyledAttributes(attrs, com.dorvovan.android.R.styleable.CBTextViewStyleable);

	        // get the attributes value
	        String fontName = a.getString(com.dorvovan.android.R.styleable.CBTextViewStyleable_font);
	        if (fontName == null) {
	            Logger.warn("CBCheckbox", "You must provide 'font' for your CBCheckbox");
	        } else {
	            AppFont appFont = AppFont.fromName(fontName);
	            if (appFont == null) {
	                Logger.warn("CBCheckbox", "Failed to load custom font " + fontName);
	            } else {
	                // The field keeps the load result even when it is null; the typeface is
	                // applied only when it is non-null.
	                this.typeface = AppFont.loadTypeface(context, appFont.path);
	                if (this.typeface != null) {
	                	this.setTypeface(this.typeface);
	                }
	            }
	        }
	        // The array is recycled on every path, after the font name has been used.
	        a.recycle();
	    }
	}
}
