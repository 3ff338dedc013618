/*
 * A Runnable that smoothly scrolls a CBListView to a position captured at construction, whenever
 * the task is run.
 */
package com.dorvovan.util;

final class ListScrollTask implements Runnable {
  final CBListView listView;
  final int position;

  ListScrollTask(final CBListView lView, final int pos) {
    this.listView = lView;
    this.position = pos;
  }

  @Override
  public void run() {
    Logger.d("CBListView", "Scroll list to position " + position);
    listView.smoothScrollToPosition(position);
  }
}
