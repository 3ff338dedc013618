package com.dorvovan.ui.control;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/** This will implement boilerplate functions for adapters that are static lists of views */
public abstract class ViewListPagerAdapter extends PagerAdapter {
    @Override
    public final boolean isViewFromObject(View view, Object o) {
        // The object paired with each page is the page view itself.
        return view==o;
    }

    @Override
    public final int getItemPosition(Object o) {
        return POSITION_NONE;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        // object must be the View that was added to container.
        container.removeView((View)object);
    }
}
