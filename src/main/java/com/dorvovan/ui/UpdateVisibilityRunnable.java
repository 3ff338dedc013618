/*
 * Runs after the drawer has slid back to 0: resets the stored offset, then resizes the buffer
 * header, with animate deciding whether scroll compensation is skipped.
 */
package com.dorvovan.ui;

final class UpdateVisibilityRunnable implements Runnable {
  final boolean animate;
  final DishSelectionFragment fragment;

  UpdateVisibilityRunnable(DishSelectionFragment fragment, boolean animate) {
    this.fragment = fragment;
    this.animate = animate;
  }

  @Override
  public final void run() {
    fragment.translationOffset = 0;
    fragment.adjustBufferHeader(animate);
  }
}
