package com.dorvovan.datamodel;

import com.dorvovan.EngineContext;
import com.dorvovan.bus.results.ShoppingListItemsEvent;
import com.dorvovan.jobs.ShoppingListGetJob;
import com.dorvovan.orm.CBShoppingListItem;
import com.dorvovan.util.Logger;

public final class ShoppingListModel extends ListModel<CBShoppingListItem> {

    /** The household for which we are displaying these items */
    protected long householdId;


    /** Constructor */
    public ShoppingListModel() {
       // noop
    }

    /**
     * The first refresh fetches from the server; items stay empty until the following DB load
     * completes.
     */
    public ShoppingListModel(EngineContext app, long householdId) {
        this.app = app;
        this.householdId = householdId;
        refresh();
    }

    /** Load the shopping list items from the DB */
    @Override
    protected final void loadFromDb() {

        Logger.info(this, "Load all shopping list items from DB");
        new ShoppingListLoadTask(this, app.database);
    }

    @Override
    public final void fetchFromServer() {

        Logger.info(this, "Fetch all shopping list items from server", householdId);

        fetchPending = true;

        currentJob = new ShoppingListGetJob(app, householdId);
        app.jobManager.addJobInBackground(currentJob);
    }

    /** Received when the data fetch finished correctly. */
    public final void onEventMainThread(ShoppingListItemsEvent event) {

        Logger.debug(this, "ShoppingListUpdatedEvent received");

        // From now on refresh reads the DB; the server result is read back from there.
        dbLoadNeeded = true;
        fetchPending = false;

        // Trigger the response
        loadFromDb();
    }


}
