/*
 * LinearLayout that reports every touch reaching its own onTouchEvent as handled. Events its
 * children don't consume therefore stop here and never reach its parent's handler.
 */
package com.dorvovan.ui.control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * Basically swallow any touch events in here without passing them onward.
 */
public class TouchSwallowingLinearLayout extends LinearLayout {
    public TouchSwallowingLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public TouchSwallowingLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchSwallowingLinearLayout(Context context) {
        super(context);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning true for ACTION_DOWN also makes this layout receive the rest of that gesture.
        return true;
    }
}
