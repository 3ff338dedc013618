/*
 * Logs a user in with email and password, stores the returned token fields in the app data, and
 * then loads the household. Each token field is written only when present. The invite state is
 * then set and the app data saved before the error reporter and analytics are updated. The
 * household is fetched only when the stored household ID is neither -1 nor 0 and the returned
 * secret equals the stored token; otherwise a generic error is posted. Both paths end in
 * super.onRun, and the two overrides supply this job's error title and message.
 */
package com.dorvovan.jobs;

import com.dorvovan.EngineContext;
import com.dorvovan.android.R;
import com.dorvovan.event.ErrorEvent;
import com.dorvovan.protobufs.CPBAccessRequest;
import com.dorvovan.protobufs.CPBHouseholdResponse;
import com.dorvovan.protobufs.CPBLoginRequest;
import com.dorvovan.protobufs.CPBLoginResponse;
import com.dorvovan.util.Logger;
import com.dorvovan.util.ErrorReporter;
import com.dorvovan.util.Analytics;

public class LoginJob extends HouseholdBaseJob {
    private String mEmail, mPassword;

    public LoginJob(EngineContext context, String iEmail, String iPassword) {
        // Null is passed as the second base argument, since no household is known before login.
        super(context, null);
        mEmail = iEmail;
        mPassword = iPassword;
    }

    @Override
    public void onRun() {
        final CPBLoginRequest pbRequest =
                (new CPBLoginRequest.Builder()).email(mEmail).password(mPassword).build();

        startTimer();
        CPBLoginResponse pbResponse = mCBEngineContext.protobufRestApi.login(pbRequest);
        stopTimerREST();

        if (pbResponse.token.person_id != null) {
            mAppData.setUserId(pbResponse.token.person_id);
            mAppData.setEmail(mEmail);
        }

        if (pbResponse.token.secret != null) {
            mAppData.setAuthToken(pbResponse.token.secret); // override any with new info. Save them together later.
            Logger.info(this, "set auth token!");
        }

        if (pbResponse.token.household_id != null) {
            mAppData.setHouseholdId(pbResponse.token.household_id);
        }

        // Marks the invite access state as already a user, whatever the response held.
        mAppData.inviteAccessState = CPBAccessRequest.State.ALREADY_USER.getValue();
        mAppData.save();

        ErrorReporter.updateUser();
        Analytics.pauseTrackers();

        Logger.info(this, "Login response", pbResponse.token.person_id, pbResponse.token.household_id,
                pbResponse.error, pbResponse.msg);

        // Load household
        final long currentHouseholdID = mAppData.getHouseholdId();

        // A null secret fails the second check and goes to the error branch even when the
        // household ID is usable.
        if (currentHouseholdID == -1 || currentHouseholdID == 0) {
            mEventBus.post(new ErrorEvent(mJobId, R.string.unexpected_error_title,
                    R.string.unexpected_error_msg));

        } else if (pbResponse.token.secret == null || !pbResponse.token.secret.equals(mAppData.authToken)) {
            mEventBus.post(new ErrorEvent(mJobId, R.string.unexpected_error_title,
                    R.string.unexpected_error_msg));

        } else {
            Logger.info(this, "Get household " + currentHouseholdID);

            startTimer();
            CPBHouseholdResponse pbHouseholdResponse =
                    mCBEngineContext.protobufRestApi.getHousehold(String.valueOf(currentHouseholdID));
            stopTimerREST();

            handleResponse(pbHouseholdResponse);
        }

        super.onRun();
    }

    @Override
    protected int getTitleRes() {
        return R.string.login_err_title;
    }

    @Override
    protected int getGeneralErrorRes() {
        return R.string.unauthorized_msg;
    }
}
