/*
 * Loads the thumbnail images in a directory and paints them as a single column of square cells,
 * each thumbSize pixels on a side. setBaseImagePath must run first: it decodes the files, builds
 * one numbered label per decoded bitmap and sizes the view. onMeasure then adds the background
 * padding to that size. onDraw crops each bitmap to a centred square, draws it, and adds labels
 * and white dividers between neighbours, graying the whole view while it is pressed.
 */
package com.dorvovan.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.dorvovan.android.R;
import com.dorvovan.util.Dimensions;
import com.dorvovan.util.ImageFileUtil;
import com.dorvovan.util.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/** View that renders thumbnails of captured photos stacked vertically. */
public class ImageThumbnailsView extends View {

    /**
     * Side of one square cell in pixels; it stays zero until setBaseImagePath runs, so before then
     * the view measures to just its padding.
     */
    private int thumbSize;
    private int totalHeight;
    /**
     * Read only inside onDraw's bitmap loop, which does not run while no images are loaded.
     */
    private Dimensions viewSize;

    private List<File> imageFiles = new LinkedList<File>();
    /**
     * bitmaps and labels stay index-aligned: each decoded file adds exactly one of each, so
     * labels.get(i) in onDraw belongs to bitmaps.get(i).
     */
    private List<Bitmap> bitmaps = new LinkedList<Bitmap>();
    private List<ThumbnailLabel> labels = new ArrayList<ThumbnailLabel>();

    private Paint bitmapPaint = new Paint();
    private Paint dividerPaint = new Paint();
    private Paint overlayPaint = new Paint();

    private Rect srcRect = new Rect();
    private Rect dstRect = new Rect();
    private Rect dividerRect = new Rect();

    private int dividerWidth;
    /**
     * Filled from the background in onMeasure and reused by onDraw; it stays all zeros when there
     * is no background.
     */
    private Rect padding = new Rect();

    private int savedBarColor;
    private File baseImageDir;

    public ImageThumbnailsView(Context context) {
        super(context);
        initResources();
    }

