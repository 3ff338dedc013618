/*
 * Holds the two text views of one details row, kept in the row view's tag for reuse.
 */
package com.dorvovan.ui;

import android.widget.TextView;

final class ItemDetailRowHolder {
  final ItemDetailsAdapter adapter;
  TextView labelView;
  TextView valueView;

  ItemDetailRowHolder(ItemDetailsAdapter adapter) {
    this.adapter = adapter;
  }
}
