/*
 * Page indicator for a ViewPager. setViewPager binds a pager and takes its page change slot.
 * onPageSelected and setCurrentItem move currentPage and redraw, and onDraw paints one dot per
 * adapter item. currentPage is also saved and restored with the view state, so the filled dot
 * survives recreation.
 */
package com.dorvovan.ui.control;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws one dot per ViewPager page, filling the dot of the current page. It becomes the pager's
 * page change listener and forwards every callback to the listener set through
 * setOnPageChangeListener.
 */
public class CirclePageIndicator extends View implements PageChangeListener {
    /**
     * Dots of the other pages: white with alpha 0x66, about 40 percent opacity, under the fully
     * white filled dot.
     */
    private final Paint pagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private ViewPager viewPager;
    /**
     * Receives the callbacks this view forwards, because the pager's own listener slot holds this
     * view.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;
    /**
     * Index of the filled dot. It is not checked against the page count, so an index out of range
     * fills no dot.
     */
    private int currentPage;

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The radius is 4 dp converted to pixels, e.g. 8 px at density 2.
        radius = 4 * getResources().getDisplayMetrics().density;
        pagePaint.setStyle(Paint.Style.FILL);
        pagePaint.setColor(0x66FFFFFF);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.WHITE);
    }

    public int getCount() {
        // Zero when no pager is bound or the pager has no adapter, which makes onDraw draw
        // nothing.
        return viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        final int count = getCount();
        if (count == 0) {
            return;
        }
        // The dots are centered, one diameter apart: a step of three radii between centers.
        final float step = radius * 3;
        // Distance from the first centre to the last. For example, three dots at radius 8 give a
        // step of 24 and a span of 48, and left places the first centre so that span is centred in
        // the padded width.
        final float contentWidth = (count - 1) * step;
        final float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - contentWidth) / 2f;
        // Dots sit on the vertical middle of the area inside the padding.
        final float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(left + i * step, y, radius, i == currentPage ? fillPaint : pagePaint);
        }
    }

    /**
     * This view becomes the pager's page change listener. Throws if the pager has no adapter.
     */
    public void setViewPager(ViewPager view) {
        if (viewPager == view) {
            return;
        }
        // Unhooks the old pager so its page changes stop reaching this view.
        if (viewPager != null) {
            viewPager.setOnPageChangeListener(null);
        }
        if (view.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        viewPager = view;
        viewPager.setOnPageChangeListener(this);
        // Starts from the pager's own current page, not from the dot drawn before.
        currentPage = viewPager.getCurrentItem();
        invalidate();
    }

    public void setCurrentItem(int item) {
        // setViewPager must have been called first.
        if (viewPager == null) {
            throw new IllegalStateException("ViewPager has not been bound.");
        }
        viewPager.setCurrentItem(item);
        currentPage = item;
        invalidate();
    }

    /**
     * Passing null stops the forwarding. This does not touch the pager's own listener.
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.pageChangeListener = listener;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        if (pageChangeListener != null) {
            pageChangeListener.onPageScrollStateChanged(state);
        }
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (pageChangeListener != null) {
            pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public final void onPageSelected(int position) {
        // Only a selection moves the filled dot. Scroll callbacks are passed on without a redraw.
        currentPage = position;
        invalidate();

        if (pageChangeListener != null) {
            pageChangeListener.onPageSelected(position);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int count = getCount();
        // Width fits count dots of diameter 2r with one radius between neighbours, e.g. 3 dots at
        // r = 8 need 48 + 16 = 64 px plus padding. Height is one diameter plus a pixel.
        // resolveSize lets the parent's spec cap or replace both values.
        final int wantedWidth = (int) Math.ceil(getPaddingLeft() + getPaddingRight() + count * 2 * radius + (count - 1) * radius);
        final int wantedHeight = (int) Math.ceil(getPaddingTop() + getPaddingBottom() + 2 * radius + 1);
        setMeasuredDimension(resolveSize(wantedWidth, widthMeasureSpec), resolveSize(wantedHeight, heightMeasureSpec));
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // The cast expects the SavedState that onSaveInstanceState below produces.
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        currentPage = savedState.currentPage;
        requestLayout();
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState savedState = new SavedState(superState);
        savedState.currentPage = currentPage;
        return savedState;
    }

    /**
     * Adds the current page after the superclass state.
     */
    static class SavedState extends View.BaseSavedState {
        /**
         * Android reads this static CREATOR field to rebuild the state from a parcel.
         */
        public static final Parcelable.Creator<SavedState> CREATOR = new CirclePageIndicatorSavedStateCreator();
        int currentPage;

        /**
         * The unused byte only sets this constructor apart from the one taking the superclass
         * state. The page is read after the superclass fields, in the order writeToParcel writes
         * them.
         */
        SavedState(Parcel in, byte dummy) {
            super(in);
            currentPage = in.readInt();
        }

        SavedState(Parcelable superState) {
            super(superState);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            // Written after the superclass state, matching the read order of the parcel
            // constructor.
            dest.writeInt(currentPage);
        }
    }
}
