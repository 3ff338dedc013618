package com.dorvovan.datamodel;

import com.dorvovan.CBApplication;
import com.dorvovan.EngineContext;
import com.dorvovan.bus.results.MoodsEvent;
import com.dorvovan.jobs.GetMoodsJob;
import com.dorvovan.orm.CBMood;
import com.dorvovan.util.Logger;
import com.squareup.picasso.Picasso;

/**
 * Store a <CBMood> list for use in the entire {@linkplain CBApplication}.
 * Unlike most models, this isn't tied to a household.
 * It is an app-wide model.
 *
 */
public final class MoodListModel extends ListModel<CBMood> {


    /** Constructor for first creation. */
    public MoodListModel(EngineContext app) {

        this.app = app;
        // Not tied to a household; the first refresh fetches all moods from the server.
        refresh();  // Fetches moods from DB or server
    }

    /** Custom model reload */
    @Override
    protected final void loadFromDb() {

        Logger.info(this, "Load all moods from DB");
        new MoodLoadTask(this, app.database);

    }

    @Override
    public final void fetchFromServer() {

        Logger.info(this, "Fetch all moods from server");

        fetchPending = true;

        // Refresh all Moods from server, once.
        currentJob = new GetMoodsJob(app);
        app.jobManager.addJobInBackground(currentJob);
    }

    /** Received when the data fetch finished correctly. */
    public final void onEventMainThread(MoodsEvent event) {

        Logger.debug(this, "MoodListUpdatedEvent received");

        // From now on the moods are read from the DB
        dbLoadNeeded = true;
        fetchPending = false;

        // Load the moods from the DB
        loadFromDb();

        // Preload the mood images
        CBApplication application = CBApplication.getInstance();
        // Image loading uses the event's moods, independent of the DB load started above.
        for (CBMood mood : event.moods) {
            String url = mood.getImageUrl(application);
            Logger.info(this, "Preloading image: " + url);
            Picasso.with(application).load(url).fetch();
        }
    }
}
