/*
 * Global layout listener that waits for the drawer to get a height: each layout pass retries
 * ensureDrawerMeasured, and once drawerHeight is non-zero it sizes the buffer header without
 * animation, scrolls to the top and removes itself so this runs once.
 */
package com.dorvovan.ui;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;

final class ScrollToTopLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
  final View view;
  final DishSelectionFragment fragment;

  ScrollToTopLayoutListener(DishSelectionFragment fragment, View view) {
    this.fragment = fragment;
    this.view = view;
  }

  @SuppressWarnings("deprecation")
  @SuppressLint("NewApi")
  @Override
  public final void onGlobalLayout() {
    // wait until getHeight is meaningful
    fragment.ensureDrawerMeasured();
    if (fragment.drawerHeight != 0) {
      // make room for the drawer, then start at the top
      fragment.adjustBufferHeader(false);
      fragment.scrollView.scrollTo(0, 0);

      // removeGlobalOnLayoutListener is the only removal method below API 16.
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
        view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
      } else {
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
      }
    }
  }
}
