package com.dorvovan.jobs;

import com.dorvovan.EngineContext;
import com.dorvovan.android.R;
import com.dorvovan.bus.results.ResourceIdEvent;
import com.dorvovan.db.DBWriteTask;
import com.dorvovan.event.ErrorEvent;
import com.dorvovan.orm.CBPerson;
import com.dorvovan.protobufs.CPBUserResponse;

/**
 * The profile constructor leaves mPassword null. The email and password constructor leaves the
 * profile fields null and mGender at 0.
 */
public abstract class UserBaseJob extends CBBaseJob {

    protected String mEmail;
    protected String mFullName;
    protected String mNickname;
    protected String mDOB;
    protected int mGender;
    protected String mPassword;

    /**
     * Constructor for setting email, full name, nick name and date of birth.
     *
     * @param email    email of the user or null if not defined.
     * @param fullName full name of the user.
     * @param nickName nickname of the user.
     * @param dob      date of birth of the user.
     * @param gender   the user's gender
     */
    public UserBaseJob(EngineContext engineContext, String email, String fullName, String nickName, String dob, int gender) {
        super(engineContext);
        mEmail = email;
        mFullName = fullName;
        mNickname = nickName;
        mDOB = dob;
        mGender = gender;
    }

    /**
     * Constructor for setting an email and password.
     *
     * @param email    email of the user.
     * @param password password of the user.
     */
    public UserBaseJob(EngineContext engineContext, String email, String password) {
        super(engineContext);
        mEmail = email;
        mPassword = password;
    }

    /**
     * Stores the returned user locally, then posts the ID from the response. A failed write posts
     * an unexpected error built from mThrowableDuringRun.
     */
    protected void handleResponse(final CPBUserResponse response) {

        new DBWriteTask(mAppDB) {

            @Override
            public void work() {
                CBPerson.createOrUpdate(mAppDB.getDaoSession(), response.user);
            }

            @Override
            public void done() {
                if(didSucceed()) {
                    mEventBus.post(new ErrorEvent(mJobId));
                    mEventBus.post(new ResourceIdEvent(
                            mJobId,
                            response.user.id
                    ));
                } else {
                    postJobCompleteEventUnexpectedError(mThrowableDuringRun);
                }
            }
        };
    }

    /**
     * Error title resource used for this job family.
     */
    @Override
    protected int getTitleRes() {
        return R.string.create_account_err_title;
    }
}
