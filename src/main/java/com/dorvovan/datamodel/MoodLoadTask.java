package com.dorvovan.datamodel;

import com.dorvovan.c.ready.MoodListReadyEvent;
import com.dorvovan.db.AppDatabase;
import com.dorvovan.db.DBReadTask;
import com.dorvovan.orm.CBMood;
import com.dorvovan.util.Logger;

import java.util.List;

/**
 * This class is responsible for loading stored CBMoods from disk (if any exist).
 *
 */
final class MoodLoadTask extends DBReadTask {

    /** The list model we are loading CBMoods into */
    final MoodListModel model;
    /** Our CBMoods data that we read from the DB */
    List<CBMood> moods;


    /**
     * This is a read-only DB task, which updates the Model data from
     * a database fetch. We first trigger it, then we get updated.
     *
     * @param model   We have a reference to our model on the UI thread
     * @param database The database to read from
     */
    MoodLoadTask(MoodListModel model, AppDatabase database) {

        super(database);
        this.model = model;
    }

    /** Load CBMoods from DB. */
    @Override
    public final void work() {

        // Every stored mood the DB call returns is loaded; no filter is applied here.
        moods = CBMood.loadAll(model.app.database.getDaoSession());
        Logger.info("MoodListModel", "Loaded " + moods.size() + " CBMood objects from DB");
    }

    /**
     * Replaces the list object, so earlier getItems callers keep the old list; the moods are not
     * sorted.
     */
    @Override
    public final void done() {

        // Update model container with loaded data.
        model.items = moods;

        // Signal to others that we have been called ready
        model.app.eventBus.post(new MoodListReadyEvent());
    }
}
