package com.dorvovan.datamodel;

import com.dorvovan.c.ready.HouseholdMembersReadyEvent;
import com.dorvovan.db.AppDatabase;
import com.dorvovan.db.DBReadTask;
import com.dorvovan.orm.CBHousehold;
import com.dorvovan.util.ErrorReporter;
import com.dorvovan.util.Logger;

/**
 * This class is responsible for loading a stored household and its members from disk (if it exists).
 *
 */
final class HouseholdMembersLoadTask extends DBReadTask {

    /** The Model we are loading the members into */
    final HouseholdMembersListModel model;
    /** Our household that we read from the DB */
    CBHousehold household;


    /**
     * This is a read-only DB task, which updates the Model data from
     * a database fetch. We first trigger it, then we get updated.
     *
     * @param model   We have a reference to our model on the UI thread
     * @param database The database to read from
     */
    HouseholdMembersLoadTask(HouseholdMembersListModel model, AppDatabase database) {

        super(database);
        this.model = model;
    }

    /** Load the household from DB. */
    @Override
    public final void work() {

        // Null when no household with this id is stored.
        household = CBHousehold.load(model.app.database.getDaoSession(), model.householdId);
    }

    /** Pass the household's members off to the model. */
    @Override
    public final void done() {

        // A missing household leaves items untouched and posts no ready event, so listeners get no
        // signal.
        if (null == household) {
            ErrorReporter.logWarning("Null household loaded by HouseholdMembersListModel");
        } else {
            Logger.info("HouseholdMembersListModel", "Loaded household " + household +
                    " with members: " + household.getMemberIDsAsString());
            // items becomes the household's own member list, with no copy made here.
            model.items = household.getMembers();

            // Signal to others that we have been called ready
            model.app.eventBus.post(new HouseholdMembersReadyEvent());
        }
    }
}
