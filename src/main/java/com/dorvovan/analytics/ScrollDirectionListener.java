/*
 * Calls Analytics.trackScroll once for every onScroll in which the first visible row index
 * changes. A higher index sends DIR_DOWN and a lower one sends DIR_UP. Calls with the same index
 * send nothing, and onScrollStateChanged does nothing.
 */
package com.dorvovan.analytics;

import android.widget.AbsListView;

import com.dorvovan.util.Analytics;

/**
 * Determines what direction the user is scrolling on a screen by comparing their current
 * scroll location to their previous scroll location.
 */
public final class ScrollDirectionListener implements AbsListView.OnScrollListener {

    private ScreenProvider screenProvider;
    private UiElement element;
    /**
     * -1 means no position has been seen yet, so the first onScroll only records the index. For
     * example, 0 then 3 sends DIR_DOWN, and 3 then 1 sends DIR_UP.
     */
    private int lastFirstVisibleItem = -1;

    public ScrollDirectionListener(ScreenProvider screenProvider, UiElement element) {
        super();
        this.screenProvider = screenProvider;
        this.element = element;
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {

    }


    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        if(lastFirstVisibleItem == -1){
            lastFirstVisibleItem = firstVisibleItem;
        }

        if(lastFirstVisibleItem < firstVisibleItem)
        {
            ScreenName providedScreen = ScreenName.DIR_DOWN;
            Analytics.trackScroll(screenProvider, element, providedScreen);
        }
        if(lastFirstVisibleItem > firstVisibleItem)
        {
            ScreenName providedScreen = ScreenName.DIR_UP;
            Analytics.trackScroll(screenProvider, element, providedScreen);
        }
        lastFirstVisibleItem = firstVisibleItem;
    }
}
