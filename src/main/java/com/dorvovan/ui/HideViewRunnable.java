/*
 * End action of the max-text fade-out: once alpha reaches 0 it sets the view GONE so it stops
 * taking layout space.
 */
package com.dorvovan.ui;

import android.view.View;

final class HideViewRunnable implements Runnable {
  final DishSelectionFragment fragment;
  final View view;

  HideViewRunnable(DishSelectionFragment fragment, View view) {
    this.fragment = fragment;
    this.view = view;
  }

  @Override
  public final void run() {
    view.setVisibility(View.GONE);
  }
}
