/*
 * Creates one inventory item for a household on the server and merges the server's returned
 * ingredient into the held item through the base class handling.
 */
package com.dorvovan.jobs;

import com.dorvovan.EngineContext;
import com.dorvovan.orm.CBHouseholdIngredient;
import com.dorvovan.protobufs.CPBHouseholdIngredientRequest;
import com.dorvovan.protobufs.CPBHouseholdIngredientResponse;
import com.dorvovan.util.Logger;

@Deprecated
public class InventoryItemCreateJob extends InventoryItemBaseJob
{
    public InventoryItemCreateJob(EngineContext engineContext, long householdId, CBHouseholdIngredient item)
    {
        super(engineContext, householdId, item);
    }

    @Override
    public void onRun()
    {
        Logger.info(this, "Create inventory item for household: " + mHouseholdId);

        // The request is built from the item's current state when the job runs.
        final CPBHouseholdIngredientRequest req = new CPBHouseholdIngredientRequest.Builder().ingredient(mItem.toPB()).build();

        startTimer();
        final CPBHouseholdIngredientResponse response = mCBEngineContext.protobufRestApi.createInventoryItem(String.valueOf(mHouseholdId), req);
        stopTimerREST();

        // The returned ingredient updates mItem, which is then posted as a one-item list.
        handleResponse(response.ingredient);

        super.onRun();
    }
}
