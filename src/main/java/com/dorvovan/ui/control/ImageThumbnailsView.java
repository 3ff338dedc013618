/*
 * Loads every file named visible.jpg from the subfolders of a base folder, decodes each into a
 * bitmap and draws them as one column of square thumbnails. setBaseImagePath fills the bitmap and
 * badge lists and requests a layout. onMeasure then sizes each thumbnail so the whole column fits
 * the smaller of the offered width and height, and onDraw center-crops each bitmap into its slot,
 * separating neighbours with a thin divider. Number badges are built and drawn only while
 * showBadges is true, and a translucent overlay covers the view while it is pressed.
 */
package com.dorvovan.ui.control;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.dorvovan.android.R;
import com.dorvovan.util.FileUtils;
import com.dorvovan.util.Logger;
import com.dorvovan.util.ScreenDimensions;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Displays the images found below a base folder as a vertical stack of square thumbnails.
 */
public class ImageThumbnailsView extends View {
    private int dividerWidth;
    private int innerBarColor;

    private File baseImageDir;
    private List<File> imageFiles = new LinkedList<File>();
    private List<Bitmap> bitmaps = new LinkedList<Bitmap>();
    /**
     * Holds one badge per decoded bitmap, in the same order, so onDraw can index it with the
     * bitmap index; stays empty while showBadges is false.
     */
    private List<CapturePhotoNumberBadge> badges = new ArrayList<CapturePhotoNumberBadge>();

    /**
     * Width and height of the thumbnail column without padding, rebuilt by setNecessarySizes.
     */
    private ScreenDimensions canvasSize;

    private Paint bitmapPaint = new Paint();
    private Paint dividerPaint = new Paint();
    private Paint pressOverlayPaint = new Paint();
    private Rect bitmapSrcRect = new Rect();
    private Rect dstRect = new Rect();
    private Rect dividerRect = new Rect();
    private Rect paddingRect = new Rect();

    private boolean showBadges = false;
    private int canvasHeight;
    private int thumbWidth;

    public ImageThumbnailsView(Context context) {
        super(context);
        initFromResources();
    }

