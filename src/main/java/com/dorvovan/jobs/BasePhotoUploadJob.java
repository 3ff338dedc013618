/*
 * Provides the shared failure and result handling for jobs that upload image files for one
 * household; subclasses supply onRun. handleException and handleError delete the local image
 * files, post an ErrorEvent on the bus and show a user notification. handleResponse only logs a
 * successful upload and, on dev or staging builds, shows the receipt ID and storage key. A missing
 * photo in the response is reported as an error, but the files are kept. The list of files passed
 * to the constructor is the one deleteImageFiles walks.
 */
package com.dorvovan.jobs;

import android.content.res.Resources;

import com.dorvovan.CBApplication;
import com.dorvovan.Config;
import com.dorvovan.EngineContext;
import com.dorvovan.android.R;
import com.dorvovan.event.ErrorEvent;
import com.dorvovan.protobufs.CPBScannedPhoto;
import com.dorvovan.util.ErrorReporter;
import com.dorvovan.util.FileUtils;
import com.dorvovan.util.Logger;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

import retrofit.RetrofitError;

/**
 * Base Job to send photos to the cloud (don't use this job directly)
 */
public abstract class BasePhotoUploadJob extends CBBaseJob {
    protected long mHouseholdID;

    // Files to upload
    protected List<File> mImagesToUpload = new LinkedList<File>();

    /**
     * Create new BasePhotoUploadJob
     * @param engineContext The EngineContext
     * @param householdID Household ID - where to upload the photo
     * @param imagesToUpload  Files to upload
     */
    public BasePhotoUploadJob(EngineContext engineContext, long householdID, List<File> imagesToUpload) {
        super(engineContext);
        mHouseholdID = householdID;
        mImagesToUpload = imagesToUpload;
    }

    /**
     * Deletes the image files and reports the failure
     */
    @Override
    protected void handleException(Throwable throwable) {
        // This replaces the base handler entirely, so its HTTP 500 and 403 checks and server
        // error-body parsing do not apply to uploads; the only distinction here is network versus
        // other failures.
        Logger.info(this, "handleException", throwable);
        final Resources resources = CBApplication.getInstance().getResources();

        // The files are deleted first, for network and non-network failures alike.
        deleteImageFiles();

        if(throwable instanceof RetrofitError && ((RetrofitError) throwable).isNetworkError()) {
            // The event carries mThrowableDuringRun, not the argument; when onCancel calls this
            // they are the same object.
            mEventBus.post(new ErrorEvent(mJobId, R.string.network_error_title, R.string.network_error_msg, mThrowableDuringRun));
            mCBEngineContext.notifier.showNotification(resources.getString(R.string.network_error_title), resources.getString(R.string.network_error_msg_short));
        } else {
            mEventBus.post(new ErrorEvent(mJobId, R.string.unexpected_error_title, R.string.unexpected_error_msg, mThrowableDuringRun));
            mCBEngineContext.notifier.showNotification(resources.getString(R.string.upload_failed_title), resources.getString(R.string.unexpected_error_msg_short));

            // Only non-network failures are sent to the error reporter; network failures are only
            // shown to the user.
            logError(throwable);
        }
    }

    /**
     * Subclasses can call this to report a failure that has no throwable; unlike handleException,
     * the event carries no throwable and the files are deleted after the notification.
     */
    protected void handleError() {
        mEventBus.post(new ErrorEvent(mJobId, R.string.unexpected_error_title, R.string.unexpected_error_msg));
        mCBEngineContext.notifier.showNotification(CBApplication.getInstance().getResources().getString(R.string.upload_failed_title), CBApplication.getInstance().getResources().getString(R.string.unexpected_error_msg_short));
        deleteImageFiles();
    }

    protected void handleResponse(final CPBScannedPhoto photo) {
        // A null photo is logged and posted as an unexpected error, but the image files are not
        // deleted on this path.
        if(photo == null) {
            ErrorReporter.logException(new IllegalStateException("No CPBScannedPhoto provided"));
            mEventBus.post(new ErrorEvent(mJobId, R.string.unexpected_error_title, R.string.unexpected_error_msg));
        } else {
            Logger.info(this, "Photo upload complete", photo.id, photo.image_url, photo.image_key);

            // Show receipt ID and S3 key on staging/dev
            if(Config.isDev() || Config.isStaging()) {
                String receipt_id = null;
                if (photo.receipt_id != null) {
                    receipt_id = String.valueOf(photo.receipt_id.id);
                }
                // When the response has no receipt ID, the second path segment of the key is used
                // instead, and only if the key has more than two segments. For example, a key
                // "a/123/b.jpg" splits into three parts, so the ID becomes "123".
                if (receipt_id == null && photo.image_key.split("/") != null && photo.image_key.split("/").length > 2) {
                    receipt_id = photo.image_key.split("/")[1];
                }
                String msg = "receipt_id = " + receipt_id + " s3key = " + photo.image_key;
                mCBEngineContext.notifier.showNotification(CBApplication.getInstance().getResources().getString(R.string.receipt_upload_title), msg);
            }
        }
    }

    protected void deleteImageFiles() {
        // Each entry goes through deleteRecursively, so entries may be directories as well as
        // single files.
        for(File f : mImagesToUpload) {
            FileUtils.deleteRecursively(f);
        }
    }
}
