/*
 * Sends an update for one existing user to the server and mirrors the returned user into the local
 * database. When the returned user is the primary user stored in app data, that user's full name
 * and nickname are copied there too. Events are posted from the write task's done(), only after
 * the database write has finished.
 */
package com.dorvovan.jobs;

import com.dorvovan.EngineContext;
import com.dorvovan.bus.results.ResourceIdEvent;
import com.dorvovan.db.DBWriteTask;
import com.dorvovan.event.ErrorEvent;
import com.dorvovan.orm.CBPerson;
import com.dorvovan.protobufs.CPBUser;
import com.dorvovan.protobufs.CPBUserResponse;
import com.dorvovan.util.Analytics;
import com.dorvovan.util.ErrorReporter;
import com.dorvovan.util.Logger;

/**
 * Job for updating an existing user.
 */
public class UserUpdateJob extends CBBaseJob {
    /**
     * Package-private, unlike the other fields. It is both the path parameter of the REST call and
     * the ID that the ResourceIdEvent reports.
     */
    long mId;
    private String mEmail;
    private String mFullName;
    private String mNickname;
    private String mDOB;
    private int mGender;

    public UserUpdateJob(EngineContext engineContext, long id, String email, String fullName, String nickName, String dob, int gender) {
        super(engineContext);
        mId = id;
        mEmail = email;
        mFullName = fullName;
        mNickname = nickName;
        mDOB = dob;
        mGender = gender;
    }

    @Override
    public void onRun() {
        // Create user
        final CPBUser.Builder userBuilder = new CPBUser.Builder();
        // Every field is set on the builder as given, with no empty or null checks, so the request
        // carries whatever the caller passed.
        userBuilder
                .id(mId)
                .full_name(mFullName)
                .nickname(mNickname)
                .date_of_birth(mDOB)
                .gender(mGender)
                .email(mEmail);

        // Make REST call
        startTimer();
        final CPBUserResponse response = mCBEngineContext.protobufRestApi.updateUser(String.valueOf(mId), userBuilder.build());
        stopTimerREST();
        // Only a missing user or user id stops the job here. The local write follows otherwise.
        if (response.user == null || response.user.id == null) {
            final IllegalStateException error = new IllegalStateException("No user in CPBUserResponse");
            ErrorReporter.logException(error);
            postJobCompleteEventUnexpectedError(error);
        } else {
            Logger.info(UserUpdateJob.this, "User updated", response.user.id, mId);
            new DBWriteTask(mAppDB) {

                @Override
                public void work() {
                    CBPerson.createOrUpdate(mAppDB.getDaoSession(), response.user);
                }

                @Override
                public void done() {
                    if (didSucceed()) {
                        // update AppData if primary user is updated
                        if (response.user.id.longValue() == mAppData.userId.longValue()) {
                            Logger.info(UserUpdateJob.class, "Save primary user info to AppData");
                            mAppData.userFullName = response.user.full_name;
                            mAppData.userNickname = response.user.nickname;
                            mAppData.save();
                            Analytics.pauseTrackers();
                        }

                        mEventBus.post(new ErrorEvent(mJobId));
                        // The event carries mId, the requested ID, not the ID from the reply.
                        mEventBus.post(new ResourceIdEvent(
                                mJobId,
                                mId
                        ));
                    } else {
                        postJobCompleteEventUnexpectedError(mThrowableDuringRun);
                    }
                }
            };
            // super.onRun() is called here in onRun after the write task is created, not from
            // done().
            super.onRun();
        }
    }
}