    public ImageThumbnailsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFromResources();
    }

    public ImageThumbnailsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initFromResources();
    }

    private void initFromResources() {
        dividerWidth = getResources().getDimensionPixelSize(R.dimen.capture_photo_divider_width);
        innerBarColor = getResources().getColor(R.color.receipt_capture_inner_bar_saved);

        pressOverlayPaint = new Paint();
        pressOverlayPaint.setColor(getResources().getColor(R.color.receipt_capture_review_button_disabled_overlay));
        dividerPaint.setColor(getResources().getColor(R.color.white));
    }

    public void setBaseImagePath(File baseImageDir) {
        this.baseImageDir = baseImageDir;
        // Replaces the previous file list; bitmaps and badges are cleared next so the lists stay
        // aligned with the new folder.
        imageFiles = FileUtils.childrenInSubfolders(this.baseImageDir, "visible.jpg");
        bitmaps.clear();
        badges.clear();
        int i = 0;
        int smallestSize = -1;
        for (File file : imageFiles) {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inMutable = false;
            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), opts);
            // Files that fail to decode are skipped without taking a number, so badge numbers
            // count only decoded images.
            if (bitmap == null) {
                continue;
            }
            bitmaps.add(bitmap);
            // Overwritten for each decoded bitmap, so the size passed on is the width of the last
            // decoded one, or -1 when none decoded; onMeasure later recomputes the sizes from the
            // available space.
            smallestSize = bitmap.getWidth();
            Logger.log("ImageThumbnailsView", "Bitmap " + i + " is " + bitmap.getWidth() + "x" + bitmap.getHeight());
            if (showBadges) {
                String s = String.valueOf(i + 1);
                badges.add(new CapturePhotoNumberBadge(getContext(), s, innerBarColor));
            }
            i++;
        }
        setNecessarySizes(smallestSize);
        Logger.log("ImageThumbnailsView", "View size will be "
                + canvasSize.width + "x" + canvasSize.height);
        // The image count changed, so the measured size must be recomputed before redrawing.
        this.requestLayout();
        invalidate();
    }

    public int getImagesCount() {
        return bitmaps.size();
    }

    private void setNecessarySizes(int smallestBmpsSize) {
        thumbWidth = smallestBmpsSize;
        // Thumbnails are square, so the column is one thumb width tall per bitmap.
        canvasHeight = thumbWidth * bitmaps.size();
        canvasSize = new ScreenDimensions(thumbWidth, canvasHeight);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Background padding is read into paddingRect here and reused by onDraw; without a
        // background it keeps whatever it held before, initially all zero.
        if (getBackground() != null) {
            getBackground().getPadding(paddingRect);
        }
        int minSize = Math.min(
                MeasureSpec.getSize(widthMeasureSpec),
                MeasureSpec.getSize(heightMeasureSpec)
        );

        // Split the available size evenly between the images.
        int smallestBmpSize = minSize;
        if (bitmaps.size()>0){
            // Example: offered 200 wide and 900 high with 3 bitmaps gives a minimum of 200,
            // thumbnails of 66 after integer division and a column 198 high, plus the background
            // padding on each axis.
            smallestBmpSize =  minSize/bitmaps.size();
        }

        setNecessarySizes(smallestBmpSize);

        if (!isInEditMode()) {
            Logger.log(
                    "ImageThumbnailsView",
                    "thumb size:" + thumbWidth,
                    "canvas height:" + canvasHeight,
                    "padding:" + paddingRect.toShortString()
            );
        }
        setMeasuredDimension(
                thumbWidth + paddingRect.width(),
                canvasHeight + paddingRect.height()
        );
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!isInEditMode()) {
            Logger.log("ImageThumbnailsView", "onDraw");
        }
        boolean firstImage;
        boolean lastImage;
        int yOffset = paddingRect.top;
        int xOffset = paddingRect.left;

        for (int i = 0; i < bitmaps.size(); i++) {
            Bitmap image = bitmaps.get(i);
            firstImage = (i == 0);
            lastImage = (i == bitmaps.size() - 1);
            // The first and last thumbnails lose the top and bottom padding, so the stack starts
            // at the top padding and its slots sum to the column height minus both paddings.
            int thumbHeight = thumbWidth;
            if (firstImage) {
                thumbHeight -= paddingRect.top;
            }
            if (lastImage) {
                thumbHeight -= paddingRect.bottom;
            }

            // Crop the centered square of the image
            Rect src = bitmapSrcRect;
            int imgWidth = image.getWidth();
            int imgHeight = image.getHeight();

            // Center crop: a 400x600 image gives an offset of 100 and a source of
            // (0,100)-(400,500); wider images are cropped equally on the left and right instead.
            if (imgHeight>imgWidth) {
                int verticalOffset = (imgHeight - imgWidth)/2;
                src.set(0, verticalOffset, imgWidth, imgHeight - verticalOffset);
            }
            else{
                int horizontalOffset = (imgWidth - imgHeight)/2;
                src.set(horizontalOffset, 0, imgWidth - horizontalOffset, imgHeight);
            }

            // Draw the image
            int thumbWidth = canvasSize.width - (paddingRect.right);

            // The right edge, canvas width minus right padding, is an absolute coordinate, since
            // Rect.set takes edges rather than a size.
            dstRect.set(xOffset, yOffset, thumbWidth, yOffset + (thumbHeight));
            canvas.drawBitmap(image, bitmapSrcRect, dstRect, bitmapPaint);
            if (!isInEditMode()) {
                Logger.log(
                        "ImageThumbnailsView",
                        "yOffset : " + yOffset,
                        "dstRect" + dstRect.toShortString()
                );
            }

            CapturePhotoNumberBadge curBadge = null;
            if (showBadges) {
                curBadge = badges.get(i);
            }
            // Each divider occupies the dividerWidth pixels just above the current image, over the
            // bottom edge of the previous one; while pressed it is painted with the overlay color
            // instead of white.
            if (!firstImage) {
                // Draw the small image number
                if (showBadges) {
                    curBadge.draw(canvas, xOffset, yOffset);
                }
                // Draw the little white line that separates the previous and the current images
                dividerRect.set(
                        xOffset,
                        yOffset - dividerWidth,
                        canvasSize.width - (paddingRect.right),
                        yOffset
                );
                if (this.isPressed()) {
                    canvas.drawRect(dividerRect, pressOverlayPaint);
                }
                else {
                    canvas.drawRect(dividerRect, dividerPaint);
                }
            }

            // Now increase the offset for the next image
            yOffset += thumbHeight;

            // Draw this image's number at its bottom edge, unless it is the last image
            if (!lastImage && showBadges) {
                // The badge ends one pixel into the divider that is drawn above the next image.
                curBadge.draw(
                        canvas,
                        xOffset,
                        yOffset - dividerWidth - ((int)curBadge.badgeHeight) + 1
                );
            }
        }

        // Draw an overlay over everything if this control is pressed
        if (this.isPressed()) {
            // Drawn last so it covers images, dividers and badges alike.
            canvas.drawRect(0f, 0f, getWidth(), getHeight(), pressOverlayPaint);
        }
    }
}
