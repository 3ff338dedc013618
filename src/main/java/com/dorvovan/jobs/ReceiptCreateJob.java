/*
 * Creates a shopping receipt on the server for a household, either from attached image files or,
 * when none are given, as a manual receipt dated today. The reply's photos go through the
 * inherited handler, local files are deleted, and an ErrorEvent carrying only the job ID is posted
 * before a ShoppingReceiptEvent with the created receipt. An add-receipt analytics event then
 * records the source screen, image count and REST time. sendErrorEvent is shared with
 * ReceiptUpdateJob for its generic failures.
 */
package com.dorvovan.jobs;

import com.dorvovan.analytics.EventName;
import com.dorvovan.android.R;
import com.dorvovan.bus.results.ShoppingReceiptEvent;
import com.dorvovan.EngineContext;
import com.dorvovan.event.ErrorEvent;
import com.dorvovan.protobufs.CPBReceiptQueueState;
import com.dorvovan.protobufs.CPBScannedPhoto;
import com.dorvovan.protobufs.CPBShoppingReceipt;
import com.dorvovan.protobufs.OCRScannedString;
import com.dorvovan.util.Analytics;
import com.dorvovan.util.DeviceUtils;
import com.dorvovan.util.ErrorReporter;
import com.dorvovan.util.EventBuilder;
import com.dorvovan.util.Logger;
import com.dorvovan.util.TimelineUtils;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;

import com.squareup.wire.ByteString;

public class ReceiptCreateJob extends BasePhotoUploadJob {

    /**
     * Screen name reported in the analytics event; it is not sent to the server.
     */
    protected String mSourceScreenName;

	public ReceiptCreateJob(EngineContext context, long householdId, List<File> imagesToUpload,
	        String sourceScreenName) {
        super(context, householdId, imagesToUpload);
        mSourceScreenName = sourceScreenName;
	}

	@Override
    public void onRun() {
        if (!isResourceIDValid(mHouseholdID)) {
            Logger.warning(this, "Don't make request with invalid household ID " + mHouseholdID);
            sendErrorEvent(mEventBus, mJobId);
            return;
        }

        CPBShoppingReceipt.Builder receiptBuilder = new CPBShoppingReceipt.Builder();

        /*
         * If no images were attached to this receipt, generate a manual receipt with a date
         * field set to the current date
         */
        if (mImagesToUpload == null || mImagesToUpload.size() == 0) {
            Calendar calendar = Calendar.getInstance();
            // The date is written as a four-digit year, two-digit month and two-digit day joined
            // by hyphens, in the device's default time zone.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");

            OCRScannedString date = new OCRScannedString.Builder().contents(
                    formatter.format(calendar.getTime())).build();
            receiptBuilder.date(date);
        } else {
            try {
                // All files are read before any request is sent, so one unreadable file aborts the
                // whole receipt with no upload.
                List<CPBScannedPhoto> photoList = new LinkedList<CPBScannedPhoto>();

                for (File file : mImagesToUpload) {
                    byte[] image = TimelineUtils.readFileBytes(file);

                    CPBScannedPhoto.Builder photoBuilder = new CPBScannedPhoto.Builder();
                    photoBuilder.image_data(ByteString.of(image));
                    photoList.add(photoBuilder.build());
                }
                receiptBuilder.photos(photoList);
            } catch (IOException exception) {
                ErrorReporter.logException(exception);
                sendErrorEvent(mEventBus, mJobId);
                return;
            }
        }

        // Receipts from tablets or test devices are sent already in the FINISHED queue state;
        // others leave the state unset.
        if (DeviceUtils.isTablet() || DeviceUtils.isTestDevice()) {
            receiptBuilder.state(CPBReceiptQueueState.FINISHED);
        }

        startTimer();
        CPBShoppingReceipt receipt = mCBEngineContext.protobufRestApi.createReceipt(
                String.valueOf(mHouseholdID), receiptBuilder.build());
        // The elapsed REST time returned here is kept for the analytics event below.
        long restTime = stopTimerREST();

        for (CPBScannedPhoto cpbPhoto : receipt.photos) {
            handleResponse(cpbPhoto);
        }

        deleteImageFiles();

        mEventBus.post(new ErrorEvent(mJobId));
        mEventBus.post(new ShoppingReceiptEvent(mJobId, receipt));

        // Track upload event
        EventBuilder eventBuilder = new EventBuilder();
        eventBuilder.setSourceScreenName(mSourceScreenName);
        // For a manual receipt with a null list the image count is left unset, while an empty list
        // reports zero.
        if (mImagesToUpload != null) {
            eventBuilder.setImageCount(mImagesToUpload.size());
        }
        eventBuilder.setRestTime(restTime);
        Analytics.trackEvent(EventName.EVENT_ADD_RECEIPT, eventBuilder);

        super.onRun();
	}

    /**
     * Posts the generic unexpected-error title and message for the given job ID on the given bus.
     */
    public static void sendErrorEvent(EventBus eventBus, int jobId) {
        eventBus.post(new ErrorEvent(jobId, R.string.unexpected_error_title,
                R.string.unexpected_error_msg));
    }
}
