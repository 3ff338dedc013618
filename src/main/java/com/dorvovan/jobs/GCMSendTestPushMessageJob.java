/*
 * Sends a test push message to this device through the server. It looks up the stored GCM token
 * for the running app's version code and builds a device protobuf from the job's text, that token
 * and the Android device type. It then posts the protobuf through the protobuf REST API under the
 * current user's id. A missing token ends the job with a generic error event and skips the base
 * onRun.
 */
package com.dorvovan.jobs;

import com.dorvovan.AppData;
import com.dorvovan.CBApplication;
import com.dorvovan.EngineContext;
import com.dorvovan.android.R;
import com.dorvovan.event.ErrorEvent;
import com.dorvovan.protobufs.CPBMobileDevice;
import com.dorvovan.protobufs.CPBMobileDeviceType;
import com.dorvovan.util.AppUtil;
import com.dorvovan.util.Logger;
import com.dorvovan.util.StringUtils;

/**
 * Send a test 'push' message to a GCM device.
 */
public class GCMSendTestPushMessageJob extends CBBaseJob
{
    // // Constants
    // //////////////////////////////////////////////

    private static final String TAG = "GCMSendTestPushMessageJob";

    // // Fields
    // //////////////////////////////////////////////

    private String mText;

    // // Constructor
    // //////////////////////////////////////////

    public GCMSendTestPushMessageJob(EngineContext engineContext, String text)
    {
        super(engineContext);

        mText = text;
    }

    // // Lifecycle
    // //////////////////////////////////////////

    @Override
    public void onRun()
    {
        CBApplication context = CBApplication.getInstance();
        AppData ad = mCBEngineContext.appData;

        int appVersion = AppUtil.getVersionCode(context);
        // The token is looked up by the current version code, so it must have been stored under
        // the same version code to be found.
        String deviceToken = ad.getGcmTokenForVersion(appVersion);

        if (StringUtils.isNullOrEmpty(deviceToken))
        {
            Logger.warn(TAG, "No device token");
            // This path returns without calling super.onRun.
            mEventBus.post(new ErrorEvent(mJobId, R.string.unexpected_error_title, R.string.unexpected_error_msg));
        }
        else
        {

            // The message text is passed through as given at construction, including null.
            final CPBMobileDevice pb = new CPBMobileDevice.Builder().message(mText).device_token(deviceToken).device_type(CPBMobileDeviceType.ANDROID_GOOGLE_DEVICE_TYPE).build();

            Logger.info(TAG, "Send push notification to device token", deviceToken);

            startTimer();
            // userId is unboxed here, so it must be set before this job runs. The timer around
            // this call measures only the REST request.
            mCBEngineContext.protobufRestApi.mobileDeviceSendPushNotification(String.valueOf(ad.userId.longValue()), deviceToken, pb);
            stopTimerREST();

            // An ErrorEvent holding only the job id is posted once the request returns.
            mEventBus.post(new ErrorEvent(mJobId));

            super.onRun();
        }
    }

}
