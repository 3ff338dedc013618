/*
 * ViewPager whose touch paging can be switched off. While canSwipe is false it neither intercepts
 * nor handles touch events, and returns false so they go to its children or up to its parent
 * instead. Swiping is on by default.
 */
package com.dorvovan.ui.control;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class CBViewPager extends ViewPager {
    private boolean canSwipe = true;

    public CBViewPager(Context context) {
        super(context);
    }

    public CBViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanSwipe(boolean canSwipe) {
        this.canSwipe = canSwipe;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (this.canSwipe) {
            return super.onTouchEvent(event);
        }

        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (this.canSwipe) {
            return super.onInterceptTouchEvent(event);
        }

        return false;
    }
}
