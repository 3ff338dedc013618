package com.dorvovan.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;

import com.dorvovan.android.R;

/**
 * A CBTextView drawn as its text centered on a filled circle, painted entirely by this class.
 */
public class CBRoundedTextView extends CBTextView {

	private static int defaultColor = Color.CYAN; 
	
	private TextPaint textPaint;
	private Paint fillPaint;
	private int backgroundColor = defaultColor; 
	private RectF circleBounds;
	private int diameter;
	private Paint.FontMetrics fontMetrics = new Paint.FontMetrics();
	
	public CBRoundedTextView(Context context) {
		super(context);
		
		loadAttributes(null, 0);	
	}

	public CBRoundedTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		loadAttributes(attrs, 0);
	}

	public CBRoundedTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
		loadAttributes(attrs, defStyle);
	}
	
	private void loadAttributes(AttributeSet attrs, int defStyle) {
		final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CBBackgroundColorStyle, defStyle, 0);
		backgroundColor = a.getColor(R.styleable.CBBackgroundColorStyle_cbBackgroundColor, defaultColor);
		a.recycle();

		textPaint = new TextPaint();
		textPaint.setFlags(TextPaint.ANTI_ALIAS_FLAG);
		textPaint.setTextAlign(Paint.Align.CENTER);
		textPaint.setLinearText(true);
		// Color, size and typeface are copied once here; later changes to the TextView's own
		// settings do not reach textPaint.
		textPaint.setColor(this.getCurrentTextColor());
		textPaint.setTextSize(this.getTextSize());
		
		// Put in our CBTextView loaded font if it worked
		if (this.typeface == null) {
			// The CBTextView constructor has already run, so typeface is set when a custom font
			// was loaded.
			textPaint.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
		} else {
			textPaint.setTypeface(this.typeface);
		}

		// Populate the text metrics for centering on a circle
		textPaint.getFontMetrics(fontMetrics);
		
		// The font metrics above are measured once, for the text size at construction.
		fillPaint = new Paint();
		fillPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
		fillPaint.setStyle(Paint.Style.FILL);
		fillPaint.setColor(backgroundColor);
		
		circleBounds = new RectF();
	}
	
	private void updateFillColor() {
		fillPaint.setColor(backgroundColor);
	}
	
	/**
	 * Override super to discard size changes/layout.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// This sizes the view the same way as CBRoundedImageView: 96 px preferred, with diameter
		// the smaller side.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		int width = resolveSize(96, widthMeasureSpec);
		int height = resolveSize(96, heightMeasureSpec);
		diameter = Math.min(width, height);

		setMeasuredDimension(width, height);
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		// Draw a circle (oval with equal width/height) and offset it for aspect
		circleBounds.set(0, 0, diameter, diameter);
		circleBounds.offset((this.getWidth() - diameter) / 2.0f, (this.getHeight() - diameter) / 2.0f);

		// With ascent -20 and descent 5, y = centerY + 7.5, which puts the glyphs' visual middle
		// on the circle's center.
		float x = circleBounds.centerX();
		// Center the text vertically using the font metrics
		int y = (int) (circleBounds.centerY() - ((fontMetrics.descent+fontMetrics.ascent) / 2.0f));

		// Super is not called; the text is drawn as a single line from getText() with no wrapping.
		canvas.drawOval(circleBounds, fillPaint);

		// Draw the text in the center of the view
		canvas.drawText(this.getText().toString(), (int)x, y, textPaint);
	}

	public int getBackgroundColor() {
		return backgroundColor;
	}

	/**
	 * Set the background color as an actual Color.
	 */
	@Override
	public void setBackgroundColor(int newColor) {
		// The fill paint changes without a redraw request, so the new color shows on the next
		// draw.
		this.backgroundColor = newColor;
		updateFillColor();
	}
	
	/**
	 * Set the background color as a resource representing a Color.
	 */
	public void setBackgroundColorRes(int colorResourceId) {
		this.backgroundColor = getResources().getColor(colorResourceId);
		updateFillColor();
	}
}
