/*
 * Signs up a new account. onRun sends the email and password as the single member of a new
 * household, optionally with an invitation code. It then checks the reply, stores the auth token,
 * email and user ID in app data, and calls handleResponse. handleResponse writes the returned
 * household into the local database and, once that succeeds, copies the primary user's names and
 * the household ID into app data and posts a HouseholdEvent. The app data save in onRun comes
 * before the database write, so the token is saved even if the write later fails.
 */
package com.dorvovan.jobs;

import com.dorvovan.EngineContext;
import com.dorvovan.bus.results.HouseholdEvent;
import com.dorvovan.android.R;
import com.dorvovan.db.DBWriteTask;
import com.dorvovan.event.ErrorEvent;
import com.dorvovan.orm.CBHousehold;
import com.dorvovan.orm.CBPerson;
import com.dorvovan.protobufs.CPBHousehold;
import com.dorvovan.protobufs.CPBSignUpRequest;
import com.dorvovan.protobufs.CPBSignUpResponse;
import com.dorvovan.protobufs.CPBUser;
import com.dorvovan.util.Analytics;
import com.dorvovan.util.ErrorReporter;
import com.dorvovan.util.Logger;

import java.util.Arrays;

public class SignupJob extends UserBaseJob {

    private static final String TAG = "SignupJob";

    /**
     * Null until the write task sets it from the reply. If it is already set when the task runs,
     * the reply is parsed into that object instead of going through createOrUpdate.
     */
    protected CBHousehold mCBHousehold;
    /**
     * Optional; null leaves invitation_code unset in the request.
     */
    private String mInvitationCode;

    public SignupJob(EngineContext engineContext, String email, String password) {
        this(engineContext, email, password, null);
    }

    public SignupJob(EngineContext engineContext, String email, String password, String invitationCode) {
        super(engineContext, email, password);
        mInvitationCode = invitationCode;
    }

    @Override
    public void onRun() {
        Logger.info(this, "Signup user", mEmail);

        CPBUser user = (new CPBUser.Builder())
                .email(mEmail)
                .password(mPassword)
                .build();

        CPBHousehold household = (new CPBHousehold.Builder())
                .members(Arrays.asList(user))
                .build();

        CPBSignUpRequest.Builder requestBuilder = new CPBSignUpRequest.Builder();
        if (mInvitationCode != null) {
            requestBuilder.invitation_code(mInvitationCode);
        }
        final CPBSignUpRequest request = requestBuilder
                .household(household)
                .build();

        startTimer();
        CPBSignUpResponse response = mCBEngineContext.protobufRestApi.createSignup(request);
        stopTimerREST();
        // Each of these three checks reports the problem, posts the unexpected error and ends the
        // job without storing anything or calling super.onRun().
        if (response.household == null) {
            final IllegalStateException exception = new IllegalStateException("No household in CPBSignUpResponse");
            ErrorReporter.logException(exception);
            postJobCompleteEventUnexpectedError(exception);
        } else if (response.household.members == null || response.household.members.isEmpty()) {
            final IllegalStateException exception = new IllegalStateException("No user in household in CPBSignUpResponse");
            ErrorReporter.logException(exception);
            postJobCompleteEventUnexpectedError(exception);
        } else if (response.token == null) {
            final IllegalStateException exception = new IllegalStateException("No auth token in CPBSignUpResponse");
            ErrorReporter.logException(exception);
            postJobCompleteEventUnexpectedError(exception);
        } else {
            final CPBHousehold responseHousehold = response.household;
            final CPBUser primaryUser = response.household.members.get(0);
            Logger.info(this, "Household received", response.household.id, mEmail);

            // save new user credentials to AppData
            mCBEngineContext.appData.setEmail(mEmail);
            // ID mismatches between the household, its first member and the token are only logged
            // as warnings. The job goes on, storing the token's secret, while the user ID comes
            // from the first member.
            if (responseHousehold.id.longValue() != response.token.household_id.longValue()) {
                ErrorReporter.logWarning("Unexpected Household ID mismatch " + responseHousehold.id + " " + response.token.household_id);
            }
            if (primaryUser.id.longValue() != response.token.person_id.longValue()) {
                ErrorReporter.logWarning("Unexpected primary user ID mismatch " + primaryUser.id + " " + response.token.person_id);
            }

            mCBEngineContext.appData.setAuthToken(response.token.secret);
            // The user ID is set only while app data still holds -1, so an ID already stored is
            // kept even if it differs from the new primary user.
            if (mCBEngineContext.appData.userId.longValue() == -1) {
                mCBEngineContext.appData.setUserId(primaryUser.id.longValue());
            } else {
                Logger.debug(this, "User ID is already defined");
            }
            mCBEngineContext.appData.save();
            ErrorReporter.updateUser();

            Analytics.pauseTrackers();

            // handle response
            handleResponse(response);
            super.onRun();
        }
    }

    protected void handleResponse(final CPBSignUpResponse response) {
        // These checks repeat those in onRun and add a null household ID. On any of them the
        // problem is only reported, and this method posts no event.
        if (response.household == null) {
            final IllegalStateException error = new IllegalStateException("No household in CPBHouseholdResponse");
            ErrorReporter.logException(error);
        } else if (response.household.id == null) {
            final IllegalStateException error = new IllegalStateException("No household ID in CPBHouseholdResponse");
            ErrorReporter.logException(error);
        } else if (response.household.members == null || response.household.members.isEmpty()) {
            final IllegalStateException error = new IllegalStateException("No member in household CPBSignUpResponse");
            ErrorReporter.logException(error);
        } else {
            new DBWriteTask(mAppDB) {

                @Override
                public void work() {
                    if (mCBHousehold == null) {
                        mCBHousehold = CBHousehold.createOrUpdate(mAppDB.getDaoSession(), response.household);
                    } else {
                        mCBHousehold.parseFrom(mAppDB.getDaoSession(), response.household);
                    }
                }

                @Override
                public void done() {
                    if (didSucceed()) {
                        Logger.info(TAG, "Household job complete", response.household.id, response.household.name);
                        if (response.household.members != null) {
                            Logger.info(TAG, "Household contains " + response.household.members.size() + " members");
                        }
                        if (response.household.visitors != null) {
                            Logger.info(TAG, "Household contains " + response.household.visitors.size() + " visitors");
                        }

                        // save primary user name
                        for (CBPerson user : mCBHousehold.getMembers()) {
                            if (mCBEngineContext.appData.userId.longValue() == user.getId().longValue()) {
                                Logger.info(TAG, "Save primary user info to AppData", user.getFullName());
                                mCBEngineContext.appData.userFullName = user.getFullName();
                                mCBEngineContext.appData.userNickname = user.getNickname();
                                break;
                            }
                        }

                        // save household id
                        mCBEngineContext.appData.setHouseholdId(mCBHousehold.getResourceID().longValue());
                        mCBEngineContext.appData.save();

                        // On success an ErrorEvent with only the job ID comes before the
                        // HouseholdEvent.
                        mEventBus.post(new ErrorEvent(mJobId));
                        mEventBus.post(new HouseholdEvent(
                                mJobId,
                                mCBHousehold
                        ));
                    } else {
                        mEventBus.post(new ErrorEvent(
                                mJobId,
                                R.string.unexpected_error_title,
                                R.string.unexpected_error_msg
                        ));
                    }
                }
            };
        }
    }
}
