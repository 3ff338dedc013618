package com.dorvovan.datamodel;

import com.dorvovan.EngineContext;
import com.dorvovan.event.ErrorEvent;
import com.dorvovan.jobs.CBBaseJob;
import com.dorvovan.util.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

/**
 * Base for list models: refresh picks DB or server from two flags, subclasses override loadFromDb
 * and fetchFromServer, and set dbLoadNeeded once server data has arrived.
 */
public abstract class ListModel<D> {

    /** A reference to our {@link EngineContext} with which various objects may be gotten.  */
    protected EngineContext app;

    /** Signals we need to refresh our data from DB */
    protected boolean dbLoadNeeded = false;
    /** Signals a fetch from the server is running */
    protected boolean fetchPending = false;
    /** Holds our data, initialized to prevent nulls. */
    protected List<D> items = new LinkedList<>();
    /** Sort the items in the model. */
    public Comparator<D> comparator;
    /** The current fetch job, which we use to correlate completion events */
    protected CBBaseJob currentJob;


    public boolean isFetchPending() {
        return fetchPending;
    }

    /**
     * Load the items from the DB, or fetch them from the server if the DB isn't filled yet
     */
    public void refresh() {

        // dbLoadNeeded starts false, so a model's first refresh always fetches from the server.
        if (dbLoadNeeded) {
            loadFromDb();
        } else if (!fetchPending) {
            fetchFromServer();
        } else {
            Logger.info(this, "Fetch pending, don't start another");
        }

        // Sorts only what items holds now; a list assigned later by a load task is not sorted by
        // this call.
        sortItems();
    }

    public final void sortItems() {

        if (null != comparator) {
            long start = System.currentTimeMillis();
            // Sorts a copy and writes it back into the same list, so references obtained through
            // getItems stay valid.
            List<D> listToSort = new ArrayList<>(items.size());
            listToSort.addAll(items);

            Collections.sort(listToSort, comparator);
            items.clear();
            items.addAll(listToSort);

            long end = System.currentTimeMillis();

            Logger.info("CBListModel",
                    "sortData(): " + listToSort.size() + " items sorted in " + (end - start) + "ms");
        }
    }


    protected void loadFromDb() {
        // for override
    }

    protected void fetchFromServer() {
        // for override
    }

    public final boolean hasItems() {
        return ((null != items) && items.size() > 0);
    }

    public final int size() {
        return (null == items ? 0 : items.size());
    }

    public final D getItem(int index) {
        // An index out of range throws from the list rather than returning null.
        return (null == items ? null : items.get(index));
    }


    public final void removeItem(int index) {
        // No null guard here, unlike size and getItem.
        items.remove(index);
    }

    public final List<D> getItems() {
        return items;
    }





    /** Received when the data fetch fails for some reason. */

    public void onEventMainThread(ErrorEvent event) {

        // 1st job check
        if (null == currentJob) {
            return;
        }

        // 2nd job check
        if (currentJob.getJobId() != event.code) {
            return;
        }

        Logger.debug(this, "JobCompleteEvent received");

        if (event.isDetailUnset()) {
            return;
        }

        Logger.info(this, "Fetch failed, reset flags");
        dbLoadNeeded = false;
        fetchPending = false;
        // Falls back to stored data; flags are cleared first so a later refresh retries the
        // server.
        loadFromDb();
    }



}
