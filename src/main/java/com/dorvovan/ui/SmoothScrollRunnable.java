/*
 * Runs after the drawer finishes collapsing: while the scroll is under drawerHeight, it
 * smooth-scrolls to drawerHeight - labelHeight, e.g. 240 for 300 and 60.
 */
package com.dorvovan.ui;

final class SmoothScrollRunnable implements Runnable {
  final DishSelectionFragment fragment;

  SmoothScrollRunnable(DishSelectionFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void run() {
    if (fragment.scrollView.getScrollY() < fragment.drawerHeight) {
      fragment.scrollView.smoothScrollTo(0, fragment.drawerHeight - fragment.labelHeight);
    }
  }
}
