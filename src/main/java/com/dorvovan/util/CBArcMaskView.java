/*
 * Draws a solid fill, the image over it, and then a pie slice in the same color that masks part of
 * the image, measured clockwise from the top. The color comes from a styled attribute at
 * construction. The bounds are recomputed on each size change. setArcPercent and setMaskMode
 * choose how much is covered and which side of the split is covered.
 */
package com.dorvovan.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.dorvovan.android.R;

public class CBArcMaskView extends ImageView {

	private int color;
	private Paint backgroundPaint;
	private Paint arcPaint;
	private RectF arcBounds = new RectF();
	
	private CircularRevealMode maskMode = CircularRevealMode.REVEAL_CLOCKWISE_FROM_MIDNIGHT;
	/**
	 * Boxed percent, 33 until set, always kept within 0 to 100 by setArcPercent.
	 */
	private Integer arcPercent = 33;
	
	public CBArcMaskView(Context context) {
		super(context);
		loadAttributes(null, 0);	
	}

	public CBArcMaskView(Context context, AttributeSet attrs) {
		super(context, attrs);
		loadAttributes(attrs, 0);
	}

	public CBArcMaskView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		loadAttributes(attrs, defStyle);
	}
	
	private void loadAttributes(AttributeSet attrs, int defStyle) {
		// Index 0 of CBBackgroundColorStyle is the color, which defaults to dorvovan_green; the
		// array is recycled once it has been read.
		final TypedArray a = getContext().obtainStyledAttributes(attrs, com.dorvovan.android.R.styleable.CBBackgroundColorStyle, defStyle, 0);
		color = a.getColor(com.dorvovan.android.R.styleable.CBBackgroundColorStyle_cbBackgroundColor, getResources().getColor(R.color.dorvovan_green));
		a.recycle();

		backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		backgroundPaint.setColor(color);
		backgroundPaint.setStyle(Paint.Style.FILL);
		
		arcPaint = new Paint();
		arcPaint.setColor(color);
		arcPaint.setStyle(Paint.Style.FILL);
	}
	
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// The rectangle reaches 2 px past every edge, for example a 100 by 80 view gets bounds
		// from -2,-2 to 102,82, so the fill and the pie are drawn slightly beyond the view.
		float leftOffset = -2.0f;
		float topOffset = -2.0f;
		float xOffset = 2;
		float yOffset = 2;
		this.arcBounds.set(leftOffset, topOffset, w + xOffset, h + yOffset);
		super.onSizeChanged(w, h, oldw, oldh);
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		// Draw background color
		canvas.drawRect(arcBounds, backgroundPaint);
		
		// Draw normal image drawable over background
		super.onDraw(canvas);
		
		// Set the arc behavior
		if (maskMode == CircularRevealMode.HIDE_CLOCKWISE_FROM_MIDNIGHT) {
			final int circleAngleDegrees = 360;
			final int sweepAngle = (arcPercent * circleAngleDegrees)/100;
			final float startAngle = -90; // Degree offset for 0 = east, -90 = north
			canvas.drawArc(arcBounds, startAngle, sweepAngle, true, arcPaint);
		} else if (maskMode == CircularRevealMode.REVEAL_CLOCKWISE_FROM_MIDNIGHT) {
			final int circleAngleDegrees = 360;
			// Example at 33: hideAngle is 67*360/100, which integer division makes 241, sweepAngle
			// is 119 and startAngle is 29, so the first 119 degrees from the top stay visible and
			// the remaining 241 are covered. In hide mode, 33 gives a covered sweep of 118 degrees
			// starting at the top.
			final int hideAngle = ((100 - arcPercent) * circleAngleDegrees)/100; 
			final int sweepAngle = circleAngleDegrees - hideAngle; // Clockwise
			final float startAngle = sweepAngle - 90; // Degree offset for 0 = east, -90 = north
			canvas.drawArc(arcBounds, startAngle, hideAngle, true, arcPaint);
		} else {
			// Any other mode draws no arc, so the image shows unmasked.
			Logger.error(this, "Unsupported mask mode", maskMode);
		}
	}
	
	/**
	 * Set the percentage of the view covered by the masking arc
	 */
	public void setArcPercent(int arcPercent) {
		// The raw argument is compared with the stored value, so repeated calls with 150 each
		// store 100 and redraw again.
		if (this.arcPercent != arcPercent) {
			if (arcPercent > 100) {
				this.arcPercent = 100;
			} else if(arcPercent < 0) {
				this.arcPercent = 0;
			} else {
				this.arcPercent = arcPercent;
			}
			invalidate();
		}
	}


	/**
	 * The view is not invalidated here, so a new mode appears only at the next redraw.
	 */
	public void setMaskMode(CircularRevealMode mode) {
		this.maskMode = mode;
	}
}
