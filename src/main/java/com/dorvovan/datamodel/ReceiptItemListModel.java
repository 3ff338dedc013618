package com.dorvovan.datamodel;

import com.dorvovan.adapter.ReceiptVerifyAdapter;
import com.dorvovan.bus.results.ReceiptItemsEvent;
import com.dorvovan.c.ready.ReceiptItemListReadyEvent;
import com.dorvovan.EngineContext;
import com.dorvovan.jobs.ReceiptItemPendingVerificationGetJob;
import com.dorvovan.protobufs.CPBReceiptItem;
import com.dorvovan.protobufs.CPBReceiptItemVerificationState;
import com.dorvovan.util.ErrorReporter;
import com.dorvovan.util.Logger;

/**
 * Data lives only in memory: after the first fetch, refresh calls the empty base loadFromDb and
 * changes nothing, so callers that need the server's newest items (the receipt push, the verify
 * screen) call forceRefresh.
 */
public final class ReceiptItemListModel extends ListModel<CPBReceiptItem> {

    /** The household for which we are displaying these items */
    protected long householdId;


    /** Constructor */
    public ReceiptItemListModel() {
        // noop
    }

    public ReceiptItemListModel(EngineContext app, long householdId) {
        this.app = app;
        this.householdId = householdId;
        refresh();
    }

    @Override
    protected final void fetchFromServer() {

        Logger.info("CPBReceiptItemListModel", "Fetch all inventory list items from server");

        fetchPending = true;

        currentJob = new ReceiptItemPendingVerificationGetJob(app, householdId);
        app.jobManager.addJobInBackground(currentJob);
    }

    /** Received when the data fetch finished correctly. */
    public final void onEventMainThread(ReceiptItemsEvent event) {

        Logger.debug("CPBReceiptItemListModel", "ReceiptItemListUpdatedEvent received");

        dbLoadNeeded = true;
        fetchPending = false;
        // Cleared in place, so lists held through getItems see the new contents.
        items.clear();
        // only add PENDING_VERIFICATION ReceiptItems
        for (CPBReceiptItem item : event.receiptItems) {
            // Only items still pending verification are kept; all others are dropped.
            if (CPBReceiptItemVerificationState.PENDING.equals(item.verification_state)) {

                boolean shouldAdd = true;
                // Items lacking a bounding box or crop area are logged and reported as warnings.
                if (null == item.bounding_box || null == ReceiptVerifyAdapter.getCropArea(item)) {
                    Logger.warn("CPBReceiptItemListModel", "invalid item:" + item);
                    ErrorReporter.logWarning("Got invalid receipt item");
                    shouldAdd = true;
                }

                if (shouldAdd) {
                    items.add(item);
                }
            }
        }

        // Signal to others that we have been updated
        app.eventBus.post(new ReceiptItemListReadyEvent());
    }


    /**
     * Forces a refresh from the server
     */
    public final void forceRefresh() {
        Logger.debug("CPBReceiptItemListModel", "forcing refresh");
        // The next refresh goes to the server, unless a fetch is already pending.
        dbLoadNeeded = false;
        refresh();
    }
}
