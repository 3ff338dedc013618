/*
 * Draws one short horizontal line per page of a bound ViewPager, the current page's line drawn
 * with the selected stroke height, and lets touches drive the pager. setViewPager registers this
 * view as the pager's page change listener, so onPageSelected updates currentPage and redraws,
 * while all three page events are forwarded to an optional listener. onMeasure computes a size
 * from the page count and line sizes, and onDraw recomputes the line positions lazily after
 * measuring or after a geometry setter resets them. Drags beyond the paging touch slop become fake
 * drags of the pager, and taps in the outer thirds step one page back or forward.
 */
package com.dorvovan.ui.control;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.view.MotionEventCompat;
import android.support.v4.view.ViewConfigurationCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.dorvovan.android.R;
import com.dorvovan.util.AppUtil;
import com.dorvovan.util.Logger;

public class LinePageIndicator extends View implements PageChangeListener {
    private final Paint unselectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float contentWidth;
    private float stepWidth;
    private float lineWidth;
    private float gapWidth;
    private float selectedLineHeight;
    private float unselectedLineHeight;
    private float selectedLineY;
    private float unselectedLineY;
    private float startX;
    private ViewPager viewPager;
    /**
     * Optional listener that receives the page events forwarded by this view.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;
    /**
     * Color palette from app resources; onDraw paints both selected and unselected lines from its
     * first five entries.
     */
    private int[] colors;
    private boolean centered;
    private int currentPage;
    private int touchSlop;
    private boolean dragging;
    /**
     * X last recorded for the active pointer; during a drag it is updated on each move, so each
     * fake drag step is the distance since the previous move.
     */
    private float lastMotionX = -1;
    /**
     * Id of the pointer being tracked, -1 when none.
     */
    private int activePointerId = -1;

    public LinePageIndicator(Context context) {
        this(context, null);
    }

