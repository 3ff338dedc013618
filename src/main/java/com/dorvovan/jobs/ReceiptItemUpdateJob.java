/*
 * Sends one edited receipt item to the REST API, addressed by household ID, photo ID and the
 * item's own ID, then posts the server's copy. handleResponse posts an ErrorEvent carrying only
 * the job ID followed by a ReceiptItemEvent with the returned item.
 */
package com.dorvovan.jobs;

import com.dorvovan.bus.results.ReceiptItemEvent;
import com.dorvovan.EngineContext;
import com.dorvovan.event.ErrorEvent;
import com.dorvovan.protobufs.CPBReceiptItem;
import com.dorvovan.util.Logger;

public class ReceiptItemUpdateJob extends CBBaseJob {

    public static final String TAG = "ReceiptItemUpdateJob";

    private long mHouseholdId;

    private long mPhotoId;

    private CPBReceiptItem mItemToUpdate;

    public ReceiptItemUpdateJob(EngineContext context, long householdId, long photoId,
            CPBReceiptItem itemToUpdate) {
        super(context);
        this.mHouseholdId = householdId;
        this.mPhotoId = photoId;
        this.mItemToUpdate = itemToUpdate;
    }

    @Override
    public void onRun() {
        Logger.info(this, "Update receipt item to server" + mItemToUpdate);
        startTimer();
        CPBReceiptItem item = mCBEngineContext.protobufRestApi.updateReceiptItem(String.valueOf(
                mHouseholdId), String.valueOf(mPhotoId), String.valueOf(mItemToUpdate.id.id),
                        mItemToUpdate);
        stopTimerREST();
        handleResponse(item);
        super.onRun();
    }

    public void handleResponse(CPBReceiptItem item) {
        Logger.info("ReceiptItemUpdateJob", "Updated receipt item", item);
        mEventBus.post(new ErrorEvent(mJobId));
        mEventBus.post(new ReceiptItemEvent(mJobId, item));
    }
}
