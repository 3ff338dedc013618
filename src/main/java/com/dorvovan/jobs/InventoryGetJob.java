/*
 * Loads a household's full inventory from the protobuf REST API and hands its ingredient list to
 * the shared replace-and-report handling.
 */
package com.dorvovan.jobs;

import com.dorvovan.EngineContext;
import com.dorvovan.android.R;
import com.dorvovan.event.ErrorEvent;
import com.dorvovan.protobufs.CPBHouseholdIngredient;
import com.dorvovan.protobufs.CPBHouseholdInventoryResponse;
import com.dorvovan.util.Logger;

import java.util.List;

public class InventoryGetJob extends InventoryBaseJob
{

    public InventoryGetJob(EngineContext engineContext, long householdId)
    {
        super(engineContext, householdId);
    }

    @Override
    public void onRun()
    {
        // Only -1 is rejected here; the job posts a generic error and returns without super.onRun.
        if (mHouseholdId == -1L)
        {
            Logger.error(this, "Don't try to get inventory for household with invalid ID");
            mEventBus.post(new ErrorEvent(mJobId, R.string.unexpected_error_title, R.string.unexpected_error_msg));
            return;
        }

        Logger.info(this, "Get inventory " + mHouseholdId);
        startTimer();
        final CPBHouseholdInventoryResponse inventoryResponse = mCBEngineContext.protobufRestApi.getInventory(String.valueOf(mHouseholdId));
        stopTimerREST();

        // The reply's ingredient list goes to handleResponse, which replaces the whole stored
        // inventory.
        final List<CPBHouseholdIngredient> ibitems = inventoryResponse.ingredients;

        handleResponse(ibitems);

        super.onRun();
    }
}
