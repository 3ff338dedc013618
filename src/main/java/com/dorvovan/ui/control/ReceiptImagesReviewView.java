/*
 * Stacks the decoded full.jpg images from the subfolders of a base folder into one tall canvas
 * inside a zoomable scroll view, each image scaled to the screen width. Every image after the
 * first has a top fraction, set by a percentage resource, cut off, so the canvas height computed
 * by computeCanvasHeight matches what onDraw draws. onDraw paints the bitmaps under the inherited
 * translation and scale, then restores the scale and draws number badges and dividers at scaled
 * positions so they keep their pixel size. As a Picasso target, a loaded bitmap replaces the whole
 * stack with that single image.
 */
package com.dorvovan.ui.control;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.dorvovan.android.R;
import com.dorvovan.util.AppUtil;
import com.dorvovan.util.DeviceUtils;
import com.dorvovan.util.FileUtils;
import com.dorvovan.util.Logger;
import com.dorvovan.util.ScreenDimensions;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class ReceiptImagesReviewView extends ZoomableScrollView implements Target {
    /**
     * Fraction of each later image's height hidden at its top; a resource value of 20 gives 0.2.
     */
    private float previewPercentShown;
    private int dividerWidth;
    private int innerBarColor;

    private File baseImageDir;
    private List<File> imageFiles = new LinkedList<File>();
    private List<Bitmap> bitmaps = new LinkedList<Bitmap>();
    private List<CapturePhotoNumberBadge> badges = new ArrayList<CapturePhotoNumberBadge>();
    private ScreenDimensions screenSize;
    private int canvasHeight;

    private Paint bitmapPaint = new Paint();
    private Paint dividerPaint = new Paint();
    private Rect srcRect = new Rect();
    private Rect dstRect = new Rect();
    private Rect dividerRect = new Rect();


    public ReceiptImagesReviewView(Context context) {
        super(context);
        initScaleDetector(context);
    }

    public ReceiptImagesReviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScaleDetector(context);
    }

    public ReceiptImagesReviewView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initScaleDetector(context);
    }

    private void initScaleDetector(Context context) {
        // Slightly visible parts of the previous images in the stack
        previewPercentShown = ((float) getResources().getInteger(R.integer.receipt_previous_photo_preview_percent_shown)) / 100f;
        dividerWidth = getResources().getDimensionPixelSize(R.dimen.capture_photo_divider_width);
        // Keeps the color resource id itself, not a resolved color, and passes it to each badge.
        innerBarColor = R.color.receipt_capture_inner_bar_saved;
        dividerPaint.setColor(getResources().getColor(R.color.white));

        // Screen size fixes the canvas width and the width every bitmap is scaled to.
        screenSize = DeviceUtils.getScreenDimensions(context);
    }

    public void setBaseImagePath(String baseImagePath) {
        baseImageDir = new File(baseImagePath);
        imageFiles = FileUtils.childrenInSubfolders(baseImageDir, "full.jpg");
        bitmaps.clear();
        badges.clear();
        int i = 0;
        for (File file : imageFiles) {
            // Decoded with the screen dimensions as a size guide; files that fail to decode are
            // skipped without taking a number.
            Bitmap bitmap = AppUtil.decodeSampledBitmap(file, screenSize);
            if (bitmap == null) {
                continue;
            }
            bitmaps.add(bitmap);
            float finalHeight = scaledHeight(screenSize, bitmap);
            Logger.log(
                    "ReceiptImagesReviewView",
                    "Bitmap " + i + " is " + bitmap.getWidth() + "x" + bitmap.getHeight() +
                            " scaled to screen is " + screenSize.width + "x" + finalHeight
            );
            String s = String.valueOf(i + 1);
            badges.add(new CapturePhotoNumberBadge(getContext(), s, innerBarColor));
            i++;
        }
        // Only the height is recomputed here; this method neither requests layout nor invalidates.
        computeCanvasHeight();
    }

    private void computeCanvasHeight() {
        canvasHeight = 0;
        int extraHeight = 0;
        int i = 0;
        for (Bitmap bitmap : bitmaps) {
            float finalHeight = scaledHeight(screenSize, bitmap);
            // Example: a 540x960 bitmap on a 1080 wide screen scales to 1920 high; with a fraction
            // of 0.2, a non-first image adds 1920 - 384 = 1536 to the height.
            if (i > 0) {
                extraHeight = (int) (previewPercentShown * finalHeight);
            }
            canvasHeight += (finalHeight - extraHeight);
            i++;
        }
    }

    @Override
    protected int getCanvasWidth() {
        return screenSize.width;
    }

    @Override
    protected int getCanvasHeight() {
        return canvasHeight;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        clampToCanvas();

        int translatedSaveCount = canvas.save();
        canvas.translate(translateX, translateY);
        int scaledSaveCount = canvas.save();
        // Bitmaps are laid out in unscaled canvas coordinates and scaled by the canvas.
        canvas.scale(scaleFactor, scaleFactor);
        {
            // Draw all the bitmaps
            int yoffset = 0;
            int sourceYoffset = 0;
            int imgIndex = 0;
            int extraHeight = 0;
            for (Bitmap bitmap : bitmaps) {
                float finalHeight = scaledHeight(screenSize, bitmap);
                if (imgIndex > 0) {
                    // The cut is taken in source pixels and in scaled pixels separately, so the
                    // source and destination rectangles lose the same share of the image.
                    sourceYoffset = (int) (previewPercentShown * bitmap.getHeight());
                    extraHeight = (int) (previewPercentShown * finalHeight);
                }
                srcRect.set(0, sourceYoffset, bitmap.getWidth(), bitmap.getHeight());
                dstRect.set(0, yoffset, screenSize.width, (int) finalHeight + yoffset - extraHeight);

                canvas.drawBitmap(bitmap, srcRect, dstRect, bitmapPaint);

                yoffset += (finalHeight - extraHeight);
                imgIndex++;
            }
        }
        // Only the scale is undone; the translation still applies, so the badge positions below
        // multiply canvas y values by scaleFactor themselves and badges keep their size at any
        // zoom.
        canvas.restoreToCount(scaledSaveCount);
        {
            // Draw the little badge numbers and inner bars
            int yoffset = 0;
            int imgIndex = 0;
            int extraHeight = 0;
            for (Bitmap bitmap : bitmaps) {
                boolean isFirstImage = (imgIndex == 0);
                boolean isLastImage = (imgIndex == bitmaps.size() - 1);
                float finalHeight = scaledHeight(screenSize, bitmap);

                if (!isFirstImage) {
                    extraHeight = (int) (previewPercentShown * finalHeight);
                }

                CapturePhotoNumberBadge curBadge = badges.get(imgIndex);
                if (!isFirstImage) {
                    // Draw the small image number
                    int badgeYoffset = (int) (yoffset * scaleFactor);
                    // The badge of each later image sits at its top edge, with the divider in the
                    // dividerWidth pixels just above.
                    curBadge.draw(canvas, 0, badgeYoffset);

                    // Draw the little white line that separates the previous and the current images
                    dividerRect.set(
                            0,
                            badgeYoffset - dividerWidth,
                            (int) (screenSize.width * scaleFactor),
                            badgeYoffset
                    );
                    canvas.drawRect(dividerRect, dividerPaint);
                }
                // Now increase the offset for the next image
                yoffset += (finalHeight - extraHeight);

                // Draw this image's number at its bottom edge, unless it is the last image
                if (!isLastImage) {
                    // The same badge also marks the bottom edge, lifted above the next image's
                    // divider by its own height.
                    int badgeYoffset = (int) (yoffset * scaleFactor) - dividerWidth - ((int) curBadge.badgeHeight);
                    curBadge.draw(canvas, 0, badgeYoffset);
                }

                imgIndex++;
            }
        }
        canvas.restoreToCount(translatedSaveCount);
    }

    private static float scaledHeight(ScreenDimensions screenSize, Bitmap bitmap) {
        // Height after scaling to the screen width; 540x960 on a 1080 wide screen gives 1920.
        return bitmap.getHeight() * (screenSize.width / (float) bitmap.getWidth());
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        // Replaces any images from setBaseImagePath with the loaded bitmap, numbered 1.
        bitmaps.clear();
        bitmaps.add(bitmap);
        badges.clear();
        String s = String.valueOf(1);
        badges.add(new CapturePhotoNumberBadge(getContext(), s, innerBarColor));
        computeCanvasHeight();
        invalidate();
    }

    /**
     * A failed load or a pending load leaves the current stack unchanged.
     */
    @Override
    public final void onBitmapFailed(Drawable errorDrawable) { }

    @Override
    public final void onPrepareLoad(Drawable placeHolderDrawable) { }
}
