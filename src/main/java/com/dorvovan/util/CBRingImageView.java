package com.dorvovan.util;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.dorvovan.android.R;

/**
 * Draw a circular view with various state colors.  This differs from  
 * CBRoundedImageView in that it:
 * <ul>
 *  <li>Is drawn as a circle, and is centered if not square.</li>
 *  <li>It facilitates changing fill colors depending on drawing states.</li>
 * </ul>
 * 
 * This view will have a solid fill color and an optional border.  It
 * can have an image drawn on top of it, or not.
 */
public class CBRingImageView extends ImageView {

	private Resources resources;
	
	// Our colors
	private int fillColorNormal;
	private int fillColorPressed;
	private int fillColorHighlighted;
	private int fillColorDisabled;
	private int ringColor;
	/**
	 * This is reassigned at the start of every onDraw before use, so the initial value is never
	 * drawn.
	 */
	private int currentFillColor = android.R.color.transparent;
	
	// Other properties
	private boolean highlighted = false;
	private int ringThickness;			// In pixels
	
	private Paint fillPaint;
	private Paint ringPaint;
	
	/**
	 * None of these setters invalidate; new colors and thickness show on the next draw.
	 */
	public void setFillColorNormal(int fillColorNormal) {
		this.fillColorNormal = fillColorNormal;
	}

	public void setFillColorPressed(int fillColorPressed) {
		this.fillColorPressed = fillColorPressed;
	}

	public void setFillColorHighlighted(int fillColorHighlighted) {
		this.fillColorHighlighted = fillColorHighlighted;
	}

	public void setFillColorDisabled(int fillColorDisabled) {
		this.fillColorDisabled = fillColorDisabled;
	}

	public void setRingColor(int ringColor) {
		this.ringColor = ringColor;
	}

	/** Allows setting ring color based on resource ID instead of setting an actual Color value **/
	public void setRingColorRes(int resid) {
		this.ringColor = getResources().getColor(resid);
	}
	
	public void setRingThicknessPixels(int ringThicknessPixels) {
		this.ringThickness = ringThicknessPixels;
	}

	public CBRingImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
		resources = context.getResources();
		
		// Default to resource, can be overriden by attribute
		int defaultRingThickness = resources.getDimensionPixelSize(R.dimen.home_screen_inner_circle_thickness);
		
		TypedArray a = context.obtainStyledAttributes(attrs, com.dorvovan.android.R.styleable.CustomStyleable);
		ringThickness = a.getDimensionPixelSize(com.dorvovan.android.R.styleable.CustomStyleable_ringThickness, defaultRingThickness);
	    fillColorNormal = a.getColor(com.dorvovan.android.R.styleable.CustomStyleable_fillColorNormal, resources.getColor(android.R.color.transparent));
	    fillColorPressed = a.getColor(com.dorvovan.android.R.styleable.CustomStyleable_fillColorPressed, resources.getColor(R.color.white));
	    fillColorHighlighted = a.getColor(com.dorvovan.android.R.styleable.CustomStyleable_fillColorHighlighted, resources.getColor(R.color.frosted_white));
	    fillColorDisabled = a.getColor(com.dorvovan.android.R.styleable.CustomStyleable_fillColorDisabled, resources.getColor(R.color.disabled));
	    ringColor = a.getColor(com.dorvovan.android.R.styleable.CustomStyleable_ringColor, resources.getColor(R.color.white));
	    
	    a.recycle();
		
		// Our View's paint objects
		fillPaint = new Paint();
		fillPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
		fillPaint.setStyle(Paint.Style.FILL);

		ringPaint = new Paint();
		ringPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
		ringPaint.setStyle(Paint.Style.STROKE);
		// The stroke width is set again in every onDraw, so setRingThicknessPixels takes effect on
		// the next draw.
		ringPaint.setStrokeWidth(this.ringThickness);
		ringPaint.setColor(ringColor);
	}
	
	public CBRingImageView(Context context) {
		this(context, null);
	}
	
	public CBRingImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	/**
	 * Set whether this View is "highlighted" when not pressed or disabled
	 * as when in another state.
	 */
	public void setHighlighted(boolean highlighted) {
		this.highlighted = highlighted;
		this.invalidate();
	}
	
	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		
		// Remove/add filter color to drawable
		if (enabled) {
			// When disabled, the image is multiplied by the disabled color and the ring switches
			// to it; the fill still follows the pressed and highlighted state.
			setColorFilter(null);
		} else {						
			setColorFilter(fillColorDisabled, PorterDuff.Mode.MULTIPLY);
		}
	}
		
	@Override
	public void onDraw(Canvas canvas) {		
		// Pressed wins over highlighted, and highlighted wins over normal.
		if (isPressed()) {
			currentFillColor = fillColorPressed;
		} else {
			if (highlighted) {
				currentFillColor = fillColorHighlighted;
			} else {
				currentFillColor = fillColorNormal;
			}
		}
					
		// Configure the ring paint based on state
		ringPaint.setStrokeWidth(this.ringThickness);
		if (!isEnabled()) {
			ringPaint.setColor(fillColorDisabled);
		} else {
			ringPaint.setColor(this.ringColor);
		}
		
		fillPaint.setColor(currentFillColor);
		
		// Draw a circle that accounts for aspect
		int dimension = Math.min(getWidth(), getHeight());
		// dimension/2 is integer division, so 101x80 with thickness 4 gives radius 36, xOffset
		// 10.5 and a center at (50.5, 40).
		float radius = dimension/2 - ringThickness;
		float xOffset = (getWidth() - dimension)/2f;
		float yOffset = (getHeight() - dimension)/2f;
		
		// The stroke is centered on the radius, so the ring spans radius ± thickness/2 and stays
		// inside the square.
		canvas.drawCircle(radius + ringThickness + xOffset, radius + ringThickness + yOffset, radius, fillPaint);
		
		// Draw the ring if it's thick enough
		if (ringThickness > 0) {
			// This is skipped at thickness 0, because a zero stroke width would still draw a
			// hairline.
			canvas.drawCircle(radius + ringThickness + xOffset, radius + ringThickness + yOffset, radius, ringPaint);
		}
		
		// Super draws last, so the image sits on top of the fill and the ring.
		super.onDraw(canvas);
	}	
}
