package com.dorvovan.ui.control;

import android.support.v7.widget.ds;

final class EmptyRecyclerViewObserver extends ds {
    final EmptyRecyclerView view;

    EmptyRecyclerViewObserver(EmptyRecyclerView view) {
        super();
        this.view = view;
    }

    @Override
    public final void a() {
        view.updateEmptyView();
    }

    @Override
    public final void b(int i) {
        // Both callbacks just refresh the empty view. The int argument is ignored.
        view.updateEmptyView();
    }
}
