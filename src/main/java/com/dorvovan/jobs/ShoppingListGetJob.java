/*
 * Fetches the shopping list for one household and passes its items to the base class's
 * handleResponse, which stores them and posts the list.
 */
package com.dorvovan.jobs;

import com.dorvovan.EngineContext;
import com.dorvovan.android.R;
import com.dorvovan.event.ErrorEvent;
import com.dorvovan.protobufs.CPBShoppingListResponse;
import com.dorvovan.util.Logger;

public class ShoppingListGetJob extends ShoppingListBaseJob {

    private static final String TAG = "ShoppingListGetJob";

    public ShoppingListGetJob(EngineContext engineContext, long householdID) {
        super(engineContext, householdID);
    }

    @Override
    public void onRun() {
        // -1 marks a missing household ID, so the job posts the generic error and makes no REST
        // call.
        if (mHouseholdID == -1) {
            Logger.warning(this, "Don't try to get shopping list for household with invalid ID");
            mEventBus.post(new ErrorEvent(
                    mJobId,
                    R.string.unexpected_error_title,
                    R.string.unexpected_error_msg
            ));
        } else {
            Logger.info(this, "Get shopping list for household " + mHouseholdID);

            startTimer();
            final CPBShoppingListResponse response = mCBEngineContext.protobufRestApi.getShoppingList(String.valueOf(mHouseholdID));
            stopTimerREST();
            // The reply's item list is passed on as is. If it is null, the base class only logs it
            // and the posted list is null.
            handleResponse(response.shopping_list.items);

            super.onRun();
        }
    }

}
