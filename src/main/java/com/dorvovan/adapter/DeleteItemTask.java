/*
 * Deletes a shopping item from the local database for DeleteItemClickListener and, after a
 * successful write, asks the adapter's list model to refresh.
 */
package com.dorvovan.adapter;

import com.dorvovan.EngineContext;
import com.dorvovan.db.AppDatabase;
import com.dorvovan.db.DBWriteTask;

/**
 * Delete item from local DB
 */
final class DeleteItemTask extends DBWriteTask {
    final DeleteItemClickListener clickListener;
    final EngineContext services;

    DeleteItemTask(DeleteItemClickListener clickListener, AppDatabase db, EngineContext services) {
        super(db);
        this.clickListener = clickListener;
        this.services = services;
    }

    @Override
    public final void work() {
        // Deletes the item captured by the click listener, using the DAO session of
        // services.database.
        clickListener.item.delete(services.database.getDaoSession());
    }

    @Override
    public final void done() {
        if (didSucceed()) {
            // refresh
            if (clickListener.adapter.items != null) {
                clickListener.adapter.items.refresh();
            }
        }
    }
}