    public ImageThumbnailsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initResources();
    }

    public ImageThumbnailsView(Context context, AttributeSet attrs, int defaultStyle) {
        super(context, attrs, defaultStyle);
        initResources();
    }

    private void initResources() {
        dividerWidth = getResources().getDimensionPixelSize(R.dimen.capture_photo_divider_width);
        savedBarColor = getResources().getColor(R.color.receipt_capture_inner_bar_saved);
        overlayPaint = new Paint();
        overlayPaint.setColor(getResources().getColor(R.color.receipt_capture_review_button_disabled_overlay));
        dividerPaint.setColor(getResources().getColor(R.color.white));
    }

    /**
     * Replaces all loaded images with the files that ImageFileUtil.listImageFiles selects for the
     * name thumb.jpg.
     */
    public void setBaseImagePath(File path) {
        baseImageDir = path;

        imageFiles = ImageFileUtil.listImageFiles(baseImageDir, "thumb.jpg");

        thumbSize = getResources().getDimensionPixelSize(R.dimen.capture_photo_thumb_size);
        // A first estimate from the file count; it is recomputed below from the bitmaps that
        // actually decode.
        totalHeight = thumbSize * imageFiles.size();

        // view size will match number of photo thumbnails of some pre-defined size.
        viewSize = new Dimensions(thumbSize, totalHeight);

        Logger.error("ImageThumbnailsView", "View size will be " + viewSize.width + "x" + viewSize.height);

        bitmaps.clear();
        labels.clear();
        int i = 0;
        for (File file : imageFiles) {

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inMutable = false;
            final Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
            // A file that fails to decode gets no cell and no label, and i only advances on
            // success, so labels run 1, 2, 3 without gaps.
            if (bitmap == null) {
                continue;
            }

            bitmaps.add(bitmap);

            Logger.error("ImageThumbnailsView", "Bitmap " + i + " is " + bitmap.getWidth() + "x"
                + bitmap.getHeight() + " will be displayed as " + thumbSize + "x" + thumbSize);

            final String labelString = String.valueOf(i + 1);
            labels.add(new ThumbnailLabel(getContext(), labelString, savedBarColor));

            i++;
        }
        // Example: 4 files with one unreadable and a 100 px thumb size give 300 px, not 400 px.
        totalHeight = thumbSize * bitmaps.size();
        viewSize = new Dimensions(thumbSize, totalHeight);
        // requestLayout makes onMeasure pick up the new height, and invalidate repaints the cells.
        requestLayout();
        invalidate();
    }

    public int getImagesCount() {
        return bitmaps.size();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Dimensions are the thumbnail size plus the background padding.

        Drawable background = getBackground();
        if (background != null) {
            background.getPadding(padding);
        }

        // The measure specs are not consulted; e.g. 3 images at 100 px with 8 px padding on every
        // side measure 116x316.
        final int width = thumbSize + padding.width();
        final int height = totalHeight + padding.height();

        setMeasuredDimension(width, height);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Logger.error("ImageThumbnailsView", "onDraw");

        // Cells start inside the background padding.
        int yOffset = padding.top;
        int xOffset = padding.left;

        for (int i = 0; i < bitmaps.size(); i++) {

            final Bitmap bitmap = bitmaps.get(i); // Bitmap image.

            final boolean isFirst = (i == 0);
            final boolean isLast = (i == bitmaps.size() - 1);

            // The first cell gives up the top padding and the last cell gives up the bottom
            // padding; e.g. with a 100 px thumb size and 8 px top and bottom padding, three cells
            // are 92, 100 and 92 px tall, starting at y=8. A single image loses both.
            int area = thumbSize; // Drawing area on canvas.
            if (isFirst) { 
                area -= padding.top;
            }
            if (isLast) {
                area -= padding.bottom;
            }

            // Crop the bitmap to a centered square.
            final Rect src = srcRect; // Displayed area measured on source bitmap.

            final int w = bitmap.getWidth(); // x 
            final int h = bitmap.getHeight(); // y
            // The longer side is cropped equally at both ends to leave a centred square; e.g. a
            // 300x400 bitmap gives offset 50 and source rows 50 to 350.
            if (h > w) {
                int offset = (h - w) / 2; // Offset on y (top-bottom)

                // Rectangle on source.
                src.set(
                    0, // left (x)
                    offset, // top (y)
                    w, // right (x)
                    h - offset // bottom (y)
                );
            } else {
                int offset = (w - h) / 2; // Offset on x (left-right)

                src.set(
                    offset, // left (x)
                    0, // top (y)
                    w - offset, // right (x)
                    h // bottom (y)
                );
            }

            // Rectangle on destination (view).
            final Rect dst = dstRect;
            // The square source is stretched into a rectangle that runs from the left padding to
            // viewSize.width minus the right padding, and is area pixels tall.
            dst.set(
                xOffset, // left (x)
                yOffset, // top (y)
                viewSize.width - padding.right, // (view) right (x)
                yOffset + area // (view) bottom (y)
            );

            canvas.drawBitmap(
                bitmap,
                src, // src rect 
                dst, // dst rect
                bitmapPaint
            );

            Logger.error("ImageThumbnailsView", "yOffset : " + yOffset);

            final ThumbnailLabel label = labels.get(i);

            // Every photo but the first gets a label at its top left corner and a divider above it.
            if (!isFirst) { 
                label.draw(canvas, xOffset, yOffset);
 
                // The divider fills the dividerWidth pixels just above this cell's top edge,
                // overlapping the bottom of the previous cell, and uses the overlay colour instead
                // of white while pressed.
                dividerRect.set(
                    xOffset,
                    yOffset - dividerWidth,
                    viewSize.width - padding.right,
                    yOffset
                );
                if (isPressed()) {
                    canvas.drawRect(dividerRect, overlayPaint);
                } else {
                    canvas.drawRect(dividerRect, dividerPaint);
                }
            }

            yOffset += area;

            // The label's top lands at yOffset minus the divider width minus the label height plus
            // one; e.g. yOffset 100, divider 2 and label height 20 give 79, just above the divider
            // the next cell draws.
            if (!isLast) {
                // Every photo but the last gets a label at its bottom.
                label.draw(
                    canvas,
                    xOffset,
                    yOffset - dividerWidth - (int) label.height + 1
                );
            }
        }

        // Drawn last, so the overlay covers the images, labels and dividers.
        if (isPressed()) {
            canvas.drawRect(0, 0, getWidth(), getHeight(), overlayPaint);
        }
    }

}
