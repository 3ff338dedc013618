/*
 * Caches a row's label and data TextViews in the row view's tag.
 */
package com.dorvovan.ui;

import android.widget.TextView;

final class DetailRowViewHolder {
    TextView labelView;
    TextView dataView;

    DetailRowViewHolder(DetailRowAdapter a) {
        adapter = a;
    }

    final DetailRowAdapter adapter;
}
