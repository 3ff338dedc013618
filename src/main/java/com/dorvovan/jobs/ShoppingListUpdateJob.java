/*
 * Sends a full set of shopping list items for a household to the server and stores the list the
 * server returns. The constructor turns the given local items into protobuf items once, and onRun
 * wraps them in a shopping list inside a request. The reply's items then replace the local list
 * through the base class's handleResponse.
 */
package com.dorvovan.jobs;

import com.dorvovan.EngineContext;
import com.dorvovan.android.R;
import com.dorvovan.event.ErrorEvent;
import com.dorvovan.orm.CBShoppingListItem;
import com.dorvovan.protobufs.CPBShoppingList;
import com.dorvovan.protobufs.CPBShoppingListItem;
import com.dorvovan.protobufs.CPBShoppingListRequest;
import com.dorvovan.protobufs.CPBShoppingListResponse;
import com.dorvovan.util.Logger;

import java.util.LinkedList;
import java.util.List;

public class ShoppingListUpdateJob extends ShoppingListBaseJob {

    /**
     * Filled once in the constructor with one entry per given item, in the same order. An empty
     * input list sends a request with no items.
     */
    private List<CPBShoppingListItem> mPBShoppingListItems = new LinkedList<>();

    public ShoppingListUpdateJob(EngineContext engineContext, long householdID, List<CBShoppingListItem> shoppingListItems) {
        super(engineContext, householdID);
        for (CBShoppingListItem item : shoppingListItems) {
            mPBShoppingListItems.add(item.toPB());
        }
    }

    @Override
    public void onRun() {
        if (mHouseholdID == -1) {
            Logger.warning(this, "Don't try to update shopping list with invalid household ID");
            mEventBus.post(new ErrorEvent(
                    mJobId,
                    R.string.unexpected_error_title,
                    R.string.unexpected_error_msg
            ));
        } else {
            Logger.info(this, "Update " + mPBShoppingListItems.size() + " shopping list items for household " + mHouseholdID);

            // Build request
            final CPBShoppingList cpbShoppingList = (new CPBShoppingList.Builder())
                    .items(mPBShoppingListItems)
                    .build();

            final CPBShoppingListRequest request = (new CPBShoppingListRequest.Builder())
                    .shopping_list(cpbShoppingList)
                    .build();

            startTimer();
            CPBShoppingListResponse response = mCBEngineContext.protobufRestApi.updateShoppingList(String.valueOf(mHouseholdID), request);
            stopTimerREST();
            // Local storage follows the server's reply, not the items sent, so whatever the server
            // returns replaces every stored item.
            handleResponse(response.shopping_list.items);


            super.onRun();
        }
    }
}
