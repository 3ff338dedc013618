package com.dorvovan.ui;

import android.widget.TextView;

/**
 * View holder used to improve list row rendering performance.
 */
final class SimpleListViewHolder
  {
  /**
   * Text view showing the row's position.
   */
  TextView textView;
  }
