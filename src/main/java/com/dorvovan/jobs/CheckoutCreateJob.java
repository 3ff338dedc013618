/*
 * Sends a checkout request for a household's shopping list items and applies the full shopping
 * list and inventory from the response to local storage. It then posts the created checkout on the
 * bus. The items are converted to protobuf form once, in the constructor. The shopping list goes
 * through the parent class's handleResponse and the inventory through InventoryBaseJob's static
 * handler, both under this job's ID.
 */
package com.dorvovan.jobs;

import com.dorvovan.EngineContext;
import com.dorvovan.db.DBWriteTask;
import com.dorvovan.bus.results.CheckoutEvent;
import com.dorvovan.orm.CBShoppingListItem;
import com.dorvovan.protobufs.CPBShoppingCheckout;
import com.dorvovan.protobufs.CPBShoppingCheckoutRequest;
import com.dorvovan.protobufs.CPBShoppingCheckoutResponse;
import com.dorvovan.protobufs.CPBShoppingListItem;
import com.dorvovan.protobufs.CPBShoppingReceipt;
import com.dorvovan.util.Logger;

import java.util.LinkedList;
import java.util.List;

/**
 * Creates a checkout for the given shopping list items, then updates the shopping list and inventory
 * from the response.
 */
public class CheckoutCreateJob extends ShoppingListBaseJob {
    private List<CPBShoppingListItem> mPBShoppingListItems = new LinkedList<CPBShoppingListItem>();

    public CheckoutCreateJob(EngineContext engineContext, long householdID, List<CBShoppingListItem> shoppingItems) {
        super(engineContext, householdID);
        for(CBShoppingListItem item : shoppingItems)  {
            // Conversion happens at construction; an empty item list still sends a request with no
            // shopping items.
            mPBShoppingListItems.add(item.toPB());
        }
    }

    @Override
    public void onRun() {
        Logger.info(this, "Create checkout for household " + mHouseholdID + " " + mPBShoppingListItems.size() + " shopping list items");
        // The receipt is sent with no fields set.
        CPBShoppingReceipt pbReceipt = new CPBShoppingReceipt.Builder()
                .build();
        CPBShoppingCheckout pbShoppingCheckout = new CPBShoppingCheckout.Builder()
                .shopping_items(mPBShoppingListItems)
                .receipt(pbReceipt)
                .build();
        CPBShoppingCheckoutRequest pbCheckoutRequest = new CPBShoppingCheckoutRequest.Builder()
                .checkout(pbShoppingCheckout)
                .build();
        startTimer();
        final CPBShoppingCheckoutResponse response = mCBEngineContext.protobufRestApi.createCheckout(String.valueOf(mHouseholdID), pbCheckoutRequest);
        stopTimerREST();

        handleResponse(response.full_shopping_list.items);
        // This static helper receives this job's database, bus and ID, so its events carry this
        // job's ID.
        InventoryBaseJob.handleResponse(mAppDB, mEventBus, mJobId, response.full_inventory.ingredients);

        // The task's work step is empty, so its only effect here is posting the CheckoutEvent from
        // done().
        new DBWriteTask(mAppDB) {

            @Override
            public void work() {
            }

            @Override
            public void done() {
                mEventBus.post(new CheckoutEvent(mJobId, response.checkout));
            }
        };
        // This is reached only when the request and both response handlers returned without
        // throwing.
        super.onRun();
    }
}
