/*
 * Adds image files to an existing receipt on the server for a household, linked to a checkout kept
 * in app data. Household and receipt IDs must be valid or the job ends with the shared generic
 * error event, while an invalid checkout ID is only logged. On success the reply's photos go
 * through the inherited handler, local files are deleted, result events are posted, the last
 * checkout is cleared and an add-receipt analytics event is tracked. On a file read failure or an
 * exception reaching handleException, the checkout-to-receipt link is removed from app data.
 */
package com.dorvovan.jobs;

import com.dorvovan.analytics.EventName;
import com.dorvovan.analytics.EventParam;
import com.dorvovan.bus.results.ShoppingReceiptEvent;
import com.dorvovan.EngineContext;
import com.dorvovan.event.ErrorEvent;
import com.dorvovan.protobufs.CPBReceiptQueueState;
import com.dorvovan.protobufs.CPBScannedPhoto;
import com.dorvovan.protobufs.CPBShoppingReceipt;
import com.dorvovan.util.Analytics;
import com.dorvovan.util.DeviceUtils;
import com.dorvovan.util.ErrorReporter;
import com.dorvovan.util.EventBuilder;
import com.dorvovan.util.Logger;
import com.dorvovan.util.TimelineUtils;

import java.io.File;
import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

import com.squareup.wire.ByteString;

public class ReceiptUpdateJob extends BasePhotoUploadJob {

	protected long mReceiptID;
	/**
	 * Checkout this receipt belongs to; used only in analytics and to remove the checkout receipt
	 * on failure.
	 */
	protected long mCheckoutID;
    protected String mSourceScreenName;

	public ReceiptUpdateJob(EngineContext context, long householdId, long receiptId,
			long checkoutId, List<File> imagesToUpload, String sourceScreenName) {
        super(context, householdId, imagesToUpload);
		mReceiptID = receiptId;
		mCheckoutID = checkoutId;
        mSourceScreenName = sourceScreenName;
	}

	@Override
    public void onRun() {
        if (!isResourceIDValid(mHouseholdID)) {
            Logger.warning(this, "Don't make request with invalid household ID " + mHouseholdID);
            ReceiptCreateJob.sendErrorEvent(mEventBus, mJobId);
            return;
        }
        if (!isResourceIDValid(mReceiptID)) {
            Logger.warning(this, "Don't update receipt with invalid ID " + mReceiptID);
            ReceiptCreateJob.sendErrorEvent(mEventBus, mJobId);
            return;
        }
        // A missing checkout does not stop the upload; the ID still goes into analytics and
        // removeCheckoutReceipt as it stands.
        if (!isResourceIDValid(mCheckoutID)) {
            Logger.debug(this, "Calling update receipt with no checkout ID " + mCheckoutID);
        }
        Logger.info(this, "Upload image to receipt " + mReceiptID + " for household "
                + mHouseholdID, mImagesToUpload);

        try {
            List<CPBScannedPhoto> photoList = new LinkedList<CPBScannedPhoto>();
            for (File file : mImagesToUpload) {
                byte[] image = TimelineUtils.readFileBytes(file);
                CPBScannedPhoto.Builder photoBuilder = new CPBScannedPhoto.Builder();
                photoBuilder.image_data(ByteString.of(image));
                photoList.add(photoBuilder.build());
            }
            CPBShoppingReceipt.Builder receiptBuilder = new CPBShoppingReceipt.Builder();
            receiptBuilder.photos(photoList);

            // As in ReceiptCreateJob, tablets and test devices mark the receipt FINISHED.
            if (DeviceUtils.isTablet() || DeviceUtils.isTestDevice()) {
                receiptBuilder.state(CPBReceiptQueueState.FINISHED);
            }

            startTimer();
            CPBShoppingReceipt receipt = mCBEngineContext.protobufRestApi.updateReceipt(
                    String.valueOf(mHouseholdID), String.valueOf(mReceiptID), receiptBuilder.build());
            long restTime = stopTimerREST();
            for (CPBScannedPhoto cpbPhoto : receipt.photos) {
                handleResponse(cpbPhoto);
            }
            deleteImageFiles();

            mEventBus.post(new ErrorEvent(mJobId));
            mEventBus.post(new ShoppingReceiptEvent(mJobId, receipt));
            // Runs only after the result events are posted, so the last checkout is cleared only
            // when the update went through.
            mCBEngineContext.appData.clearLastCheckout();

            // Track upload event
            EventBuilder eventBuilder = new EventBuilder();
            eventBuilder.setSourceScreenName(mSourceScreenName);
            eventBuilder.setImageCount(photoList.size());
            eventBuilder.setRestTime(restTime);
            eventBuilder.put(EventParam.CHECKOUT_ID, String.valueOf(mCheckoutID));
            eventBuilder.put(EventParam.RECEIPT_ID, String.valueOf(mReceiptID));
            Analytics.trackEvent(EventName.EVENT_ADD_RECEIPT, eventBuilder);
        } catch (IOException exception) {
            ErrorReporter.logException(exception);
            ReceiptCreateJob.sendErrorEvent(mEventBus, mJobId);
            // No request was sent, so the link between this checkout and receipt is dropped before
            // returning.
            mCBEngineContext.appData.removeCheckoutReceipt(mCheckoutID, mReceiptID);
            return;
        }

        super.onRun();
	}

	@Override
    protected void handleException(Throwable throwable) {
		// Drops the checkout-to-receipt link before the base class handles the failure.
		mCBEngineContext.appData.removeCheckoutReceipt(mCheckoutID, mReceiptID);
        super.handleException(throwable);
	}
}
