/*
 * Measuring, layout and drawing share ringRadius. onMeasure picks a side capped by maxSize and
 * limits each child to a quarter of it. onLayout derives ringRadius from the largest child and
 * places the children, and onDraw paints the circles at that radius. onSizeChanged drops the
 * cached bitmaps so the next draw rebuilds them at the new size. The layout param overrides give
 * inflated and default children WeightedLayoutParams, whose weight sets each one's share of the
 * ring.
 */
package com.dorvovan.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.dorvovan.android.R;

/**
 * The main screen's circle: it places its children on a ring, clockwise from the top, each taking
 * a share of the ring given by its WeightedLayoutParams weight, and draws three concentric circles
 * behind them (an outer ring through the children's centres, a middle disc and an inner disc).
 * The circles are drawn once into bitmaps and reused; the owner may recycle the bitmaps (and drop
 * the canvases) when its view goes away, and they are drawn again when needed.
 */
public class CircleLayout extends ViewGroup {

    /**
     * Public so the owner can recycle them. onDraw recreates any bitmap that is null or recycled,
     * together with its canvas.
     */
    public Bitmap outerBitmap;
    public Canvas outerCanvas;
    public Bitmap middleBitmap;
    public Canvas middleCanvas;
    public Bitmap innerBitmap;
    public Canvas innerCanvas;

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint middlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint innerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    /**
     * Side used for an unspecified measure spec, and the cap on the measured side when it is
     * positive.
     */
    private final int maxSize;
    /**
     * Stroke width of the outer ring, and also the gap from the ring radius to the middle disc's
     * edge.
     */
    private final int ringThickness;
    /**
     * Further gap between the middle disc's edge and the inner disc's edge.
     */
    private final int innerPadding;

    /** Radius of the ring the children's centres lie on, in pixels. */
    private float ringRadius;

    public CircleLayout(Context context) {
        this(context, null);
    }

