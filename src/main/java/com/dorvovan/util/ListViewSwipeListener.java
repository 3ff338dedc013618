/*
 * Turns horizontal drags on ListView rows into swipe gestures. A down event finds the row under
 * the finger and that row's overlay, then starts a VelocityTracker. A move past the touch slop
 * asks SwipeActions whether that direction is allowed, then shows, sizes and slides the overlay.
 * An up either reports a tap to SwipeCallback, fades the overlay out through an animation listener
 * that later calls onSwipeComplete, or hides the overlay again. isScrolling is written by the
 * SwipeScrollListener from getScrollListener, which must be installed on the list for scrolling to
 * block swipes.
 */
package com.dorvovan.util;

import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import com.dorvovan.android.R;

public final class ListViewSwipeListener implements View.OnTouchListener {
    /**
     * The touched row's inner row_holder view, if the row has one; it is cleared when a gesture
     * ends.
     */
    private View rowHolder;
    /**
     * Screen coordinates of the down event; the deltas that decide taps and swipes are measured
     * from here.
     */
    private float downX, downY;
    /**
     * listView and actions are package-private so that the animation listeners can call
     * onSwipeComplete with them.
     */
    ListView listView;
    /**
     * Overlay of the touched row; it is null when no row matched and after resetGesture.
     */
    private SwipeOverlayView overlay;
    private boolean swipingRight;
    private boolean swipingLeft;
    /**
     * List width, read on the first event at which it is non-zero. It sets the half-width dismiss
     * distance and the overlay width.
     */
    private int viewWidth = 0;
    /**
     * Height given to the overlay when a swipe begins: row_holder's height when the row has one,
     * otherwise the whole row's height.
     */
    private int rowHeight = 0;
    private int downPosition;
    /**
     * Non-null only from a down that found an overlay until resetGesture runs; move and up events
     * do nothing while it is null.
     */
    private VelocityTracker velocityTracker;
    private int touchSlop;
    private int minFlingVelocity;
    private int maxFlingVelocity;
    private long animDuration;
    SwipeActions actions;
    /**
     * View id passed to AppUtil.isTouchInsideChild, whose result tells the tap callback whether
     * the touch landed on that child.
     */
    private int stateId;
    /**
     * Set once the finger passes the slop in either direction, even if SwipeActions refused it, so
     * the direction is decided only once per gesture.
     */
    private boolean swiping = false;
    private SwipeCallback callback;
    private SwipeStyle swipeStyle;
    boolean isScrolling; // set by the scroll listener while the list is being scrolled

    AbsListView.OnScrollListener scrollListener;

    /**
     * @param listView          The listView to detect touch events on
     * @param swipeStyle        The style of the swipe overlay
     * @param actions           The canSwipe actions that are and are not possible
     * @param callback          Called on a single touch without a swipe
     * @param parentScrollListener  An additional scroll listener if the parent view wants to know
     */
    public ListViewSwipeListener(ListView listView, SwipeStyle swipeStyle, SwipeActions actions,
                                 SwipeCallback callback, AbsListView.OnScrollListener parentScrollListener) {
        // The slop and fling limits are in pixels scaled for the screen density; animDuration is
        // the platform's long animation time in milliseconds.
        final ViewConfiguration vc = ViewConfiguration.get(listView.getContext());
        touchSlop = vc.getScaledTouchSlop();
        minFlingVelocity = vc.getScaledMinimumFlingVelocity();
        maxFlingVelocity = vc.getScaledMaximumFlingVelocity();
        animDuration = listView.getContext().getResources().getInteger(
                android.R.integer.config_longAnimTime);

        this.listView = listView;
        this.swipeStyle = swipeStyle;
        this.actions = actions;
        this.callback = callback;
        this.stateId = R.id.state;
        this.scrollListener = parentScrollListener;
    }

    public ListViewSwipeListener(ListView listView, SwipeStyle swipeStyle, SwipeActions actions,
                                 SwipeCallback callback) {
        this(listView, swipeStyle, actions, callback, null);
    }

