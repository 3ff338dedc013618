package com.dorvovan.util;

import android.widget.ListView;

/**
 * Used with the ListViewSwipeListener for simple clicks when the swipe motion has been abandoned.
 */
public interface SwipeCallback {
    /**
     * position is the row under the initial touch. The flag comes from AppUtil.isTouchInsideChild
     * for R.id.state.
     */
    void onTap(ListView listView, int position, boolean isTouchInsideChild);
}
