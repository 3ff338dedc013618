/*
 * A Picasso transformation that dims everything outside one receipt item's area and outlines that
 * area with a yolk-colored stroke. The item's crop area is converted to an absolute rectangle, and
 * the canvas is clipped to the outside of it for the mask. The rectangle is then grown by a small
 * spacing before the frame is drawn. key() keeps cached results distinct per item box or photo.
 */
package com.dorvovan.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Region;

import com.dorvovan.adapter.ReceiptVerifyAdapter;
import com.dorvovan.android.R;
import com.dorvovan.protobufs.CPBReceiptItem;
import com.dorvovan.ui.control.ReceiptItemImageView;
import com.squareup.picasso.Transformation;

/**
 * Highlights the current item with a yolk colored frame and mask effect.
 */
final class ReceiptItemHighlightTransform implements Transformation {

  final ReceiptReviewActivity activity;
  final CPBReceiptItem item;
  final String keyPrefix;

  ReceiptItemHighlightTransform(final ReceiptReviewActivity activity, final CPBReceiptItem item, String keyPrefix) {
    this.activity = activity;
    this.item = item;
    this.keyPrefix = keyPrefix;
  }

  @Override
  public Bitmap transform(Bitmap source) {
    // Drawing happens on a mutable copy because the source is recycled before returning, as
    // Picasso expects when a new bitmap is returned.
    Bitmap result = source.copy(source.getConfig(), true);
    Rect r;
    int indicatorThickness  = activity.getResources().getDimensionPixelSize(R.dimen.extra_small_spacing);

    // initialize paint helpers
    Paint indicatorPaint = new Paint();
    indicatorPaint.setColor(activity.getResources().getColor(R.color.yolk));
    indicatorPaint.setStrokeWidth(activity.getResources().getDimensionPixelSize(R.dimen.default_line_indicator_stroke_width));
    indicatorPaint.setStyle(Paint.Style.STROKE);

    Canvas canvas = new Canvas(result);

    // draw mask
    r = ReceiptItemImageView.toAbsoluteRect(ReceiptVerifyAdapter.getCropArea(item), item.bounding_box);
    // DIFFERENCE keeps only the area outside r, so drawColor below masks the surroundings and
    // leaves the item untouched.
    canvas.clipRect(r, Region.Op.DIFFERENCE);
    canvas.drawColor(activity.getResources().getColor(R.color.receipt_verify_fs_mask));

    // draw indicating frame
    r.inset(-indicatorThickness, -indicatorThickness);
    // The clip is still active, so the frame is drawn on r grown outward by indicatorThickness on
    // every side and appears only outside the item area.
    canvas.drawRect(r, indicatorPaint);

    canvas.save();

    // recycle the original
    source.recycle();

    return result;
  }

  @Override
  public String key() {
    // Falls back to the photo id when the item has no bounding box, so items on the same photo
    // without boxes share one cache key.
    return keyPrefix + ((item.bounding_box != null) ? item.bounding_box.toString() : item.photo_id.id);
  }

}
