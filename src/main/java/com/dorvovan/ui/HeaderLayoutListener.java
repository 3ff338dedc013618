package com.dorvovan.ui;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.ViewTreeObserver;

import com.dorvovan.android.R;

/**
 * Listener for layout of the cook fragment.
 * Sizes the header from the action bar height, the indicator height and the thumbnail tray height,
 * then sets up the pager.
 * Listener is removed once the action bar height is known.
 */
final class HeaderLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * The fragment sizes the header and sets up the pager; this listener only reads and writes its
     * fields.
     */
    final CookFragment fragment;

    HeaderLayoutListener(CookFragment fragment) {
        this.fragment = fragment;
    }

    @SuppressLint("NewApi")
    @Override
    public final void onGlobalLayout() {
        fragment.currentPage = fragment.getResources().getDimensionPixelSize(
                R.dimen.action_bar_height);
        fragment.pendingPage = fragment.thumbnailTray.getHeight();

        // Sizing and pager setup run only for a nonzero height; otherwise the listener stays
        // registered and runs again on the next layout pass.
        if (fragment.currentPage != 0) {
            // The header starts shifted up by the full action bar height.
            fragment.headerTranslation = -fragment.currentPage;
            // Example: a 56px bar, an 8px indicator and a 100px tray give a 164px header.
            fragment.header.getLayoutParams().height = fragment.currentPage
                    + fragment.indicatorHeight + fragment.pendingPage;

            fragment.setupPager();

            // removeGlobalOnLayoutListener is the only form before API 16; the NewApi suppression
            // covers the newer call.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                fragment.header.getViewTreeObserver()
                        .removeGlobalOnLayoutListener(this);
            } else {
                fragment.header.getViewTreeObserver()
                        .removeOnGlobalLayoutListener(this);
            }
        }
    }
}
