/*
 * Sends a household's inventory items to the server in one update request and passes the server's
 * ingredient list to the inherited handleResponse. onRun first rejects household IDs -1 and 0 with
 * a generic error event. It then converts each item to its protobuf form, sends them all in a
 * single timed request, and finally calls super.onRun.
 */
package com.dorvovan.jobs;

import com.dorvovan.EngineContext;
import com.dorvovan.android.R;
import com.dorvovan.event.ErrorEvent;
import com.dorvovan.orm.CBHouseholdIngredient;
import com.dorvovan.protobufs.CPBHouseholdIngredient;
import com.dorvovan.protobufs.CPBHouseholdInventoryRequest;
import com.dorvovan.protobufs.CPBHouseholdInventoryResponse;
import com.dorvovan.util.Logger;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

/**
 * Update the inventory of a household with the given items.
 */
public class InventoryUpdateJob extends InventoryBaseJob {
    /**
     * The empty initial list is replaced by whatever the constructor receives. A null argument
     * therefore throws NullPointerException at mItems.size() in onRun.
     */
    private Collection<CBHouseholdIngredient> mItems = new LinkedList<CBHouseholdIngredient>();

    public InventoryUpdateJob(EngineContext context, long iHouseholdID, Collection<CBHouseholdIngredient> iItems) {
        super(context, iHouseholdID);
        mItems = iItems;
    }

    @Override
    public void onRun() {
        // Both -1 and 0 count as invalid here. The early return skips the request and super.onRun.
        if (mHouseholdId == -1 || mHouseholdId == 0) {
            Logger.error(this, "Don't try to update inventory for household with invalid ID " + mHouseholdId);
            mEventBus.post(new ErrorEvent(mJobId, R.string.unexpected_error_title, R.string.unexpected_error_msg));
            return;
        }
        
        
        Logger.info(this, "Update inventory with " + mItems.size() + " items for household: " + mHouseholdId);
        final List<CPBHouseholdIngredient> pbInventory = new LinkedList<CPBHouseholdIngredient>();
        for(CBHouseholdIngredient item : mItems){
            pbInventory.add(item.toPB());
        }

        final CPBHouseholdInventoryRequest pbRequest = (new CPBHouseholdInventoryRequest.Builder()).ingredients(
                pbInventory).build();

        startTimer();
        CPBHouseholdInventoryResponse pbResponse =
                mCBEngineContext.protobufRestApi.updateInventory(String.valueOf(mHouseholdId), pbRequest);
        stopTimerREST();
        handleResponse(pbResponse.ingredients);

        super.onRun();
    }
}
