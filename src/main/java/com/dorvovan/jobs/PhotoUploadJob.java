/*
 * Uploads a list of image files one by one as scanned photos for a household, handing each server
 * reply to the inherited handler, then deletes the local files and posts an ErrorEvent carrying
 * only the job ID. An invalid household ID or a file that cannot be read ends the job through
 * handleError.
 */
package com.dorvovan.jobs;

import com.dorvovan.EngineContext;
import com.dorvovan.event.ErrorEvent;
import com.dorvovan.protobufs.CPBScannedPhoto;
import com.dorvovan.util.ErrorReporter;
import com.dorvovan.util.Logger;
import com.dorvovan.util.TimelineUtils;

import java.io.File;
import java.io.IOException;
import java.util.List;

import com.squareup.wire.ByteString;

public class PhotoUploadJob extends BasePhotoUploadJob {

	public PhotoUploadJob(EngineContext context, long householdId,
			List<File> imagesToUpload) {
        super(context, householdId, imagesToUpload);
	}

	@Override
    public void onRun() {
        if (!isResourceIDValid(mHouseholdID)) {
            Logger.warning(this, "Don't make request with invalid household ID " + mHouseholdID);
            handleError();
            return;
        }

        Logger.info(this, "Upload " + mImagesToUpload.size() + " images", mHouseholdID);
        try {
            for (File file : mImagesToUpload) {
                byte[] image = TimelineUtils.readFileBytes(file);

                CPBScannedPhoto.Builder photoBuilder = new CPBScannedPhoto.Builder();
                photoBuilder.image_data(ByteString.of(image));

                // The timer wraps each request on its own, so every upload is timed separately.
                startTimer();
                CPBScannedPhoto cpbPhoto =
                        mCBEngineContext.protobufRestApi.photoUpload(String.valueOf(mHouseholdID),
                                photoBuilder.build());
                stopTimerREST();
                handleResponse(cpbPhoto);
            }
            // Reached only after every file was sent; a read failure skips this deletion, leaving
            // the files in place, and also skips super.onRun.
            deleteImageFiles();

            mEventBus.post(new ErrorEvent(mJobId));
		} catch (IOException exception) {
            ErrorReporter.logException(exception);
            handleError();
            return;
		}

        super.onRun();
	}
}
