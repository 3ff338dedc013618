/*
 * Refreshes the server's mandatory minimal app version at most once per hour, with at most one
 * such job pending at a time. The static factory compares the current time with gatekeeperSyncTime
 * in AppData. It claims the shared sIsJobPending flag with compareAndSet before queueing a job.
 * onRun and onCancel both release the flag. onRun stores the mandatory version and the sync time,
 * saves AppData, and posts an upgrade event when AppUtil reports that an update is required.
 */
package com.dorvovan.jobs;

import com.dorvovan.CBApplication;
import com.dorvovan.EngineContext;
import com.dorvovan.event.ErrorEvent;
import com.dorvovan.event.GatekeeperUpgradeRequiredEvent;
import com.dorvovan.rest.CBRestApiJson;
import com.dorvovan.util.AppUtil;
import com.dorvovan.util.Logger;

import java.util.concurrent.atomic.AtomicBoolean;

public class GatekeeperJob extends CBBaseJob
{
    // // Constants
    // //////////////////////////////////////////////

    private static final String TAG = "GatekeeperJob";

    /**
     * One hour: 1000 * 60 * 60 = 3,600,000 ms.
     */
    private static final int GATEKEEPER_QUERY_INTERVAL_MILLIS = 1000 * 60 * 60;

    // // Private Fields
    // ////////////////////////////////////////

    private static AtomicBoolean sIsJobPending = new AtomicBoolean(false);

    // // Constructor
    // //////////////////////////////////////////

    private GatekeeperJob(EngineContext engineContext)
    {
        // The constructor is private, so jobs come only from
        // createAndStartGatekeeperJobIfRequired, which sets sIsJobPending before queueing.
        super(engineContext);
    }

    // // Lifecycle
    // //////////////////////////////////////////

    @Override
    public void onRun()
    {
        startTimer();
        CBRestApiJson.GatekeeperResponse gatekeeperResponse = mCBEngineContext.jsonRestApi.gatekeeper();
        stopTimerREST();

        // The desired version is logged but never stored.
        Logger.info(this, "Gatekeeper response", gatekeeperResponse.mandatory_minimal_app_version, gatekeeperResponse.desired_app_version);

        // The sync time is written after a response arrives, so the next query waits a full
        // interval from this run.
        mAppData.mandatoryUpgradeVersion = gatekeeperResponse.mandatory_minimal_app_version;
        mAppData.gatekeeperSyncTime = System.currentTimeMillis();
        mAppData.save();
        // The flag is cleared only after AppData is saved.
        sIsJobPending.set(false);

        final CBApplication context = CBApplication.getInstance();

        // This check runs after mAppData was updated, so it sees the new mandatory version.
        if (AppUtil.isUpdateRequired(context, mAppData))
        {
            Logger.info(this, "Upgrade is required");
            mEventBus.post(new GatekeeperUpgradeRequiredEvent());
        }

        // An ErrorEvent with only the job id follows the optional upgrade event.
        mEventBus.post(new ErrorEvent(mJobId));

        super.onRun();
    }

    @Override
    protected void onCancel()
    {
        // A cancelled job releases the flag so that later calls can queue a new job.
        sIsJobPending.set(false);
        super.onCancel();
    }

    // // Methods
    // //////////////////////////////////////////

    // create GatekeeperJob if and only if no GatekeeperJob is pending
    // and the query interval threshold has elapsed since the last
    // query
    public static CBBaseJob createAndStartGatekeeperJobIfRequired(EngineContext engineContext, boolean expedite)
    {
        CBBaseJob gatekeeperJob = null;

        final long now = System.currentTimeMillis();
        // With a sync time of 0, nextQueryTime is 3,600,000, so any current time queries. With a
        // sync at T, a call at T plus 30 minutes is below T plus 60 minutes and is skipped.
        long nextQueryTime = engineContext.appData.gatekeeperSyncTime + GATEKEEPER_QUERY_INTERVAL_MILLIS;

        if (now < nextQueryTime)
        {
            Logger.info(TAG, "Interval has not passed yet, do not query gatekeeper");
        }
        else
        {
            // ensure that only one gatekeeper job is pending at once
            if (sIsJobPending.compareAndSet(false, true))
            {
                Logger.info(TAG, "Create gatekeeper job");
                gatekeeperJob = new GatekeeperJob(engineContext);
                // expedite picks addJob; otherwise the job goes through addJobInBackground.
                if (expedite)
                {
                    engineContext.jobManager.addJob(gatekeeperJob);
                }
                else
                {
                    engineContext.jobManager.addJobInBackground(gatekeeperJob);
                }
            }
            else
            {
                Logger.info(TAG, "Gatekeeper job already running");
            }
        }

        // Returns null when the interval has not passed or a job is already pending.
        return gatekeeperJob;
    }

}
