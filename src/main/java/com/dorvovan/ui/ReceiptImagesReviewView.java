/*
 * Loads full-size images from a directory, scales each to the screen width and paints them one
 * under another on a canvas that ScrollableCanvasView can pan and zoom. setBaseImagePath loads the
 * bitmaps with one label each and totals the canvas height. onDraw draws the images under the base
 * class's translation and scale, then drops the scale and draws labels and dividers at scaled
 * positions, so their own size does not change with zoom.
 */
package com.dorvovan.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import com.dorvovan.android.R;
import com.dorvovan.util.BitmapLoader;
import com.dorvovan.util.Dimensions;
import com.dorvovan.util.ImageFileUtil;
import com.dorvovan.util.Logger;
import com.dorvovan.util.ScreenUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Displays full sized photos stacked vertically, with a numbered label and a divider between
 * neighbouring photos. Every photo after the first is drawn without a top part whose size is
 * given by a percentage of its height.
 */
public class ReceiptImagesReviewView extends ScrollableCanvasView {

    private List<File> imageFiles = new LinkedList<File>();
    private List<Bitmap> bitmaps = new LinkedList<Bitmap>();
    private List<ThumbnailLabel> labels = new ArrayList<ThumbnailLabel>();

    /**
     * Screen size; its width is both the canvas width and the width every image is scaled to.
     */
    private Dimensions canvasSize;
    private int canvasHeight;

    private Paint bitmapPaint = new Paint();
    private Paint dividerPaint = new Paint();
    private Rect srcRect = new Rect();
    private Rect dstRect = new Rect();
    private Rect dividerRect = new Rect();
    /**
     * A fraction taken from an integer resource, e.g. 20 becomes 0.2, of each later image's height
     * that is cut from its top.
     */
    private float previewPercent;

    private int dividerWidth;

    private int savedBarColor;
    private File baseImageDir;

    public ReceiptImagesReviewView(Context context) {
        super(context);
        initResources(context);
    }

