/*
 * Sends an access request for one email address to the REST API, saves the returned state and a
 * check-in time in the shared app data, and posts the outcome on the event bus. onRun makes the
 * call, saves the state, and passes the response to handleResponse. It calls the base onRun last.
 * Any token set through setExtraToken before the job runs goes out as the request's access_token.
 */
package com.dorvovan.jobs;

import com.dorvovan.EngineContext;
import com.dorvovan.android.R;
import com.dorvovan.event.ErrorEvent;
import com.dorvovan.bus.results.AccessRequestEvent;
import com.dorvovan.protobufs.CPBAccessRequest;
import com.dorvovan.protobufs.CPBAccessResponse;
import com.dorvovan.util.Analytics;
import com.dorvovan.util.ErrorReporter;
import com.dorvovan.util.Logger;

import java.util.Date;

/**
 * Background job for making an access request
 */
public class AccessRequestJob extends CBBaseJob {
    private static final String TAG = "AccessRequestJob";

    /**
     * These constants are the values setExtraToken expects; the chosen one is sent as the
     * request's access_token field.
     */
    public static final String TOKEN_QUEUED = "expected_state=1";
    public static final String TOKEN_INSTANT_APPROVAL = "expected_state=2";

    private String mEmail;
    /**
     * This stays null unless setExtraToken is called before onRun.
     */
    private String mExtraToken;

    public AccessRequestJob(EngineContext engineContext, String email) {
        super(engineContext);
        mEmail = email;
    }

    @Override
    public void onRun() {
        CPBAccessRequest request = new CPBAccessRequest.Builder()
                .email(mEmail)
                .access_token(mExtraToken)
                .build();
        startTimer();
        CPBAccessResponse response = mCBEngineContext.protobufRestApi.requestAccess(request);
        stopTimerREST();
        Logger.info(this, "AccessResponse received", response.state, mEmail);

        // Update global app state
        mCBEngineContext.appData.setEmail(mEmail);
        // The check-in time is stored in milliseconds since the epoch, beside the numeric value of
        // the returned state.
        mCBEngineContext.appData.inviteAccessCheckinTime = new Date().getTime();
        mCBEngineContext.appData.inviteAccessState = response.state.getValue();
        mCBEngineContext.appData.save();
        ErrorReporter.updateUser();
        Analytics.pauseTrackers();

        handleResponse(response);
        // This is reached only when every step above returned without throwing, so the base class
        // lowers the running-job count only after a completed run.
        super.onRun();
    }

    /**
     * Post the results event on the bus
     */
    protected void handleResponse(CPBAccessResponse response) {
        // UNDEFINED produces only an error event with the short unexpected-error message, and no
        // AccessRequestEvent is posted.
        if (response.state == CPBAccessRequest.State.UNDEFINED) {
            // UNDEFINED is not expected in a response
            ErrorReporter.logException(new IllegalStateException("Undefined state in CPBAccessRequest"));
            mEventBus.post(new ErrorEvent(mJobId, R.string.unexpected_error_title, R.string.unexpected_error_msg_short));
        } else {
            mEventBus.post(new AccessRequestEvent(mJobId, response.state));
            // Both branches post an ErrorEvent for this job ID; on this path it carries no title
            // or message resources.
            mEventBus.post(new ErrorEvent(mJobId));
        }
    }
    /**
     * Set an extra invite token to pass along
     * Use the TOKEN_* constants
     */
    public void setExtraToken(String extraToken) {
        mExtraToken = extraToken;
    }

    @Override
    protected int getTitleRes() {
        // The base handleException uses this as the error title for Retrofit failures from this
        // job.
        return R.string.create_account_err_title;
    }
}
