package com.dorvovan.datamodel;

import com.dorvovan.EngineContext;
import com.dorvovan.bus.results.HouseholdEvent;
import com.dorvovan.jobs.HouseholdGetJob;
import com.dorvovan.orm.CBPerson;
import com.dorvovan.util.Logger;

/**
 * Store a <CBPerson> list from a single Household row.
 *
 */
public final class HouseholdMembersListModel extends ListModel<CBPerson> {

    /** The ID of the household we are watching */
    long householdId;


    /** A basic constructor */
    public HouseholdMembersListModel(EngineContext app, long householdId) {

        this.app = app;
        this.householdId = householdId;
        // The first refresh queues a household fetch; members arrive only after the later DB load.
        refresh();
    }

    /** Load the household members from the DB */
    @Override
    protected final void loadFromDb() {

        Logger.info(this, "Load all household members from DB", householdId);
        new HouseholdMembersLoadTask(this, app.database);
    }

    /** Get the household from the server. Uses the background JobManager */
    @Override
    public final void fetchFromServer() {

        Logger.info(this, "Fetch all ingredients from server");

        fetchPending = true;

        currentJob = new HouseholdGetJob(app, householdId);
        app.jobManager.addJobInBackground(currentJob);
    }

    /** Started when the server tells us the CBHousehold data we were waiting for has arrived. */
    public final void onEventMainThread(HouseholdEvent event) {

        Logger.debug(this, "HouseholdUpdatedEvent received");

        // Members come from the stored household row, not from the event, and later refreshes read
        // the DB.
        dbLoadNeeded = true;
        loadFromDb();
    }
}
