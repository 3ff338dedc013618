package com.dorvovan.util;

import android.content.Context;
import android.util.AttributeSet;

/**
 * This is a number picker that allows users to choose a unit of measure.
 * 
 * The specified string starting value can influence the set of values 
 * presented.
 */
public class CBUnitPicker extends CBNumberPicker {
    
	private String[] units;
	
	public CBUnitPicker(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
		// Prevent invalid values from appearing in the middle of the dial
		setWrapSelectorWheel(false);
	}
	
	public CBUnitPicker(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		// Prevent invalid values from appearing in the middle of the dial
		setWrapSelectorWheel(false);
	}
	
	public CBUnitPicker(Context context) {
		super(context);
		
		// Prevent invalid values from appearing in the middle of the dial
		setWrapSelectorWheel(false);
	}
	
	public void setInitialValue(String startingUnit) {
		// Get the subset of units that match
		units = MeasureUnits.getUnitChoices(startingUnit);
		
		// If all the units are allowed, start on the unit passed in.
		// Otherwise start on the last unit of the subset.
		int defaultIndex;
		// Equal lengths are taken to mean that every unit is allowed.
		if (units.length == MeasureUnits.UNIT_NAMES.size()) {
			// indexOf returns -1 for an unknown unit, and setValue then clamps it to 0 because
			// wrapping is off.
			defaultIndex = MeasureUnits.UNIT_NAMES.indexOf(startingUnit);
		} else {
			defaultIndex = units.length - 1;
		}
		
		// Populate the picker with the units and a default
		this.setMinValue(0);
		// The range is set from units first, so it matches the displayed array installed next.
		this.setMaxValue(units.length - 1);
		this.setDisplayedValues(units);
		// Changing the range can turn wrapping back on, so switch it off again
		setWrapSelectorWheel(false);
		this.setValue(defaultIndex);
	}
	
	/** Get the list of measurement units presented by this picker **/
	public String[] getUnits() {
		// This is null until setInitialValue has been called.
		return units;
	}	
}
