/*
 * Sends one changed inventory item of a household to the server and hands the returned ingredient
 * to the inherited handleResponse. The item is converted with toPB and wrapped in a request. The
 * call is timed with startTimer and stopTimerREST, and super.onRun finishes the job.
 */
package com.dorvovan.jobs;

import com.dorvovan.EngineContext;
import com.dorvovan.orm.CBHouseholdIngredient;
import com.dorvovan.protobufs.CPBHouseholdIngredientRequest;
import com.dorvovan.protobufs.CPBHouseholdIngredientResponse;
import com.dorvovan.util.Logger;

/**
 * Update a given inventory item for a household.
 */
@Deprecated
public class InventoryItemUpdateJob extends InventoryItemBaseJob {

    public InventoryItemUpdateJob(EngineContext context, long iHouseholdID, CBHouseholdIngredient iItem) {
        super(context, iHouseholdID, iItem);
    }

    @Override
    public void onRun() {
        Logger.info(this, "Update inventory item " + mItem.getResourceID() + " for household " + mHouseholdId);

        final CPBHouseholdIngredientRequest pbRequest = (new CPBHouseholdIngredientRequest.Builder())
                .ingredient(mItem.toPB())
                .build();
        startTimer();
        CPBHouseholdIngredientResponse pbResponse =
                mCBEngineContext.protobufRestApi.updateInventoryItem(String.valueOf(mHouseholdId), pbRequest);
        stopTimerREST();

        // Uses the server's ingredient from the response rather than the local mItem.
        handleResponse(pbResponse.ingredient);

        super.onRun();
    }
}
