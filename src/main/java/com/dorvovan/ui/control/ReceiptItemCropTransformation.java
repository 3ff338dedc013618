package com.dorvovan.ui.control;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;

import com.squareup.picasso.Transformation;

/**
 * Zooms the image around the item's bounds and masks everything outside a centered highlight rect.
 */
final class ReceiptItemCropTransformation implements Transformation {
    final ReceiptItemImageView view;

    ReceiptItemCropTransformation(ReceiptItemImageView view) {
        this.view = view;
    }

    @Override
    public final Bitmap transform(Bitmap bitmap) {
        // Without a box or drawRect, the input is returned unchanged.
        if (this.view.boundingBox != null && this.view.drawRect != null) {
            int exifHeight = this.view.getHeight();
            int exifWidth = this.view.getWidth();

            // The view may not have been laid out yet, in which case the bitmap is returned as-is
            if (exifHeight != 0 && exifWidth != 0) {
                // First, draw the background area, zoomed and cropped out of the image

                Rect displayedRect = new Rect(0, 0, exifWidth, exifHeight);
                Bitmap croppedBitmap = Bitmap.createBitmap(exifWidth, exifHeight, bitmap.getConfig());
                Canvas canvas = new Canvas(croppedBitmap);

                // Calc the source rect
                Rect srcRect = this.view.drawRect;
                // Widen it by 10% and match the view's aspect ratio
                int inHeight = srcRect.height();
                int inWidth = srcRect.width();
                // For a 200x50 item in a 400x300 view, zoomedWidth is 220 and newHeight is 165.
                // The left edge moves 10 px outward.
                int zoomedWidth = (int)((float)inWidth * (1.1F));
                float newHeight = (float)exifHeight/ (float)exifWidth * zoomedWidth;
                int rectLeft = (int)(srcRect.left - (float)inWidth * 0.05F);
                // Centers the new height on the item's vertical midpoint, so rectTop can fall
                // above the bitmap.
                int rectTop = (int)(srcRect.top + inHeight /2 - newHeight /2);

                // recalc the source rect to include the left, top
                srcRect = new Rect(rectLeft, rectTop, zoomedWidth + rectLeft, (int)(newHeight + rectTop));

                canvas.drawBitmap(bitmap, srcRect, displayedRect, null);

                // Now, cut the given bounds out of our background so that the desired snippet shows all the way through.
                int resultHeight = this.view.boundingBox.dimensions.height;
                int resultWidth = this.view.boundingBox.dimensions.width;

                // The highlight spans 1/1.1 of the view width (400 gives about 364), keeps the
                // item's own aspect ratio, and is centered in the view.
                float width = (float)exifWidth / 1.1F;
                float height = ((float) resultHeight / (float) resultWidth) * width;

                this.view.highlightRect = new RectF(exifWidth /2F - width /2, exifHeight /2F - height /2, exifWidth /2F + width /2, exifHeight /2F + height /2);
                // The mask is painted only outside the highlight, so the item shows unmasked.
                canvas.clipRect(this.view.highlightRect, Region.Op.DIFFERENCE);
                canvas.drawColor(this.view.maskColor);
                // Growing the rect by half the stroke puts the stroke's inner edge on the cut-out
                // edge.
                this.view.highlightRect.inset(-this.view.borderHalfWidth, -this.view.borderHalfWidth);
                canvas.drawRect(this.view.highlightRect, this.view.borderPaint);

                 // The input bitmap is recycled, so callers must not use it once a new bitmap is
                 // returned.
                 bitmap.recycle();
                return croppedBitmap;
            }
        }

        return bitmap;
    }

    @Override
    public final String key() {
        // The string changes with the bounding box. Without a box it is just "center_crop".
        return "center_crop" + (this.view.boundingBox == null ? "" : this.view.boundingBox.toString());
    }
}
