/*
 * Scroll listener from ListViewSwipeListener.getScrollListener. It keeps the owner's isScrolling
 * flag current and forwards both callbacks to the optional parent scroll listener.
 */
package com.dorvovan.util;

import android.widget.AbsListView;

final class SwipeScrollListener implements AbsListView.OnScrollListener {
    final ListViewSwipeListener owner;

    SwipeScrollListener(ListViewSwipeListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onScrollStateChanged(AbsListView absListView, int i) {
        // True only while the finger drags the list; both flinging and idle clear it.
        owner.isScrolling = AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL == i;
        if (owner.scrollListener != null) {
            owner.scrollListener.onScrollStateChanged(absListView, i);
        }
    }

    @Override
    public final void onScroll(AbsListView absListView, int i, int i1, int i2) {
        if (owner.scrollListener != null) {
            owner.scrollListener.onScroll(absListView, i, i1, i2);
        }
    }
}
