package com.dorvovan.datamodel;

import com.dorvovan.c.ready.InventoryListReadyEvent;
import com.dorvovan.db.AppDatabase;
import com.dorvovan.db.DBReadTask;
import com.dorvovan.orm.CBHouseholdIngredient;
import com.dorvovan.util.Logger;

import java.util.List;

/**
 * This class is responsible for loading stored InventoryListItems from disk (if any exist).
 *
 */
final class InventoryLoadTask extends DBReadTask {

    /** The model we are loading inventory items into */
    final InventoryListModel model;
    /** Our Inventory data that we read from the DB */
    List<CBHouseholdIngredient> items;


    /**
     * This is a read-only DB task, which updates the Model data from
     * a database fetch. We first trigger it, then we get updated.
     *
     * @param model   We have a reference to our model on the UI thread
     * @param database The database to read from
     */
    InventoryLoadTask(InventoryListModel model, AppDatabase database) {

        super(database);
        this.model = model;
    }

    /** Load inventory items from DB. */
    @Override
    public final void work() {

        // Takes no householdId; every stored ingredient the DB call returns is loaded.
        items = CBHouseholdIngredient.loadAll(model.app.database.getDaoSession());
        Logger.info("InventoryListModel", "Loaded " + items.size() + " CBHouseholdIngredient objects from DB");
    }

    @Override
    public final void done() {

        // Replaces the list object, so earlier getItems callers keep the old list; the new items
        // are not sorted.
        model.items = items;

        // Signal to others that we have been called ready
        model.app.eventBus.post(new InventoryListReadyEvent());
    }
}
