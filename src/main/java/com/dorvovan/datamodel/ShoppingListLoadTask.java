package com.dorvovan.datamodel;

import com.dorvovan.c.ready.ShoppingListReadyEvent;
import com.dorvovan.db.AppDatabase;
import com.dorvovan.db.DBReadTask;
import com.dorvovan.orm.CBShoppingListItem;
import com.dorvovan.util.Logger;

import java.util.List;

/**
 * This class is responsible for loading stored ShoppingListItems from disk (if any exist).
 *
 */
final class ShoppingListLoadTask extends DBReadTask {

    /** The model we are loading shopping list items into */
    final ShoppingListModel model;
    /** Our ShoppingList data that we read from the DB */
    List<CBShoppingListItem> items;


    /**
     * This is a read-only DB task, which updates the Model data from
     * a database fetch. We first trigger it, then we get updated.
     *
     * @param model
     *            We have a reference to our model on the UI thread
     * @param database The database to read from
     */
    ShoppingListLoadTask(ShoppingListModel model, AppDatabase database) {

        super(database);
        this.model = model;
    }

    /** Load ShoppingListItems from DB. */
    @Override
    public final void work() {

        // Takes no householdId; every stored shopping list item the DB call returns is loaded.
        items = CBShoppingListItem.loadAll(model.app.database.getDaoSession());
        Logger.info("ShoppingListModel", "Loaded " + items.size() + " CBShoppingListItem objects from DB");
    }

    @Override
    public final void done() {

        // Replaces the list object, so earlier getItems callers keep the old list; the items are
        // not sorted.
        model.items = items;

        // Signal to others that we have been called ready
        model.app.eventBus.post(new ShoppingListReadyEvent());
    }
}
