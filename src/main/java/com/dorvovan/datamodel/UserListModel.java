package com.dorvovan.datamodel;

import com.dorvovan.EngineContext;
import com.dorvovan.db.AppDatabase;
import com.dorvovan.orm.CBPerson;
import com.dorvovan.util.Logger;

import de.greenrobot.event.EventBus;

/**
 * Holds the <CBPerson> list loaded from the DB.
 *
 */
public class UserListModel extends ListModel<CBPerson> {

    /** The Event bus of the {@link EngineContext}, which we use to push events  */
    EventBus eventBus;
    /** Database with which we query for loading, must be instantiated  */
    AppDatabase database;


    /**
     * Leaves app unset and never fetches; data comes only from the DB.
     */
    public UserListModel(EngineContext app) {

        this.eventBus = app.eventBus;
        this.database = app.database;
        loadFromDb();
    }

    @Override
    protected final void loadFromDb() {

        Logger.info(this, "Load all users from DB");
        // Uses the database field copied in the constructor, not app.
        new LoadPeopleTask(this, database);
    }

    public final void reload() {

        loadFromDb();
    }
}
