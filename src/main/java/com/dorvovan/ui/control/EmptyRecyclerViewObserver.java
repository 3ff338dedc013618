/*
 * Forwards adapter change notifications to the owning EmptyRecyclerView so that it re-checks its
 * empty view.
 */
package com.dorvovan.ui.control;

import android.support.v7.widget.RecyclerView;

final class EmptyRecyclerViewObserver extends RecyclerView.AdapterDataObserver {
    final EmptyRecyclerView view;

    EmptyRecyclerViewObserver(EmptyRecyclerView view) {
        super();
        this.view = view;
    }

    @Override
    public final void onChanged() {
        view.updateEmptyView();
    }

    /**
     * Only full changes and removals are forwarded. Insertions and other range events fall to the
     * base class's no-op handlers.
     */
    @Override
    public final void onItemRangeRemoved(int i, int itemCount) {
        view.updateEmptyView();
    }
}
