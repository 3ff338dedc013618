package com.dorvovan.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.dorvovan.CBApplication;
import com.dorvovan.android.R;

/**
 * For storing and drawing a filled inner circle with an outline.
 */
public final class InnerCircleDrawable extends Drawable {
  private Context context;
  private int strokeWidth;
  private Paint fillPaint;
  private Paint strokePaint;

  /**
   * Takes a context so resources can be accessed.
   *
   * @param cont context to access resources with
   */
  public InnerCircleDrawable(final Context cont) {
    this.context = cont;
    this.initPaints();
  }

  /**
   * Set up all the painting knobs and dials in preparation for drawing.
   */
  private void initPaints() {
    final Resources res;
    // Without a context, resources come from the application instance.
    if (this.context == null) {
      res = CBApplication.getInstance().getResources();
    } else {
      res = context.getResources();
    }

    strokeWidth = res.getDimensionPixelSize(R.dimen.home_screen_inner_circle_thickness);

    fillPaint = new Paint();
    fillPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
    fillPaint.setStyle(Paint.Style.FILL);
    fillPaint.setColor(res.getColor(R.color.frosted_white));

    strokePaint = new Paint();
    strokePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
    strokePaint.setStyle(Paint.Style.STROKE);
    strokePaint.setColor(res.getColor(R.color.white));
    strokePaint.setStrokeWidth(strokeWidth);
  }

  @Override
  public void draw(final Canvas canvas) {
    if (strokePaint == null) {
      this.initPaints();
    }
    final Rect bounds = getBounds();
    // Integer halving, then a stroke inset. Bounds 100x60 with stroke 4 give diameter 60, radius
    // 26, bonusX 20, bonusY 0 and centre (50, 30). The stroke straddles the edge and reaches 28
    // from the centre, inside the 30 half-height. An odd diameter of 61 halves to 30.
    final int diameter = Math.min(bounds.width(), bounds.height());
    // Adjust the radius to keep the shape inside the rectangle that it's contained within.
    final float radius = diameter / 2 - strokeWidth;
    final float bonusX = (bounds.width() - diameter) / 2F;
    final float bonusY = (bounds.height() - diameter) / 2F;
    // Fill the circle
    canvas.drawCircle(radius + bonusX + strokeWidth, radius + bonusY + strokeWidth, radius,
        fillPaint);
    // Draw the outline of the circle
    canvas.drawCircle(radius + bonusX + strokeWidth, radius + bonusY + strokeWidth, radius, strokePaint);
  }

  @Override
  public void setAlpha(final int alpha) {
    // Deliberately do nothing
  }

  @Override
  public void setColorFilter(final ColorFilter cf) {
    // Deliberately do nothing
  }

  @Override
  public int getOpacity() {
    return PixelFormat.TRANSLUCENT;
  }

}
