/*
 * ScrollView that forwards each scroll change, with itself, to an optional ScrollListener as
 * deltas.
 */
package com.dorvovan.ui.control;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that reports scroll changes to its {@link ScrollListener}.
 */
public class CallbackScrollView extends ScrollView {
    private ScrollListener callback;

    public ScrollListener getCallback() {
        return callback;
    }

    public void setCallback(ScrollListener callback) {
        this.callback = callback;
    }

    public CallbackScrollView(Context context) {
        super(context);
    }

    public CallbackScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CallbackScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Without a callback, the scroll is handled as in a plain ScrollView.
        if (callback != null) {
            // Deltas are old minus new, so scrolling down from 100 to 130 reports -30 as the
            // vertical value.
            callback.onScrollChanged(oldl - l, oldt - t, this);
        }
    }
}
