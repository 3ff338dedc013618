/*
 * Measures a text label once and draws it as a filled rectangle with the text centred inside, at
 * whatever canvas position draw receives. The constructor reads the padding, minimum width and
 * text size from resources. It then fixes the badge size and the text offsets, so the text and its
 * layout cannot change after creation.
 */
package com.dorvovan.ui.control;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.dorvovan.android.R;

public final class CapturePhotoNumberBadge {
    private Paint textPaint;
    private Paint backgroundPaint;
    private String text;
    private float badgeWidth;
    float badgeHeight;
    private float padding;
    private float minWidth;
    private float textX;
    private float textY;
    private float baselineOffset;
    private Paint.FontMetrics fontMetrics = new Paint.FontMetrics();

    public CapturePhotoNumberBadge(Context context, String text, int backgroundColor) {

        this.textPaint = new Paint();
        this.backgroundPaint = new Paint();

        Resources resources = context.getResources();
        this.padding = resources.getDimension(R.dimen.capture_photo_number_padding);
        this.minWidth = resources.getDimension(R.dimen.capture_photo_number_min_width);
        float textSize = resources.getDimension(R.dimen.capture_photo_number_text_size);

        textPaint.setColor(context.getResources().getColor(R.color.white));
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.getFontMetrics(fontMetrics);

        this.backgroundPaint.setColor(backgroundColor);

        this.text = text;

        float textWidth = textPaint.measureText(this.text);
        // Ascent is negative and descent positive, so this is the text height above the baseline
        // minus the descent. For example, ascent -28 and descent 7 give 21.
        this.baselineOffset = -(fontMetrics.ascent + fontMetrics.descent);
        this.badgeWidth = textWidth + (padding * 2);
        this.badgeHeight = baselineOffset + (padding * 2);
        // The minimum width is applied after the height and before textX, so short text is centred
        // in the widened box.
        this.badgeWidth = badgeWidth < minWidth ? minWidth : badgeWidth;
        this.textX = (badgeWidth - textWidth) / 2;
        // This equals padding. With padding 4 and baselineOffset 21, the badge is 29 tall and draw
        // puts the baseline at y + 25.
        this.textY = (badgeHeight - baselineOffset) / 2;
    }

    public final void draw(Canvas canvas, int x, int y) {
        // Draw background
        canvas.drawRect(x, y, x + badgeWidth, y + badgeHeight, backgroundPaint);

        // Draw number
        canvas.drawText(text, x + textX, y + baselineOffset + textY, textPaint);
    }
}