    public ReceiptImagesReviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initResources(context);
    }

    public ReceiptImagesReviewView(Context context, AttributeSet attrs, int defaultStyle) {
        super(context, attrs, defaultStyle);
        initResources(context);
    }

    private void initResources(Context context) {
        previewPercent = (float) getResources().getInteger(R.integer.receipt_previous_photo_preview_percent_shown)/ 100f;
        dividerWidth = getResources().getDimensionPixelSize(R.dimen.capture_photo_divider_width);
        savedBarColor = getResources().getColor(R.color.receipt_capture_inner_bar_saved);
        dividerPaint.setColor(getResources().getColor(R.color.white));

        canvasSize = ScreenUtil.getScreenSize(context);
    }

    public void setBaseImagePath(String path) {
        baseImageDir = new File(path);

        imageFiles = ImageFileUtil.listImageFiles(baseImageDir, "full.jpg");

        bitmaps.clear();
        labels.clear();
        int i = 0;
        for (File file : imageFiles) {
            Bitmap bitmap = BitmapLoader.load(file, canvasSize);
            bitmaps.add(bitmap);
            float newHeight = scaledHeight(canvasSize, bitmap);

            Logger.error("ReceiptImagesReviewView", "Bitmap " + i + " is "
                + bitmap.getWidth() + "x" + bitmap.getHeight()
                + " scaled to screen is " + canvasSize.width + "x" + newHeight);

            final String labelString = String.valueOf(i + 1);
            labels.add(new ThumbnailLabel(getContext(), labelString, savedBarColor));
            i++;
        }

        // View dimensions will be width of the screen and height of all the photos (adjusted for
        // screen)
        canvasHeight = 0;
        // Example: screen width 1080, two 540x960 images and a fraction of 0.2. Each scales to
        // 1920 px; the first counts in full and the second loses 384 px, so canvasHeight is 3456.
        int imageIdx = 0;
        for (Bitmap bitmap : bitmaps) {
            final float height = scaledHeight(canvasSize, bitmap);
            int heightChange = 0;
            if (imageIdx > 0) {
                heightChange = (int) (previewPercent * height);
            }
            canvasHeight += height - heightChange;
            imageIdx++;
        }
    }

    /**
     * Find the height of the image when scaled to the canvas width.
     * @param canvasSize the width and height of the canvas
     * @param bitmap the Bitmap containing the image
     * @return the scaled height of the image
     */
    private static float scaledHeight(Dimensions canvasSize, Bitmap bitmap) {
        // The width ratio times the height, e.g. a 1080-wide canvas and a 540x960 bitmap give 2 x
        // 960 = 1920.
        return ((float) canvasSize.width / (float) bitmap.getWidth()) * bitmap.getHeight();
    }

    @Override
    protected int getCanvasWidth() {
        return canvasSize.width;
    }

    @Override
    protected int getCanvasHeight() {
        return canvasHeight;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        updateViewport();

        // The outer save undoes the translation at the end, and the inner save undoes only the
        // scale. The labels below are therefore placed in screen pixels but still follow the pan.
        final int saveCount = canvas.save();

        canvas.translate(translateX, translateY);

        final int saveCountA = canvas.save();
        canvas.scale(scale, scale);

        // Draw each full sized image into the canvas.
        int yOffset = 0;
        int srcTop = 0;
        int heightChange = 0;
        int i = 0;
        for (Bitmap bitmap : bitmaps) {
            final float height = scaledHeight(canvasSize, bitmap);
            // all images except the first one are drawn without their top part
            if (i > 0) {
                // srcTop cuts the fraction from the top in source pixels, and heightChange cuts
                // the same fraction in scaled pixels, so the drawn strip keeps the image's
                // proportions; both stay zero for the first image.
                srcTop = (int) (previewPercent * bitmap.getHeight());
                heightChange = (int) (previewPercent * height);
            }

            srcRect.set(
                0,
                srcTop,
                bitmap.getWidth(),
                bitmap.getHeight()
            );

            // Each image starts where the previous one ended, matching the total computed in
            // setBaseImagePath.
            dstRect.set(
                0,
                yOffset,
                canvasSize.width,
                (int) height + yOffset - heightChange
            );

            canvas.drawBitmap(
                bitmap, srcRect, dstRect, bitmapPaint
            );
            yOffset += height - heightChange;
            ++i;
        }

        canvas.restoreToCount(saveCountA);

        // Draw dividers and labels
        yOffset = 0;
        // Replays the y positions of the first pass in canvas units, then multiplies them by scale
        // because this pass is not scaled.
        heightChange = 0;
        i = 0;
        for (Bitmap bitmap : bitmaps) {

            final boolean isFirst = (i == 0);
            final boolean isLast = (i == bitmaps.size() - 1);

            final float height = scaledHeight(canvasSize, bitmap);
            if (!isFirst) {
                heightChange = (int) (previewPercent * height);
            }
            final ThumbnailLabel label = labels.get(i);

            if (!isFirst) {
                final int scaledY = (int) (yOffset * scale);
                label.draw(canvas, 0, scaledY);
                // The divider spans the scaled canvas width and sits just above the boundary
                // between two images; the label at the top of the later image starts at that
                // boundary.
                dividerRect.set(0, scaledY - dividerWidth, (int) (canvasSize.width * scale), scaledY);
                canvas.drawRect(dividerRect, dividerPaint);
            }
            yOffset += height - heightChange;
            // Every image but the last gets a bottom label above the next divider; e.g. a boundary
            // at 1920 with scale 0.5 maps to 960, and subtracting a 2 px divider and a 20 px label
            // gives 938.
            if (!isLast) {
                label.draw(
                    canvas,
                    0,
                    (int) (yOffset * scale) - dividerWidth - (int) label.height
                );
            }
            ++i;
        }

        canvas.restoreToCount(saveCount);
    }


}
