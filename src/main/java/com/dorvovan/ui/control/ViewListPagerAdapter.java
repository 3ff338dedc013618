package com.dorvovan.ui.control;

import android.support.v4.view.bj;
import android.view.View;
import android.view.ViewGroup;

/** This will implement boilerplate functions for adapters that are static lists of views */
public abstract class ViewListPagerAdapter extends bj {
    @Override
    public final boolean a(View view, Object o) {
        // The object paired with each page is the page view itself.
        return view==o;
    }

    @Override
    public final int c() {
        return -2;
    }

    @Override
    public final void a(ViewGroup container, Object object) {
        // object must be the View that was added to container.
        container.removeView((View)object);
    }
}
