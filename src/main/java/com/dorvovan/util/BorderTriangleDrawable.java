/*
 * Draws an optional inner drawable inside inset bounds, then fills the band between the outer
 * bounds and that inset rectangle with a solid border color, one trapezoid per side whose inset is
 * positive. The public inset fields and borderColor are read on every draw, so changes show at the
 * next draw. The alpha from setAlpha scales the border color's own alpha.
 */
package com.dorvovan.util;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Draw a solid color border with left, right, top and bottom insets,
 * each side filled as a trapezoid between the outer bounds and the
 * inset bounds.
 */
public final class BorderTriangleDrawable extends Drawable {

    /**
     * Insets are in pixels from the matching edge; with the defaults the left, right and top sides
     * get a 30-pixel band and the bottom gets none, since each side is drawn only when its inset
     * is above zero.
     */
    public int leftInset = 30;
    public int rightInset = 30;
    public int topInset = 30;
    public int bottomInset = 0;

    public int borderColor = Color.RED;
    /**
     * Set by setAlpha and used as a 0 to 255 multiplier on the border alpha; 255 leaves it
     * unchanged.
     */
    int alpha = 255;

    private Paint paint = new Paint();
    private Rect savedBounds = new Rect();
    private Rect insetBounds;
    private Path trianglePath = new Path();

    private Drawable contentDrawable = null;

    private BorderTriangleDrawable() {}

    /**
     * The argument is ignored.
     */
    public BorderTriangleDrawable(byte unused) {
        // The byte argument has no effect, so every instance starts with the default insets and
        // color.
        this();
    }

    @Override
    public final void draw(Canvas canvas) {
        // Both are fresh copies: savedBounds keeps the outer rectangle for the border paths while
        // insetBounds is shrunk in place.
        savedBounds = copyBounds();
        insetBounds = copyBounds();

        // Set paint alpha
        int alpha = paint.getAlpha();
        paint.setAlpha(alpha * (this.alpha + (this.alpha >>> 7)) >>> 8);
        // Draw inner drawable with inset bounds
        insetBounds.left += leftInset;
        insetBounds.right -= rightInset;
        insetBounds.top += topInset;
        insetBounds.bottom -= bottomInset;
        setBounds(insetBounds);
        if (contentDrawable != null) {
            contentDrawable.setBounds(insetBounds);
            contentDrawable.draw(canvas);
        }

        // Restores the outer bounds so the drawable reports its full rectangle again once drawing
        // ends.
        setBounds(savedBounds);

        // Set paint style
        paint.setPathEffect(null);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(0f);
        paint.setColor(borderColor);
        // The top byte of borderColor is its alpha; adding the top bit of this.alpha maps 0..255
        // onto 0..256, so 255 keeps the color alpha exact. Example: color alpha 255 with alpha 128
        // gives 255 * 129 >>> 8 = 128.
        paint.setAlpha((borderColor >>> 24) * (this.alpha + (this.alpha >>> 7)) >>> 8);

        // Draw border
        canvas.save();
        // Draw left inset triangle
        if (leftInset > 0) {
            trianglePath.reset();
            // Corners run outer top-left, inner top-left, inner bottom-left, outer bottom-left;
            // for bounds (0, 0, 200, 100) and default insets that is (0,0), (30,30), (30,100),
            // (0,100).
            trianglePath.moveTo(savedBounds.left, savedBounds.top);
            trianglePath.lineTo(savedBounds.left + leftInset, savedBounds.top
                    + topInset);
            trianglePath.lineTo(savedBounds.left + leftInset, savedBounds.bottom
                    - bottomInset);
            trianglePath.lineTo(savedBounds.left, savedBounds.bottom);
            trianglePath.close();
            canvas.drawPath(trianglePath, paint);
        }
        // Draw right inset triangle
        if (rightInset > 0) {
            trianglePath.reset();
            trianglePath.moveTo(savedBounds.right, savedBounds.top);
            trianglePath.lineTo(savedBounds.right - rightInset, savedBounds.top
                    + topInset);
            trianglePath.lineTo(savedBounds.right - rightInset,
                    savedBounds.bottom - bottomInset);
            trianglePath.lineTo(savedBounds.right, savedBounds.bottom);
            trianglePath.close();
            canvas.drawPath(trianglePath, paint);
        }
        // Draw top inset triangle
        if (topInset > 0) {
            trianglePath.reset();
            // The top piece shares its diagonals with the side pieces; in the same example it is
            // (0,0), (30,30), (170,30), (200,0).
            trianglePath.moveTo(savedBounds.left, savedBounds.top);
            trianglePath.lineTo(savedBounds.left + leftInset, savedBounds.top
                    + topInset);
            trianglePath.lineTo(savedBounds.right - rightInset, savedBounds.top
                    + topInset);
            trianglePath.lineTo(savedBounds.right, savedBounds.top);
            trianglePath.close();
            canvas.drawPath(trianglePath, paint);
        }
        // Draw bottom inset triangle
        if (bottomInset > 0) {
            trianglePath.reset();
            trianglePath.moveTo(savedBounds.left, savedBounds.bottom);
            trianglePath.lineTo(savedBounds.left + leftInset, savedBounds.bottom
                    - bottomInset);
            trianglePath.lineTo(savedBounds.right - rightInset, savedBounds.bottom
                    - bottomInset);
            trianglePath.lineTo(savedBounds.right, savedBounds.bottom);
            trianglePath.close();
            canvas.drawPath(trianglePath, paint);
        }
        canvas.restore();
    }

    @Override
    public final void setAlpha(int a) {
        alpha = a;
        invalidateSelf();
    }

    /**
     * This will be applied to the border paint
     */
    @Override
    public final void setColorFilter(ColorFilter cf) {
        // Only the border paint gets the filter; the content drawable is drawn without it.
        paint.setColorFilter(cf);
        invalidateSelf();
    }

    @Override
    public final int getOpacity() {
        Paint p = paint;
        if (p.getXfermode() == null) {
            final int alpha = p.getAlpha();
            if (alpha == 0) {
                return PixelFormat.TRANSPARENT;
            } else if (alpha == 255) {
                return PixelFormat.TRANSLUCENT;
            }
        }
        return PixelFormat.TRANSLUCENT;
    }
}