    public LinePageIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.vpiLinePageIndicatorStyle);
    }

    public LinePageIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // In the layout editor the styled attributes, palette and touch slop are never loaded.
        if (isInEditMode()) {
            return;
        }

        final Resources res = getResources();
        final float defaultSelectedLineHeight = res.getDimension(R.dimen.default_line_indicator_selected_height);
        final float defaultUnselectedLineHeight = res.getDimension(R.dimen.default_line_indicator_unselected_height);
        final boolean defaultCentered = res.getBoolean(R.bool.default_line_indicator_centered);

        // Width and gap default to 0, and onMeasure treats that as unset.
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.LinePageIndicator, defStyle, 0);
        centered = attributes.getBoolean(R.styleable.LinePageIndicator_centered, defaultCentered);
        lineWidth = attributes.getDimension(R.styleable.LinePageIndicator_lineWidth, 0);
        gapWidth = attributes.getDimension(R.styleable.LinePageIndicator_gapWidth, 0);
        unselectedLineHeight = attributes.getDimension(R.styleable.LinePageIndicator_unselectedLineHeight, defaultUnselectedLineHeight);
        selectedLineHeight = attributes.getDimension(R.styleable.LinePageIndicator_selectedLineHeight, defaultSelectedLineHeight);
        // Stroke widths act as the line heights, since the lines are drawn horizontally with
        // drawLine.
        selectedPaint.setStrokeWidth(selectedLineHeight);
        unselectedPaint.setStrokeWidth(unselectedLineHeight);
        invalidate();

        colors = AppUtil.getColorPaletteValues(getResources());

        Drawable background = attributes.getDrawable(R.styleable.LinePageIndicator_android_background);
        if (background != null) {
            setBackgroundDrawable(background);
        }
        attributes.recycle();

        final ViewConfiguration configuration = ViewConfiguration.get(context);
        // Paging touch slop is the distance a finger must move before a drag is recognised.
        touchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(configuration);
    }

    public void setCentered(boolean centered) {
        this.centered = centered;
        // Zeroing one line Y is enough for onDraw to recompute both Y positions and the start X.
        selectedLineY = 0;
        invalidate();
    }

    public void setUnselectedColor(int unselectedColor) {
        unselectedPaint.setColor(unselectedColor);
        invalidate();
    }

    public int getUnselectedColor() {
        return unselectedPaint.getColor();
    }

    public void setSelectedColor(int selectedColor) {
        selectedPaint.setColor(selectedColor);
        invalidate();
    }

    public int getSelectedColor() {
        return selectedPaint.getColor();
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
        selectedLineY = 0;
        invalidate();
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public float getStrokeWidth() {
        return selectedPaint.getStrokeWidth();
    }

    public void setGapWidth(float gapWidth) {
        this.gapWidth = gapWidth;
        selectedLineY = 0;
        invalidate();
    }

    public float getGapWidth() {
        return gapWidth;
    }

    public int getCount() {
        // Zero when no pager is bound or it has no adapter.
        return viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
    }

    public int getCurrentPage() {
        return currentPage;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (viewPager == null) {
            return;
        }
        final int count = viewPager.getAdapter().getCount();
        if (count == 0) {
            return;
        }
        // A shrinking adapter can leave currentPage past the end; this jumps to the last page and
        // skips this frame, as setCurrentItem invalidates again.
        if (currentPage >= count) {
            setCurrentItem(count - 1);
            return;
        }
        stepWidth = lineWidth + gapWidth;
        contentWidth = (float) count * stepWidth - gapWidth;
        if (selectedLineY < 0.1f || unselectedLineY < 0.1f) {
            float paddingTop = getPaddingTop();
            float paddingLeft = getPaddingLeft();
            float paddingRight = getPaddingRight();
            // pre-calculate center lines
            selectedLineY = (((float) getHeight() - paddingTop - getPaddingBottom()) / 2f) + paddingTop;
            unselectedLineY = paddingTop + (((float) getHeight() - paddingTop - getPaddingBottom()) / 2f);
            startX = paddingLeft;
            if (centered) {
                startX += ((float) getWidth() - paddingLeft - paddingRight) / 2f;
                startX -= contentWidth / 2f;
            }
        }
        for (int i = 0; i < count; i++) {
            final float x1 = startX + ((float) i) * stepWidth;
            final float x2 = x1 + lineWidth;
            // Colors repeat every five pages, so page 6 uses the same color as page 1.
            int palleteIndex = i % 5;
            if (i == currentPage) {
                selectedPaint.setColor(colors[palleteIndex]);
                canvas.drawLine(x1, selectedLineY, x2, selectedLineY, selectedPaint);
            } else {
                unselectedPaint.setColor(colors[palleteIndex]);
                canvas.drawLine(x1, unselectedLineY, x2, unselectedLineY, unselectedPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Anything the base View consumes, such as click handling, is not treated as an indicator
        // gesture.
        if (super.onTouchEvent(ev)) {
            return true;
        }
        if ((viewPager == null) || (viewPager.getAdapter().getCount() == 0)) {
            return false;
        }

        // Masking drops the pointer index bits so multi-touch actions match the cases below.
        final int action = ev.getAction() & MotionEvent.ACTION_MASK;

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = MotionEventCompat.getPointerId(ev, 0);
                lastMotionX = ev.getX();
                break;

            case MotionEvent.ACTION_MOVE: {
                final int activePointerIndex = MotionEventCompat.findPointerIndex(ev, activePointerId);
                final float x = MotionEventCompat.getX(ev, activePointerIndex);
                final float deltaX = x - lastMotionX;

                // A drag starts only after the finger moves more than the touch slop from
                // lastMotionX, which stays at the down position until then.
                if (!dragging) {
                    if (Math.abs(deltaX) > touchSlop) {
                        dragging = true;
                    }
                }

                if (dragging) {
                    lastMotionX = x;
                    // A fake drag is started on the first dragging move and reused on later ones;
                    // if the pager refuses to start it, the move is dropped.
                    if (viewPager.isFakeDragging() || viewPager.beginFakeDrag()) {
                        viewPager.fakeDragBy(deltaX);
                    }
                }
                break;
            }
            case MotionEvent.ACTION_POINTER_DOWN: {
                // A new finger takes over tracking from wherever it landed.
                final int index = MotionEventCompat.getActionIndex(ev);
                final float x = MotionEventCompat.getX(ev, index);
                lastMotionX = x;
                activePointerId = MotionEventCompat.getPointerId(ev, index);
                break;
            }
            case MotionEvent.ACTION_POINTER_UP:
                final int pointerIndex = MotionEventCompat.getActionIndex(ev);
                final int pointerId = MotionEventCompat.getPointerId(ev, pointerIndex);
                if (pointerId == activePointerId) {
                    // When the tracked finger lifts, tracking moves to the other of the first two
                    // pointers, and lastMotionX is re-read for the new pointer so the next delta
                    // has no jump.
                    final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                    activePointerId = MotionEventCompat.getPointerId(ev, newPointerIndex);
                }
                lastMotionX = MotionEventCompat.getX(ev, MotionEventCompat.findPointerIndex(ev, activePointerId));
                break;
            // Reached for ACTION_UP, ACTION_CANCEL and any other action not listed above.
            default:
                if (!dragging) {
                    final int count = viewPager.getAdapter().getCount();
                    final int width = getWidth();
                    final float halfWidth = width / 2f;
                    // Example: in a 600 wide view the center third spans 200 to 400; a tap below
                    // 200 goes back a page, above 400 forward, and between them nothing changes.
                    final float sixthWidth = width / 6f;

                    if ((currentPage > 0) && (ev.getX() < halfWidth - sixthWidth)) {
                        // A cancelled gesture is still consumed but never changes the page.
                        if (action != MotionEvent.ACTION_CANCEL) {
                            viewPager.setCurrentItem(currentPage - 1);
                        }
                        return true;
                    } else if ((currentPage < count - 1) && (ev.getX() > halfWidth + sixthWidth)) {
                        if (action != MotionEvent.ACTION_CANCEL) {
                            viewPager.setCurrentItem(currentPage + 1);
                        }
                        return true;
                    }
                }
                // Ends any drag so the pager settles on a page.
                dragging = false;
                activePointerId = -1;
                if (viewPager.isFakeDragging()) {
                    viewPager.endFakeDrag();
                }
                break;
        }

        return true;
    }

    public void setViewPager(ViewPager view) {
        // Rebinding the same pager is a no-op; a different pager replaces the old one, which loses
        // this view as its listener.
        if (viewPager == view) {
            return;
        }
        if (viewPager != null) {
            viewPager.setOnPageChangeListener(null);
        }
        if (view.getAdapter() == null) {
            // A pager without an adapter is rejected before the field is reassigned.
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        viewPager = view;
        viewPager.setOnPageChangeListener(this);
        invalidate();
    }

    public void setCurrentItem(int item) {
        if (viewPager == null) {
            throw new IllegalStateException("ViewPager has not been bound.");
        }
        viewPager.setCurrentItem(item);
        currentPage = item;
        invalidate();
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
        // Updated before forwarding, so the forwarded listener already sees the new page through
        // getCurrentPage.
        currentPage = position;
        invalidate();

        if (pageChangeListener != null) {
            pageChangeListener.onPageSelected(position);
        }
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.pageChangeListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Determine our width
        float width;
        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // Without a pager there is no page count, so the spec size is taken as is regardless of
        // mode.
        if (widthMode == MeasureSpec.EXACTLY || viewPager == null) {
            // We were told how big to be
            width = widthSize;
        } else {
            //Calculate the width according the views count
            final int count = viewPager.getAdapter().getCount();
            // Example: 4 pages of 20 with gaps of 5 and no padding need 4*20 + 3*5 = 95 pixels.
            width = getPaddingLeft() + getPaddingRight()
                    + (count * lineWidth) + (count - 1) * gapWidth;
            //MeasureSpec.AT_MOST - Can't be bigger than...
            if (widthMode == MeasureSpec.AT_MOST) {
                width = Math.min(width, widthSize);
            }
        }
        width = (float) Math.ceil(width);
        // Determine our height
        float height;
        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // Otherwise the height is just the selected stroke height plus vertical padding.
        if (heightMode == MeasureSpec.EXACTLY) {
            //We were told how big to be
            height = heightSize;
        } else {
            //Measure the height
            height = selectedPaint.getStrokeWidth() + getPaddingTop() + getPaddingBottom();
            //MeasureSpec.AT_MOST - Can't be bigger than...
            if (heightMode == MeasureSpec.AT_MOST) {
                height = Math.min(height, heightSize);
            }
        }
        setMeasuredDimension((int) width, (int) Math.ceil(height));
        // no line width configured: use 20% of the measured width
        if (lineWidth + gapWidth < 0.1f) {
            // Runs after setMeasuredDimension, so a wrap-content width was measured with
            // zero-width lines; the fallback then gives each line a fifth of the width, and
            // gapWidth, also unset, stays 0.
            lineWidth = width / 5;
            if (!isInEditMode()) {
                Logger.log("LinePageIndicator", "line width = 20% of control width=" + lineWidth);
            }
        }
        // recalculate the line positions on the next draw
        selectedLineY = 0;
        unselectedLineY = 0;
        startX = 0;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Assumes the state came from onSaveInstanceState below; only currentPage is restored
        // before requesting layout.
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
     * Parcelable state that appends currentPage after the base View state.
     */
    static class SavedState extends View.BaseSavedState
    {
      public static final Parcelable.Creator<SavedState> CREATOR = new LinePageIndicatorSavedStateCreator();
      int currentPage;

      /**
       * Package-visible route to the private Parcel constructor; the byte argument is not used.
       */
      SavedState(Parcel in, byte dummy)
      {
        this(in);
      }

      public SavedState(Parcelable superState)
      {
        super(superState);
      }

      private SavedState(Parcel in)
      {
        super(in);
        // Read in the same order writeToParcel writes: base state first, then currentPage.
        this.currentPage = in.readInt();
      }

      @Override
      public void writeToParcel(Parcel dest, int flags)
      {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.currentPage);
      }
    }
}
