package com.dorvovan.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.dorvovan.android.R;

/**
 * A picker for selecting a quantity.  Includes an integer part and a fractional part.
 */
public class CBQuantityPicker extends LinearLayout  {

	private CBNumberPicker wholeNumberPicker;
	private CBNumberPicker fractionPicker;
	QuantityListener quantityListener;
	
	/**
	 * Every constructor inflates the layout and creates the pickers.
	 */
	public CBQuantityPicker(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}
	
	public CBQuantityPicker(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		
		this.setOrientation(LinearLayout.HORIZONTAL);
		this.setGravity(Gravity.CENTER_VERTICAL);

		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// With attachToRoot true the inflated views become children of this layout, which the
		// findViewById calls below depend on.
		inflater.inflate(R.layout.quantity_picker, this, true);

		// Set up the picker for integer values
		wholeNumberPicker = (CBNumberPicker) findViewById(R.id.picker_number);
		wholeNumberPicker.setMinValue(0);
		// The picker value is an index into FractionUtil arrays; the text comes from indexStrings
		// and the number from indexValues.
		wholeNumberPicker.setMaxValue(FractionUtil.indexStrings.length - 1);
		wholeNumberPicker.setDisplayedValues(FractionUtil.indexStrings);
		wholeNumberPicker.setWrapSelectorWheel(false);
		wholeNumberPicker.setOnValueChangedListener(new QuantityChangeListener(this));
		
		// Set up the picker for fractions
		fractionPicker =  (CBNumberPicker) findViewById(R.id.picker_fraction);
		fractionPicker.setMinValue(0);
		fractionPicker.setMaxValue(FractionUtil.fractionSymbols.length - 1);
		fractionPicker.setDisplayedValues(FractionUtil.fractionSymbols);
		fractionPicker.setWrapSelectorWheel(false);
		fractionPicker.setOnValueChangedListener(new FractionChangeListener(this));
	}

	public CBQuantityPicker(Context context) {
		super(context);
		init(context);
	}

	public void setQuantityChangedListener(QuantityListener listener) {
		quantityListener = listener;
	}
	
	/**
	 * Set the current value as a Float which is the sum of the whole number
	 * and the fraction.  Null means we don't have a value.
	 */
	public void setInitialValue(Float value) {
		// A null value resets both pickers to index 0.
		if (value == null) {
			wholeNumberPicker.setValue(0);
			fractionPicker.setValue(0);
		} else {
			// The value is floored first, so 2.75 gives 2 before clampIndex turns it into a picker
			// index; the fraction index is derived from the full value.
			int quantityPart = (int)Math.floor(value);
			wholeNumberPicker.setValue(FractionUtil.clampIndex(quantityPart));
			fractionPicker.setValue(FractionUtil.fractionIndex(value));
		}
	}
	
	/**
	 * Get the number currently selected as a decimal or Null if no value 
	 * is selected.
	 */
	public Float getCombinedValue() {
		Float value = null;

		// Check for no selection
		int wholeNumber = getWholeNumberValue();
		// A whole-number value of -1 marks no selection, and null is then returned whatever
		// fraction is picked.
		if (wholeNumber != -1) {
			float fractionPart = getFractionValue();
			// For example, a whole number of 2 plus a fraction of 0.5 gives 2.5.
			value = wholeNumber + fractionPart;
		}

		return value;
	}

	/**
	 * Returns an integer for the whole number amount
	 * @return portion of the result
	 */
	public int getWholeNumberValue() {
		// This returns the mapped value from indexValues, not the picker index.
		return FractionUtil.indexValues[wholeNumberPicker.getValue()];
	}

	/**
	 * Returns the String for the whole number amount.
	 */
	public String getWholeNumberText() {
		return FractionUtil.indexStrings[wholeNumberPicker.getValue()];
	}

	/**
	 * Returns the fractional component result.
	 */
	public float getFractionValue() {
		return FractionUtil.fractionValues[fractionPicker.getValue()];
	}

	/**
	 * Returns the text for the fractional component.
	 */
	public String getFractionText() {
		return FractionUtil.fractionSymbols[fractionPicker.getValue()];
	}
}