    public CircleLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Resources res = context.getResources();
        maxSize = res.getDimensionPixelSize(R.dimen.home_outer_circle_max_size);
        ringThickness = res.getDimensionPixelSize(R.dimen.home_button_circle_thickness);
        innerPadding = res.getDimensionPixelSize(R.dimen.home_screen_inner_circle_padding);

        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(ringThickness);
        ringPaint.setColor(res.getColor(R.color.white));
        middlePaint.setStyle(Paint.Style.FILL);
        middlePaint.setColor(res.getColor(R.color.frosted_white));
        // Setting alpha after the colour makes the middle disc 80 of 255 opaque. The inner disc
        // keeps the colour's own alpha.
        middlePaint.setAlpha(80);
        innerPaint.setStyle(Paint.Style.FILL);
        innerPaint.setColor(res.getColor(R.color.frosted_white));
        // A ViewGroup skips onDraw by default, and without this call the circles would never be
        // painted.
        setWillNotDraw(false);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            width = maxSize;
        }
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            height = maxSize;
        }
        // Example: an exact 1080 by 1920 spec with maxSize 900 gives a side of 900, so each child
        // may be at most 225 px each way.
        int size = Math.min(Math.min(width, height), maxSize > 0 ? maxSize : Integer.MAX_VALUE);

        // Children get at most a quarter of the circle's side each way.
        int childSpec = MeasureSpec.makeMeasureSpec(size / 4, MeasureSpec.AT_MOST);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                child.measure(childSpec, childSpec);
            }
        }

        // An exact spec keeps its own size, so the view can be wider or taller than the circle.
        // onLayout and onDraw centre on the view's actual size.
        setMeasuredDimension(
                MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY ? width : size,
                MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY ? height : size);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        final int width = r - l;
        final int height = b - t;
        final float centerX = width / 2f;
        final float centerY = height / 2f;

        float totalWeight = 0;
        int largestChild = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                totalWeight += weightOf(child);
                largestChild = Math.max(largestChild,
                        Math.max(child.getMeasuredWidth(), child.getMeasuredHeight()));
            }
        }
        // Centres lie half the largest child's side in from the shorter edge, so a child that
        // large placed at the top stays inside the view. For example, a 900 px side and a 200 px
        // child give a radius of 350.
        ringRadius = Math.max(0, Math.min(width, height) / 2f - largestChild / 2f);
        // With no visible child, or weights summing to zero or less, nothing is placed, but
        // ringRadius is already set for onDraw.
        if (totalWeight <= 0) {
            return;
        }

        // Each child is centred in its share of the ring; the first share starts at the top.
        float startAngle = -90f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Example: weights 1, 1 and 2 give sweeps of 90, 90 and 180 degrees. The centres fall
            // at -45, 45 and 180 degrees, i.e. upper right, lower right and left, since screen y
            // grows downward.
            float sweep = 360f * weightOf(child) / totalWeight;
            double angle = Math.toRadians(startAngle + sweep / 2f);
            startAngle += sweep;

            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            // Coordinates are relative to this view, as layout expects, and each child is centred
            // on its point of the ring.
            int x = Math.round(centerX + ringRadius * (float) Math.cos(angle) - childWidth / 2f);
            int y = Math.round(centerY + ringRadius * (float) Math.sin(angle) - childHeight / 2f);
            child.layout(x, y, x + childWidth, y + childHeight);
        }
    }

    private static float weightOf(View child) {
        ViewGroup.LayoutParams lp = child.getLayoutParams();
        // Params of any other type count as weight one.
        return lp instanceof WeightedLayoutParams ? ((WeightedLayoutParams) lp).weight : 1f;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The cached circles were drawn for the old size, so they are dropped and redrawn on the
        // next onDraw.
        recycleBitmaps();
    }

    private void recycleBitmaps() {
        // The canvases go with the bitmaps they draw into.
        outerCanvas = null;
        middleCanvas = null;
        innerCanvas = null;
        if (outerBitmap != null) {
            outerBitmap.recycle();
            outerBitmap = null;
        }
        if (middleBitmap != null) {
            middleBitmap.recycle();
            middleBitmap = null;
        }
        if (innerBitmap != null) {
            innerBitmap.recycle();
            innerBitmap = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        final int width = getWidth();
        final int height = getHeight();
        if (width <= 0 || height <= 0) {
            return;
        }
        final float cx = width / 2f;
        final float cy = height / 2f;

        // Each circle is drawn once into a full-size bitmap, using the ringRadius of the last
        // layout. Later frames only copy the bitmaps.
        if (outerBitmap == null || outerBitmap.isRecycled()) {
            outerBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            outerCanvas = new Canvas(outerBitmap);
            outerCanvas.drawCircle(cx, cy, ringRadius, ringPaint);
        }
        if (middleBitmap == null || middleBitmap.isRecycled()) {
            middleBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            middleCanvas = new Canvas(middleBitmap);
            // The middle disc ends ringThickness inside the ring's centre line. The max keeps the
            // radius from going negative on small views.
            middleCanvas.drawCircle(cx, cy, Math.max(0, ringRadius - ringThickness), middlePaint);
        }
        if (innerBitmap == null || innerBitmap.isRecycled()) {
            innerBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            innerCanvas = new Canvas(innerBitmap);
            innerCanvas.drawCircle(cx, cy,
                    Math.max(0, ringRadius - ringThickness - innerPadding), innerPaint);
        }
        // Drawn outer to inner, so the inner disc lands on top of the middle one.
        canvas.drawBitmap(outerBitmap, 0, 0, bitmapPaint);
        canvas.drawBitmap(middleBitmap, 0, 0, bitmapPaint);
        canvas.drawBitmap(innerBitmap, 0, 0, bitmapPaint);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Inflated children get WeightedLayoutParams read from their XML attributes.
        return new WeightedLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new WeightedLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        // The converted params keep only the width and height of the given ones.
        return new WeightedLayoutParams(p.width, p.height);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // A false result makes ViewGroup convert a new child's params through
        // generateLayoutParams(LayoutParams) when the child is added.
        return p instanceof WeightedLayoutParams;
    }
}
