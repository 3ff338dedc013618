/*
 * Registers the device with Google Cloud Messaging and sends the resulting token, together with a
 * device ID, to the app's server for the current user. On success it stores the token with the app
 * version code. A device ID is created and saved the first time one is needed. The finally block
 * posts an ErrorEvent for the job: a plain one after success, an unexpected-error one otherwise.
 */
package com.dorvovan.jobs;

import com.dorvovan.AppData;
import com.dorvovan.CBApplication;
import com.dorvovan.Config;
import com.dorvovan.EngineContext;
import com.dorvovan.android.R;
import com.dorvovan.event.ErrorEvent;
import com.dorvovan.protobufs.CPBMobileDevice;
import com.dorvovan.protobufs.CPBMobileDeviceType;
import com.dorvovan.util.AppUtil;
import com.dorvovan.util.Analytics;
import com.dorvovan.util.Logger;
import com.dorvovan.util.StringUtils;
import com.google.android.gms.gcm.GoogleCloudMessaging;

import java.io.IOException;
import java.util.UUID;

/**
 * Background job for registering with Google Cloud Messaging service
 */
public class GCMRegisterJob extends CBBaseJob {
    private static final String TAG = "GCMRegisterJob";

    public GCMRegisterJob(EngineContext engineContext) {
        super(engineContext);
    }

    @Override
    public void onRun() {
        boolean performedGoogleWork = false;

        try {
            CBApplication context = CBApplication.getInstance();
            AppData appData = mCBEngineContext.appData;

            GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(context);
            startTimer();
            String token = gcm.register(Config.getGcmSenderId());
            stopTimerREST();
            Logger.info(TAG, "Registered for GCM with Google", token);

            // The device ID is generated once and saved before any network call, so later runs
            // reuse it even if this run fails.
            if(StringUtils.isEmpty(appData.deviceId)) {
                appData.deviceId = UUID.randomUUID().toString();
                appData.save(); // Save it right away
            }
            String deviceId = appData.deviceId;

            CPBMobileDevice pbMobileDevice = new CPBMobileDevice.Builder()
                    .device_id(deviceId)
                    .device_token(token)
                    .device_type(CPBMobileDeviceType.ANDROID_GOOGLE_DEVICE_TYPE)
                    .build();
            Logger.info(TAG, "Register for GCM with ExampleCo", appData.userId.longValue(), deviceId, token);
            startTimer();
            mCBEngineContext.protobufRestApi.mobileDeviceRegister(String.valueOf(appData.userId.longValue()), pbMobileDevice);
            stopTimerREST();

            // Store the token locally if successful
            appData.setGcmToken(token, AppUtil.getVersionCode(context));
            // This is set last, so a failure at any step above leaves it false and the
            // unexpected-error event is posted.
            performedGoogleWork = true;
            Analytics.pauseTrackers();
        } catch(IOException ex) {
            Logger.warn(TAG, ex);
        } finally {
            if(performedGoogleWork) {
                mEventBus.post(new ErrorEvent(mJobId));
            } else {
                mEventBus.post(new ErrorEvent(mJobId, R.string.unexpected_error_title, R.string.unexpected_error_msg));
            }
        }
        // This still runs after a caught IOException, so the job is counted as finished without
        // going through onCancel.
        super.onRun();
    }
}
