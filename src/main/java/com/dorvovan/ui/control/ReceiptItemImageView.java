/*
 * Image view for one receipt item. It keeps the item's bounding box and crop area and converts
 * them into an absolute source rect. It also hands out a Picasso Transformation bound to itself.
 * setReceiptItem must run before that transformation does. The transformation reads drawRect,
 * boundingBox, maskColor, borderPaint and borderHalfWidth and writes highlightRect back here.
 */
package com.dorvovan.ui.control;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.dorvovan.adapter.ReceiptVerifyAdapter;
import com.dorvovan.android.R;
import com.dorvovan.protobufs.CPBReceiptItem;
import com.dorvovan.protobufs.CPBRect;
import com.dorvovan.util.Logger;
import com.squareup.picasso.Transformation;

public class ReceiptItemImageView extends ImageView {
    CPBReceiptItem receiptItem;
    CPBRect boundingBox = null;
    CPBRect expandedBox = null;
    Rect drawRect = null;
    int maskColor;
    Paint borderPaint = new Paint();
    /**
     * This is half the stroke width, rounded down: a 5 px stroke gives 2. The transformation grows
     * the highlight by this much before stroking, so the stroke sits around the unmasked window.
     */
    int borderHalfWidth;
    /**
     * The view-space rect of the unmasked window. It is set by the crop transformation and is null
     * until that runs.
     */
    RectF highlightRect;

    public ReceiptItemImageView(Context context) {
        this(context, null);
    }

    public ReceiptItemImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReceiptItemImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        borderPaint.setColor(context.getResources().getColor(R.color.receipt_verify_box_border));
        borderPaint.setStrokeWidth(context.getResources().getDimensionPixelSize(R.dimen.extra_small_spacing));
        borderPaint.setStyle(Paint.Style.STROKE);
        maskColor = getResources().getColor(R.color.receipt_verify_mask);
        borderHalfWidth = getResources().getDimensionPixelSize(R.dimen.extra_small_spacing) / 2;
    }


    public void setReceiptItem(CPBReceiptItem item) {
        this.receiptItem = item;
        // The item must not be null; its bounding_box is read directly.
        this.boundingBox = this.receiptItem.bounding_box;
        this.expandedBox = ReceiptVerifyAdapter.getCropArea(item);
        // If either box or any of their origins or dimensions is missing, drawRect is cleared. The
        // transformation then returns the image unchanged.
        if (this.boundingBox != null && this.boundingBox.origin != null && this.boundingBox.dimensions != null
                && this.expandedBox != null && this.expandedBox.origin != null && this.expandedBox.dimensions != null) {
            // expandedBox is passed as the container and boundingBox as the child, so the item's
            // box is offset by the crop area's origin.
            this.drawRect = toAbsoluteRect(expandedBox, boundingBox);
        } else {
            this.drawRect = null;
            Logger.e("ReceiptItemImageView", "incorrect bounding box");
        }
    }

    /**
     * Offsets the child rect by the container's origin and returns it as an absolute rect.
     *
     * @param container  The container the relative rect is relative to
     * @param childRect  The child rect that which is relative to the container
     * @return the child rect in absolute coordinates
     */
    public static Rect toAbsoluteRect(CPBRect container, CPBRect childRect) {
        // Add the container's origin to the child's origin
        int relLeft = container.origin.x + childRect.origin.x;
        // For example, a container origin of (100, 200) and a child origin of (10, 5) give a left
        // of 110 and a top of 205.
        int relTop = container.origin.y + childRect.origin.y;

        // A 50x20 child then yields Rect(110, 205, 160, 225).
        return new Rect(relLeft, relTop, relLeft + childRect.dimensions.width, relTop + childRect.dimensions.height);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (boundingBox != null && drawRect == null) {
        }
    }

    /**
     * Each call returns a new transformation. Its key includes the bounding box text, so Picasso
     * caches a separate result for each box.
     */
    public Transformation getTransformation() {
        return new ReceiptItemCropTransformation(this);
    }
}
