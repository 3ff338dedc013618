package com.dorvovan.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.dorvovan.android.R;

/**
 * Draw a circular view image with a colored background.  The image drawable
 * is drawn centered over a filled circle.
 */
public class CBRoundedImageView extends ImageView {

	/**
	 * This is the fill used when the layout gives no color attribute.
	 */
	private static int defaultColor = Color.CYAN;

	private int color = defaultColor; 
	private Paint paint;
	private Drawable drawable;
	private RectF oval;
	private int diameter;


	public CBRoundedImageView(Context context) {
		super(context);

		loadAttributes(null, 0);
	}

	public CBRoundedImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		loadAttributes(attrs, 0);
	}

	public CBRoundedImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		loadAttributes(attrs, defStyle);
	}

	private void loadAttributes(AttributeSet attrs, int defStyle) {
		final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CBBackgroundColorStyle, defStyle, 0);
		color = a.getColor(R.styleable.CBBackgroundColorStyle_cbBackgroundColor, defaultColor);
		drawable = getDrawable();
		a.recycle();
		
		paint = new Paint();
		paint.setFlags(Paint.ANTI_ALIAS_FLAG);
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(color);
		oval = new RectF();
	}

	/**
	 * Override super to discard size changes/layout.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Super runs first, then both sizes are replaced: 96 px is preferred, the exact size is
		// used under EXACTLY, and the result is capped under AT_MOST.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		int width = resolveSize(96, widthMeasureSpec);
		int height = resolveSize(96, heightMeasureSpec);
		diameter = Math.min(width, height);

		setMeasuredDimension(width, height);
	}
	
	/**
	 * Super is not called, so only the circle and the current image drawable are
	 * drawn.
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		// Draw a circle (oval with equal width/height) and offset it for aspect
		oval.set(0, 0, diameter, diameter);
		// A 120x96 view gives diameter 96 and an offset of (12, 0), which centers the circle.
		oval.offset((this.getWidth() - diameter) / 2.0f, (this.getHeight() - diameter) / 2.0f);
		canvas.drawOval(oval, paint);

		// Offset drawable by center
		drawable = getDrawable();
		if (drawable != null) {
			int iw = drawable.getIntrinsicWidth();
			int ih = drawable.getIntrinsicHeight();
			// The drawable keeps its intrinsic size and is centered on the view, not scaled to the
			// circle.
			int left = (this.getWidth() - iw) / 2;
			int top = (this.getHeight() - ih) / 2;

			drawable.setBounds(left, top, iw + left, ih + top);

			// Draw the drawable
			drawable.draw(canvas);
		}
	}

	@Override
	public void setBackgroundColor(int c) {
		// Only the circle paint changes; the view background is untouched and no redraw is
		// requested.
		color = c;
		paint.setColor(color);
	}
}
