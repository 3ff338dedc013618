package com.dorvovan.datamodel;

import com.dorvovan.EngineContext;
import com.dorvovan.bus.results.HouseholdIngredientsEvent;
import com.dorvovan.jobs.InventoryGetJob;
import com.dorvovan.orm.CBHouseholdIngredient;
import com.dorvovan.util.Logger;

/**
 * Store a <CBHouseholdIngredient> list for use later.
 *
 */
public final class InventoryListModel extends ListModel<CBHouseholdIngredient> {

    /** The household for which we are displaying these items */
    private long householdId;


    /** A basic constructor */
    public InventoryListModel(EngineContext app, long householdId) {
        this.app = app;
        this.householdId = householdId;
        // The first refresh fetches from the server; items stay empty until the DB load that
        // follows it completes.
        refresh();
    }

    /**
     * Load or fetch the inventory items, then sort them
     */
    @Override
    public final void refresh() {

        // Both sorts do nothing while comparator is null, and items assigned later by the load
        // task are not sorted here.
        super.refresh();
        sortItems();
    }


    /** Load the inventory items from the DB */
    @Override
    protected final void loadFromDb() {

        Logger.info(this, "Load all inventory list items from DB");
        new InventoryLoadTask(this, app.database);
    }

    @Override
    public final void fetchFromServer() {

        Logger.info(this, "Fetch all inventory list items from server");

        fetchPending = true;

        currentJob = new InventoryGetJob(app, householdId);
        app.jobManager.addJobInBackground(currentJob);
    }

    /** Received when the data fetch finished correctly. */
    public final void onEventMainThread(HouseholdIngredientsEvent event) {

        Logger.debug(this, "InventoryListUpdatedEvent received");

        dbLoadNeeded = true;
        fetchPending = false;

        // Trigger the response
        loadFromDb();
    }
}
