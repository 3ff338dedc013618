/*
 * Changes the user's password through the REST API and checks the returned token against the
 * stored person and household IDs before storing its secret as the new auth token. Any mismatch or
 * a missing secret ends with a generic error event and nothing saved. Otherwise app data is saved,
 * the error reporter's user is refreshed, and the outcome events follow. An incorrect-password
 * error from the server is mapped to a specific message through the overrides below.
 */
package com.dorvovan.jobs;

import com.dorvovan.android.R;
import com.dorvovan.EngineContext;
import com.dorvovan.bus.results.UnknownIdEvent;
import com.dorvovan.event.ErrorEvent;
import com.dorvovan.protobufs.CPBError;
import com.dorvovan.protobufs.CPBPasswordUpdateRequest;
import com.dorvovan.protobufs.CPBPasswordUpdateResponse;
import com.dorvovan.util.ErrorReporter;
import com.dorvovan.util.Logger;

public class PasswordUpdateJob extends CBBaseJob {
    private String mEmail;
    private String mOldPassword;
    private String mNewPassword;

    public PasswordUpdateJob(EngineContext context, String email, String oldPassword, String newPassword) {
        super(context);
        mEmail = email;
        mOldPassword = oldPassword;
        mNewPassword = newPassword;
    }

    @Override
    public void onRun() {
        CPBPasswordUpdateRequest pbPasswordUpdateRequest = new CPBPasswordUpdateRequest.Builder()
                .email(mEmail)
                .old_password(mOldPassword)
                .new_password(mNewPassword)
                .build();

        startTimer();
        CPBPasswordUpdateResponse response = mCBEngineContext.protobufRestApi
                .updatePassword(pbPasswordUpdateRequest);
        stopTimerREST();

        long householdID = mAppData.getHouseholdId();
        long userID = mAppData.userId;
        // Every check below runs rather than stopping at the first, so each problem is logged as
        // its own warning.
        boolean failed = false;

        // A null ID in the token is not treated as a mismatch; only a present ID that differs from
        // the stored one fails the check.
        if (response.token.person_id != null && userID != response.token.person_id.longValue()) {
            ErrorReporter.logWarning("got mismatch person_id in token from password update");
            failed = true;
        }

        if (response.token.household_id != null  &&
                householdID != response.token.household_id.longValue()) {
            ErrorReporter.logWarning("got mismatch household_id in token from password update");
            failed = true;
        }

        if (response.token.secret == null) {
            ErrorReporter.logWarning("did not get authtoken from password update");
            failed = true;
        }

        if (failed) {
            mEventBus.post(new ErrorEvent(mJobId, R.string.unexpected_error_title,
                    R.string.unexpected_error_msg));
        } else {
            // Always true here, since a null secret already set failed above.
            if (response.token.secret != null) {
                this.mAppData.setAuthToken(response.token.secret);
                Logger.info(this, "set auth token!");
            }
            mAppData.save();
            ErrorReporter.updateUser();

            Logger.info(this, "PasswordUpdate response", response.token.person_id,
                        response.token.household_id);
            if (!isResourceIDValid(householdID)) {
                mEventBus.post(new ErrorEvent(mJobId, R.string.unexpected_error_title,
                        R.string.unexpected_error_msg));
            } else {
                // Compares the returned secret with the stored token just set from it; a match
                // posts UnknownIdEvent followed by an ErrorEvent carrying only the job ID.
                if (!response.token.secret.equals(mAppData.authToken)) {
                    mEventBus.post(new ErrorEvent(mJobId, R.string.unexpected_error_title,
                            R.string.unexpected_error_msg));
                } else {
                    mEventBus.post(new UnknownIdEvent(mJobId));
                    mEventBus.post(new ErrorEvent(mJobId));
                }
            }
            super.onRun();
        }
    }

    @Override
    protected int getMsgResIdForPBError(CPBError pbError, boolean isNetworkError) {
        // Only INCORRECT_PASSWORD gets its own message; every other error type falls back to the
        // base mapping.
        if (pbError.type == CPBError.Type.INCORRECT_PASSWORD) {
            return R.string.change_password_unauthorized_msg;
        } else {
            return super.getMsgResIdForPBError(pbError, isNetworkError);
        }
    }

    @Override
    protected int getTitleRes() {
        return R.string.password_update_failed;
    }

    @Override
    protected int getGeneralErrorRes() {
        return R.string.change_password_unauthorized_msg;
    }
}
