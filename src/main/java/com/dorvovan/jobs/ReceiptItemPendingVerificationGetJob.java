/*
 * Asks the REST API for a household's receipt items in the PENDING verification state and posts
 * them on the event bus. onRun times the request, then handleResponse logs the item count and
 * posts an ErrorEvent carrying only the job ID followed by a ReceiptItemsEvent holding the list.
 */
package com.dorvovan.jobs;

import com.dorvovan.bus.results.ReceiptItemsEvent;
import com.dorvovan.EngineContext;
import com.dorvovan.event.ErrorEvent;
import com.dorvovan.protobufs.CPBReceiptItemList;
import com.dorvovan.protobufs.CPBReceiptItemVerificationState;
import com.dorvovan.util.Logger;

public class ReceiptItemPendingVerificationGetJob extends CBBaseJob {

    public static final String TAG = "ReceiptItemPendingVerificationGetJob";

    private long mHouseholdId;

    public ReceiptItemPendingVerificationGetJob(EngineContext context, long householdId) {
        super(context);
        this.mHouseholdId = householdId;
    }

    @Override
    public void onRun() {
        Logger.info(this, "Get receipt item with PENDING state to verify");
        startTimer();
        CPBReceiptItemList receiptItemList = mCBEngineContext.protobufRestApi.getReceiptItemToVerify(
                String.valueOf(mHouseholdId), CPBReceiptItemVerificationState.PENDING.getValue());
        stopTimerREST();
        handleResponse(receiptItemList);
        super.onRun();
    }

    public void handleResponse(CPBReceiptItemList receiptItemList) {
        Logger.info(TAG, "Loaded receipt items count:", receiptItemList.receipt_items.size());
        mEventBus.post(new ErrorEvent(mJobId));
        mEventBus.post(new ReceiptItemsEvent(mJobId, receiptItemList.receipt_items));
    }
}
