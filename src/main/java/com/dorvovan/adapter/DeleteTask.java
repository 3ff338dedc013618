package com.dorvovan.adapter;

import com.dorvovan.EngineContext;
import com.dorvovan.db.AppDatabase;
import com.dorvovan.db.DBWriteTask;

/**
 * Task to delete a Household Ingredient from the local database. The entity is deleted on the DB thread and then {@link InventoryListAdapter#model} is refreshed.
 */
final class DeleteTask extends DBWriteTask {
	final DeleteClickListener parentListener;
	final EngineContext app;

	DeleteTask(final DeleteClickListener parentListener, final AppDatabase db, final EngineContext app) {
		super(db);
		this.parentListener = parentListener;
		this.app = app;
	}

	@Override
	public final void work() {
		parentListener.ingredient.delete(app.database.getDaoSession());
	}

	@Override
	public final void done() {
		parentListener.adapter.model.refresh();
	}
}
