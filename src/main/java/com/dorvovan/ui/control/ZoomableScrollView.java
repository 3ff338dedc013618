/*
 * Base for a ScrollView that pans and pinch-zooms a canvas of subclass-defined size. It tracks
 * scaleFactor and translateX/translateY for subclasses to use when drawing. onTouchEvent feeds
 * every event to a ScaleGestureDetector, whose ZoomScaleListener updates scaleFactor, and drags a
 * single active pointer to change the translation. onTouchEvent itself never bounds the
 * translation; clampToCanvas does that when called.
 */
package com.dorvovan.ui.control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ScrollView;

/**
 * Abstract base class for classes that scroll and zoom.
 */
public abstract class ZoomableScrollView extends ScrollView {
    protected ScaleGestureDetector scaleDetector;

    /**
     * ZoomScaleListener keeps this within 1 to 2.
     */
    protected float scaleFactor = 1.f;
    /**
     * After clamping, both translations are zero or negative offsets.
     */
    protected float translateX, translateY;
    protected float lastTouchX, lastTouchY;
    /**
     * This is INVALID_POINTER_ID whenever no drag pointer is tracked.
     */
    protected int activePointerId = MotionEvent.INVALID_POINTER_ID;

    public ZoomableScrollView(Context context) {
        super(context);
        initScaleDetector(context);
    }

    public ZoomableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScaleDetector(context);
    }

    public ZoomableScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initScaleDetector(context);
    }

    private void initScaleDetector(Context context) {
        this.scaleDetector = new ScaleGestureDetector(context, new ZoomScaleListener(this));
    }

    /**
     * The canvas size before scaling; clampToCanvas multiplies it by scaleFactor.
     */
    protected abstract int getCanvasWidth();
    protected abstract int getCanvasHeight();

    protected final void clampToCanvas() {
        // bounds on the canvas
        float trueWidth = this.getCanvasWidth() * scaleFactor;
        int width = getWidth();
        // Positive values become 0, and so does anything when the scaled canvas is narrower than
        // the view. Otherwise the value is limited to -(trueWidth - width). Example: a canvas of
        // 800 at scale 1.5 is 1200 wide; in a 1000-wide view, -300 becomes -200, 50 becomes 0 and
        // -100 stays.
        translateX = translateX * -1 < 0 ? 0 : (trueWidth < width) ? 0 : translateX * -1 > trueWidth - width ? (trueWidth - width) * -1 : translateX;
        float trueHeight = this.getCanvasHeight() * scaleFactor;
        int height = getHeight();
        // The same rule applies vertically, using the scaled canvas height against the view
        // height.
        translateY = translateY * -1 < 0 ? 0 : (trueHeight < height) ? 0 : translateY * -1 > trueHeight - height ? (trueHeight - height) * -1 : translateY;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The detector sees every event first, including moves, so it can follow a pinch.
        this.scaleDetector.onTouchEvent(ev);

        final int action = ev.getAction();
        // Masking strips the pointer index bits, so secondary-pointer actions match
        // ACTION_POINTER_UP.
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                final float x = ev.getX();
                final float y = ev.getY();

                lastTouchX = x;
                lastTouchY = y;

                // The first finger down becomes the drag pointer.
                activePointerId = ev.getPointerId(0);
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // The stored pointer id is mapped to its current index because indexes shift when
                // other fingers lift.
                final int pointerIndex = ev.findPointerIndex(activePointerId);
                final float x = ev.getX(pointerIndex);
                final float y = ev.getY(pointerIndex);

                // Only move if the scale gesture is not in progress
                if (!scaleDetector.isInProgress()) {
                    // Calculate the distance moved
                    final float dx = x - lastTouchX;
                    final float dy = y - lastTouchY;

                    // Move the object
                    translateX += dx;
                    translateY += dy;
                    invalidate();
                }
                // Remember this touch position for the next move event
                lastTouchX = x;
                lastTouchY = y;
                break;
            }
            case MotionEvent.ACTION_UP: {
                activePointerId = MotionEvent.INVALID_POINTER_ID;
                break;
            }
            case MotionEvent.ACTION_CANCEL: {
                activePointerId = MotionEvent.INVALID_POINTER_ID;
                break;
            }
            case MotionEvent.ACTION_POINTER_UP: {
                // This extracts the index of the pointer that lifted from the action bits.
                final int pointerIndex = (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                final int pointerId = ev.getPointerId(pointerIndex);
                if (pointerId == activePointerId) {
                    // This was our active pointer going up. Choose a new
                    // active pointer and adjust accordingly.
                    final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                    lastTouchX = ev.getX(newPointerIndex);
                    lastTouchY = ev.getY(newPointerIndex);
                    activePointerId = ev.getPointerId(newPointerIndex);
                }
                break;
            }
        }
        // Every event is consumed and super.onTouchEvent is never called, so the ScrollView's own
        // scrolling does not run.
        return true;
    }
}
