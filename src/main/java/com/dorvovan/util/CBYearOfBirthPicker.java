package com.dorvovan.util;

import android.content.Context;
import android.util.AttributeSet;

import java.util.Calendar;

/**
 * A NumberPicker with defaults such that the selected value starts with
 * 25 years prior to current.
 */
public class CBYearOfBirthPicker extends CBNumberPicker {
	
	/** The publicly-querable year of birth set for the user **/
	public int yearOfBirth;
	
	public CBYearOfBirthPicker(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.initDefaults();
	}
	
	public CBYearOfBirthPicker(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.initDefaults();
	}
	
	public CBYearOfBirthPicker(Context context) {
		super(context);
		this.initDefaults();
	}
	
	private void initDefaults() {
		// Initialize our defaults only if we are not being created in the layout editor
		if (!this.isInEditMode()) {
			// The range is fixed, and in the layout editor the picker keeps NumberPicker defaults.
			setMinValue(1915);
			setMaxValue(2014);

			this.yearOfBirth = Calendar.getInstance().get(Calendar.YEAR) - 25;
			Logger.debug("CBYearOfBirthPicker", "Set default year of birth to "+this.yearOfBirth);
		
			// setValue clamps to 1915..2014, but yearOfBirth keeps the unclamped year.
			setValue(this.yearOfBirth);
			setWrapSelectorWheel(false);
		}
	}
}
