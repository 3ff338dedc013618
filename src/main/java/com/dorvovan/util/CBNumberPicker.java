package com.dorvovan.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.NumberPicker;

/**
 * NumberPicker that:
 * <ul>
 *  <li>Can scroll inside a ScrollView
 *  <li>Can notify its value changed listener when the value is set from code
 * </ul>
 * 
 * To keep a ScrollView from intercepting the touch events, the picker requests
 * that its parent not intercept them when a touch starts.
 */
public class CBNumberPicker extends NumberPicker {
	
	/**
	 * This is kept alongside super's copy so setValueAndNotifyListener can call the listener
	 * itself.
	 */
	private OnValueChangeListener valueChangeListener;
	
	public CBNumberPicker(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
		// Enable support for scrolling inside a ScrollView
		this.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
		
	}
	
	public CBNumberPicker(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		// Enable support for scrolling inside a ScrollView
		this.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
	}
	
	public CBNumberPicker(Context context) {
		super(context);
		
		// Enable support for scrolling inside a ScrollView
		this.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {

		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN: 
			// Ensure this view gets touch events
			ViewParent parent = getParent();
			if (parent != null) {
				// The parent chain stops intercepting for the rest of this gesture, so a
				// ScrollView cannot take the drag.
				parent.requestDisallowInterceptTouchEvent(true);
			}
			break; // Allow the view to continue normal touch interception
		}
		// This always returns false, so the picker never steals events from its own children.
		return false;
	}
	
    /**
     * A NumberPicker's value changed listener does not get called when you set the value
     * from code.  It only gets called from user drags.  This method allows us to programatically
     * set the numbers but also have someone notified of the change.
     */
    public void setValueAndNotifyListener(int value) {
    	// The value is read before setValue so the listener gets the real previous value.
    	int oldValue = getValue();
    	
    	this.setValue(value);
    	
    	if (valueChangeListener != null) {
    		Logger.debug(this, "Make additional onValueChange call to listener");
    		// The listener gets the requested value, even when it equals the old one or setValue
    		// adjusted it to fit min/max.
    		valueChangeListener.onValueChange(this, oldValue, value);
    	}
    }
    
    @Override
    public void setOnValueChangedListener(OnValueChangeListener listener) {
    	// The listener is stored in both places so user drags and programmatic sets reach the same
    	// listener.
    	super.setOnValueChangedListener(listener);
    	
    	this.valueChangeListener = listener;
    }
}
