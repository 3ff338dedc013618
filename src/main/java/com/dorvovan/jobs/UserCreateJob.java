package com.dorvovan.jobs;

import android.text.TextUtils;

import com.dorvovan.EngineContext;
import com.dorvovan.protobufs.CPBUser;
import com.dorvovan.protobufs.CPBUserResponse;
import com.dorvovan.util.ErrorReporter;
import com.dorvovan.util.Logger;

import java.util.Arrays;

/**
 * Job for creating a user associated to an existing household.
 */
public class UserCreateJob extends UserBaseJob {
    /**
     * -1 means no household. The short constructor passes it explicitly.
     */
    private long mHouseholdId = -1;

    /**
     * Constructor for setting an email, full name, nick name and date of birth.
     *
     * @param email       email of the user.
     * @param fullName    full name of the user.
     * @param nickName    nickname of the user.
     * @param dob         date of birth of the user.
     * @param gender      gender of the user.
     */
    public UserCreateJob(EngineContext engineContext, String email, String fullName, String nickName, String dob, int gender) {
        this(engineContext, email, fullName, nickName, dob, gender, -1);
    }

    /**
     * Constructor for setting an email, full name, nick name, date of birth and household ID.
     *
     * @param email       email of the user.
     * @param fullName    full name of the user.
     * @param nickName    nickname of the user.
     * @param dob         date of birth of the user.
     * @param gender      gender of the user.
     * @param householdId identifier of the household linked with the user.
     */
    public UserCreateJob(EngineContext engineContext, String email, String fullName, String nickName, String dob, int gender, long householdId) {
        super(engineContext, email, fullName, nickName, dob, gender);
        mHouseholdId = householdId;
    }

    @Override
    public void onRun() {
        // Create user
        final CPBUser.Builder userBuilder = new CPBUser.Builder()
                .full_name(mFullName)
                .date_of_birth(mDOB)
                .gender(mGender);

        // Nickname and email are left out when null or empty. Full name, date of birth and gender
        // are always set.
        if (!TextUtils.isEmpty(mNickname)) {
            userBuilder.nickname(mNickname);
        }
        if (!TextUtils.isEmpty(mEmail)) {
            Logger.info(this, "Create user", mEmail);
            userBuilder.email(mEmail);
        }

        // Only positive IDs are attached, so both -1 and 0 create a user with no household.
        if (mHouseholdId > 0) {
            userBuilder.household_ids(Arrays.asList(mHouseholdId));
        }

        // Make REST call
        startTimer();
        CPBUserResponse response = mCBEngineContext.protobufRestApi.createUser(userBuilder.build());
        stopTimerREST();
        // A user without an ID is rejected here, because handleResponse posts response.user.id as
        // the resource ID.
        if (response.user == null) {
            final IllegalStateException error = new IllegalStateException("No user in CPBUserResponse");
            ErrorReporter.logException(error);
            postJobCompleteEventUnexpectedError(error);
        } else if (response.user.id == null) {
            final IllegalStateException error = new IllegalStateException("No user ID in CPBUserResponse");
            ErrorReporter.logException(error);
            postJobCompleteEventUnexpectedError(error);
        } else {
            handleResponse(response);
            super.onRun();
        }
    }
}
