/*
 * Holds the shared reply handling for household jobs. Subclasses call the protobuf REST API and
 * pass the CPBHouseholdResponse to handleResponse. Replies without a household or household id are
 * reported to ErrorReporter and post no event. Otherwise a DBWriteTask creates the household when
 * mCBHousehold is null, or updates the held instance in place. On success it copies the signed-in
 * user's names and the household id into AppData, saves it once, and posts an ErrorEvent with the
 * job id, then a HouseholdEvent.
 */
package com.dorvovan.jobs;

import com.dorvovan.EngineContext;
import com.dorvovan.android.R;
import com.dorvovan.db.DBWriteTask;
import com.dorvovan.event.ErrorEvent;
import com.dorvovan.bus.results.HouseholdEvent;
import com.dorvovan.orm.CBHousehold;
import com.dorvovan.orm.CBPerson;
import com.dorvovan.protobufs.CPBHouseholdResponse;
import com.dorvovan.util.ErrorReporter;
import com.dorvovan.util.Logger;

public abstract class HouseholdBaseJob extends CBBaseJob
{
    private static final String TAG = "HouseholdBaseJob";

    // // Fields
    // //////////////////////////////////////////////

    protected CBHousehold mCBHousehold;

    // // Constructor
    // //////////////////////////////////////////

    public HouseholdBaseJob(EngineContext engineContext, CBHousehold household)
    {
        super(engineContext);
        // The household may be null; handleResponse then fills this field from the reply.
        this.mCBHousehold = household;
    }

    // // Getters
    // //////////////////////////////////////////

    @Override
    protected int getTitleRes()
    {
        // This title and the message below apply to every subclass, including the get and update
        // jobs.
        return R.string.household_create_err_title;
    }

    @Override
    protected int getGeneralErrorRes()
    {
        return R.string.household_create_err_msg;
    }

    // // Handlers
    // //////////////////////////////////////////
    protected void handleResponse(final CPBHouseholdResponse response)
    {
        // Both early returns skip the database write and post no event for this job id.
        if (null == response.household)
        {
            ErrorReporter.logException(new IllegalStateException("No household in CPBHouseholdResponse"));
            return;
        }

        if (null == response.household.id)
        {
            ErrorReporter.logException(new IllegalStateException("No household ID in CPBHouseholdResponse"));
            return;
        }

        new DBWriteTask(mAppDB)
        {
            @Override
            public void work()
            {
                // create or update household details in database
                if (mCBHousehold == null)
                {
                    // The returned entity is stored in the field, so done() and later code read
                    // the saved household.
                    mCBHousehold = CBHousehold.createOrUpdate(mAppDB.getDaoSession(), response.household);
                }
                else
                {
                    mCBHousehold.parseFrom(mAppDB.getDaoSession(), response.household);
                }

            }

            @Override
            public void done()
            {
                if (didSucceed())
                {
                    Logger.info(TAG, "Household job complete", response.household.id, response.household.name);
                    // members and visitors may be absent from the reply, so their counts are
                    // logged only when present.
                    if (response.household.members != null)
                    {
                        Logger.info(TAG, "Household contains " + response.household.members.size() + " members");
                    }
                    if (response.household.visitors != null)
                    {
                        Logger.info(TAG, "Household contains " + response.household.visitors.size() + " visitors");
                    }

                    // keep nickname and full name in AppData updated, by comparing userId
                    for (CBPerson cbPerson : mCBHousehold.getMembers())
                    {
                        // Both ids are boxed Longs, so they are compared with longValue() rather
                        // than ==, which would compare references. userId must be non-null, and
                        // the loop stops at the first match.
                        if (mAppData.userId.longValue() == cbPerson.getId().longValue())
                        {
                            Logger.info(TAG, "Save primary user info to AppData", cbPerson.getFullName());
                            mAppData.userFullName = cbPerson.getFullName();
                            mAppData.userNickname = cbPerson.getNickname();
                            break;
                        }
                    }

                    // set householdId in AppData to the household
                    mAppData.setHouseholdId(mCBHousehold.getResourceID());

                    // One save covers the name fields and the household id.
                    mAppData.save();

                    mEventBus.post(new ErrorEvent(mJobId));
                    mEventBus.post(new HouseholdEvent(mJobId, mCBHousehold));
                }
                else
                {
                    // A failed database write posts the generic error, not the household-specific
                    // texts.
                    mEventBus.post(new ErrorEvent(mJobId, R.string.unexpected_error_title, R.string.unexpected_error_msg));
                }
            }
        };
    }

}
