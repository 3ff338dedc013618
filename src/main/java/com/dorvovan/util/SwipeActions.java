package com.dorvovan.util;

import android.widget.ListView;

/**
 * This describes the actions that a ListViewSwipeListener will use when swiping.
 */
public interface SwipeActions {
    /**
     * Return true if the action for the position can be swiped to the end of the screen
     * @param listView      The listview being scrolled
     * @param position      The position under touch
     * @return true if the action can be performed
     */
    boolean canSwipeRight(ListView listView, int position);

    /**
     * Return true if the action for the position can be swiped to the beginning of the screen
     * @param listView      The listview being scrolled
     * @param position      The position under touch
     * @return true if the action can be performed
     */
    boolean canSwipeLeft(ListView listView, int position);

    /**
     * A swipe was completed
     * @param listView      The listview being scrolled
     * @param position      The position being swiped when the scroll was let go
     * @param startFromLeft true if the swipe went to the right (started from the left), false if to the left
     */
    void onSwipeComplete(ListView listView, int position, boolean startFromLeft);
}