    /**
     * Each call returns a new wrapper around this listener. It must be set as the list's
     * OnScrollListener, or isScrolling never changes and the parent listener is never called.
     */
    public final AbsListView.OnScrollListener getScrollListener() {
        return new SwipeScrollListener(this);
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (listView == null) {
            return false;
        }

        if (viewWidth == 0) {
            viewWidth = listView.getWidth();
        }

        switch (motionEvent.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Find the row under the touch point and the swipe overlay inside it.

                if (isScrolling) {
                    // A down during a drag scroll leaves the switch and returns false, so no
                    // gesture starts.
                    break;
                }

                // Raw coordinates are tested against the screen bounds of each visible child, and
                // the first child that contains the point is used.
                int rawX = (int) motionEvent.getRawX(), rawY = (int) motionEvent.getRawY();
                int chxx = listView.getChildCount();
                for (int i = 0; i < chxx; i++) {
                    View ch = listView.getChildAt(i);
                    if (AppUtil.getScreenBounds(ch).contains(rawX, rawY)) {
                        // If the row has a row_holder, the touch must also fall inside it; a touch
                        // elsewhere in the row leaves overlay null, and no gesture starts.
                        rowHolder = ch.findViewById(R.id.row_holder);
                        if (rowHolder == null) {
                            overlay = ch.findViewById(R.id.touch);
                            rowHeight = ch.getHeight();
                        }
                        else if (AppUtil.getScreenBounds(rowHolder).contains(rawX, rawY)) {
                            overlay = ch.findViewById(R.id.touch);
                            rowHeight = rowHolder.getHeight();
                        }
                        else {
                            break;
                        }

                        if (overlay == null) {
                            Logger.info("ListViewSwipeListener", "mSwipeOverlayView is null");
                        }
                        else {
                            overlay.setConfig(swipeStyle);
                        }
                        break;
                    }
                }

                // Tracking starts only when an overlay was found; otherwise velocityTracker stays
                // null and the rest of the gesture is ignored.
                if (overlay != null) {
                    downX = motionEvent.getRawX();
                    downY = motionEvent.getRawY();
                    downPosition = listView.getPositionForView(overlay);
                    velocityTracker = VelocityTracker.obtain();
                    velocityTracker.addMovement(motionEvent);
                }

                swipingRight = false;
                swipingLeft = false;
                swiping = false;
                // The down is also handed to the view's own handler so that the list can still
                // press and scroll rows. Returning true keeps this listener receiving the gesture.
                view.onTouchEvent(motionEvent);
                return true;

            case MotionEvent.ACTION_UP:
                if (velocityTracker != null) {
                    float deltaX = motionEvent.getRawX() - downX;
                    float deltaY = motionEvent.getRawY() - downY;
                    // A tap needs less than the slop of travel on both axes, with no swipe and no
                    // scroll. Example: with a 24 px slop, a 10 px wobble still counts as a tap on
                    // downPosition.
                    if ((Math.abs(deltaX) < touchSlop && Math.abs(deltaY) < touchSlop)
                            && !swipingRight && !swipingLeft && !isScrolling && !swiping) {
                        Logger.info(this, "Single touch");
                        boolean touchInside = AppUtil.isTouchInsideChild(motionEvent, listView, stateId);
                        callback.onTap(listView, downPosition, touchInside);
                    }
                    if (overlay == null) {
                        Logger.debug(this, "mSwipeOverlayView is null");
                        return false;
                    }

                    velocityTracker.addMovement(motionEvent);
                    // A unit of 1000 gives velocities in pixels per second, the same unit as the
                    // fling limits read from ViewConfiguration.
                    velocityTracker .computeCurrentVelocity(1000);
                    float velocityX = Math.abs(velocityTracker.getXVelocity());
                    float velocityY = Math.abs(velocityTracker.getYVelocity());

                    boolean dismissRight = false;
                    boolean dismissLeft = false;
                    // Either direction dismisses when the drag covers more than half the list
                    // width. It also dismisses when the drag covers more than 100 px with a fling
                    // inside the platform limits that is faster sideways than vertically. Example:
                    // with a width of 1080, a 600 px drag dismisses; a 200 px drag dismisses only
                    // with such a fling.
                    if (deltaX > 0) {
                        // Was this a swipe right?
                        if (Math.abs(deltaX) > (viewWidth / 2.0f)) {
                            dismissRight = true;
                        }
                        else if (Math.abs(deltaX) > 100
                                && minFlingVelocity <= velocityX && velocityX <= maxFlingVelocity
                                && velocityY < velocityX) {
                            // If fling velocity is within the fling range and faster
                            // horizontally than vertically
                            dismissRight = true;
                        }
                    }
                    else if (deltaX < 0) {
                        // Was this a swipe left?
                        if (Math.abs(deltaX) > (viewWidth / 2.0f)) {
                            dismissLeft = true;
                        }
                        else if (Math.abs(deltaX) > 100
                                && minFlingVelocity <= velocityX && velocityX <= maxFlingVelocity
                                && velocityY < velocityX) {
                            // If fling velocity is within the fling range and faster
                            // horizontally than vertically
                            dismissLeft = true;
                        }
                    }
                    else {
                        // Reached only when deltaX is exactly 0.
                        Logger.info(this, "Don't dismiss as wasn't moving to the right");
                    }

                    if (dismissRight) {
                        // Completely swipe to the right
                        SwipeOverlayView _overlay = overlay;
                        // Local copies are needed because resetGesture, which runs below, nulls
                        // overlay and downPosition while the animation is still running.
                        int _position = downPosition;
                        float amount = Math.max(0, viewWidth - motionEvent.getRawX());
                        long animationTime = (long) (animDuration * Math.abs(amount / viewWidth));
                        // The duration scales with the distance left to the right edge. Example:
                        // width 1080, release at x 810 and a 500 ms long time give 270 px and 125
                        // ms. The overlay then fades to alpha 0, and the listener reports the
                        // swipe.
                        Logger.info(this, "Complete swipe to right", amount, viewWidth, animDuration, animationTime);

                        com.nineoldandroids.view.ViewPropertyAnimator
                                .animate(overlay)
                                .alpha(0f)
                                .setDuration(animationTime)
                                .setListener(new SwipeRightAnimationListener(this, _position, _overlay));
                    }
                    else if (dismissLeft) {
                        // Completely swipe to the left
                        SwipeOverlayView _overlay = overlay;
                        int _position = downPosition;
                        float amount = motionEvent.getRawX();
                        long animationTime = (long) (animDuration * Math.abs((amount) / viewWidth));
                        // Here the distance left is x itself, the way to the left edge. Example:
                        // release at x 270 of 1080 with 500 ms gives 125 ms.
                        Logger.info(this, "Complete swipe to left", amount, viewWidth, animDuration, animationTime);

                        com.nineoldandroids.view.ViewPropertyAnimator
                                .animate(overlay)
                                .alpha(0f)
                                .setDuration(animationTime)
                                .setListener(new SwipeLeftAnimationListener(this, _position, _overlay));
                    }
                    else {
                        // Remove the swipe highlight
                        Logger.info(this, "Remove swipe highlight");
                        hideOverlay();
                    }

                    // Runs for every up that had a tracker, whether the row was dismissed, tapped
                    // or hidden.
                    resetGesture();
                }
                break;

            case MotionEvent.ACTION_MOVE:
                if (velocityTracker == null || isScrolling) {
                    break;
                }

                velocityTracker.addMovement(motionEvent);
                float x = motionEvent.getRawX();
                float deltaX = x - downX;

                // Decide the swipe direction only once per gesture
                if (!swipingRight && !swipingLeft && !swiping) {
                    // Example with a 24 px slop: deltaX 30 asks canSwipeRight, -30 asks
                    // canSwipeLeft, and 10 decides nothing yet and is checked again on the next
                    // move.
                    if (deltaX > touchSlop) {
                        swipingRight = actions.canSwipeRight( listView, downPosition );
                        swiping = true;
                    }
                    else if (deltaX < -touchSlop) {
                        swipingLeft = actions.canSwipeLeft( listView, downPosition );
                        swiping = true;
                    }
                    if (swipingRight || swipingLeft) {
                        if (overlay != null) {
                            overlay.setVisibility(View.VISIBLE);
                            // The overlay takes the list width and row height and is placed next
                            // to the finger. Example: at x 300 with width 1080, a right swipe
                            // gives margins -780 and 300, and a left swipe gives 300 and 1380.
                            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) overlay.getLayoutParams();
                            params.width = viewWidth;
                            params.height = rowHeight;

                            Logger.info("ListViewSwipeListener", "Beginning swipe mViewWidth=" + viewWidth + " mListRowHeight=" + rowHeight + " deltaX=" + deltaX);
                            if (swipingRight) {
                                overlay.setSwipingRight(true);
                                params.leftMargin = (int) (x - viewWidth);
                                params.rightMargin = (int) x;
                                Logger.info("ListViewSwipeListener", "Swiping right, margin=" + params.leftMargin);
                            }
                            else {
                                overlay.setSwipingRight(false);
                                params.leftMargin = (int) x;
                                params.rightMargin = (int) (x + viewWidth);
                                Logger.info("ListViewSwipeListener", "Swiping left, margin=" + params.leftMargin);
                            }
                        }

                        // Keep the list from intercepting the rest of the swipe
                        listView.requestDisallowInterceptTouchEvent(true);

                        // Cancel ListView's touch (un-highlighting the item)
                        MotionEvent cancelEvent = MotionEvent.obtain(motionEvent);
                        // ACTION_CANCEL keeps the original pointer index bits. The list gets this
                        // copy so that it drops its pressed row, and the copy is recycled because
                        // obtain allocated it.
                        cancelEvent.setAction(MotionEvent.ACTION_CANCEL |
                                (motionEvent.getActionIndex()
                                        << MotionEvent.ACTION_POINTER_INDEX_SHIFT));
                        listView.onTouchEvent(cancelEvent);
                        cancelEvent.recycle();
                    }
                }

                if (swipingRight || swipingLeft) {
                    // The overlay follows the finger by its offset from the down point, but only
                    // while the finger stays within the list width.
                    if (motionEvent.getRawX() <= viewWidth && overlay != null) {
                        // Move the overlay with the finger, through a proxy where one is needed
                        if (com.nineoldandroids.view.animation.AnimatorProxy.NEEDS_PROXY) {
                            // On platforms without View translation properties, nineoldandroids
                            // wraps the view in a proxy.
                            com.nineoldandroids.view.animation.AnimatorProxy.wrap(overlay).setTranslationX(deltaX);
                        }
                        else {
                            overlay.setTranslationX(deltaX);
                        }
                    }
                    // Consuming every move of an accepted swipe keeps the list from scrolling
                    // under it.
                    return true;
                }
                break;

            // A cancelled gesture hides any overlay and clears the state without reporting a tap
            // or a swipe.
            case MotionEvent.ACTION_CANCEL:
                if (overlay != null) {
                    hideOverlay();
                }
                resetGesture();
                break;
        }

        return false;
    }

    /**
     * Hides the swipe highlight overlay again and moves it back into place.
     */
    private void hideOverlay() {
        // Callers check overlay for null first. The overlay is hidden at once and its translation
        // is animated back to 0 while it is invisible; the null listener replaces any dismiss
        // listener set earlier on this overlay's animator.
        overlay.setVisibility(View.GONE);
        com.nineoldandroids.view.ViewPropertyAnimator
                .animate(overlay)
                .translationX(0f)
                .setDuration(animDuration)
                .setListener((com.nineoldandroids.animation.Animator.AnimatorListener) null);
    }

    /**
     * Releases the velocity tracker and clears the gesture's state.
     */
    private void resetGesture() {
        // reset variables
        if (velocityTracker != null) {
            // A recycled tracker goes back to the platform pool, so the field is nulled and a new
            // tracker is obtained on the next down.
            velocityTracker.recycle();
        }
        velocityTracker = null;
        downX = 0;
        downY = 0;
        overlay = null;
        rowHolder = null;
        downPosition = ListView.INVALID_POSITION;
        swipingRight = false;
        swipingLeft = false;
        swiping = false;
    }

}
