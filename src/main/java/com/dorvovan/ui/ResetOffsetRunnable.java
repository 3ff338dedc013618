/*
 * End action of sliding the drawer back to 0: sets the fragment's stored translationOffset to
 * match.
 */
package com.dorvovan.ui;

final class ResetOffsetRunnable implements Runnable {
  final DishSelectionFragment fragment;

  ResetOffsetRunnable(DishSelectionFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void run() {
    fragment.translationOffset = 0;
  }
}
