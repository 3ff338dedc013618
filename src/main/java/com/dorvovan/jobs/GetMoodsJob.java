/*
 * Fetches the mood names from the JSON REST API and replaces the stored moods with them in a
 * DBWriteTask. It then reports the outcome on the event bus.
 */
package com.dorvovan.jobs;

import com.dorvovan.EngineContext;
import com.dorvovan.android.R;
import com.dorvovan.db.DBWriteTask;
import com.dorvovan.event.ErrorEvent;
import com.dorvovan.bus.results.MoodsEvent;
import com.dorvovan.orm.CBMood;
import com.dorvovan.util.Logger;

import java.util.List;

public class GetMoodsJob extends CBBaseJob
{
    public GetMoodsJob(EngineContext engineContext)
    {
        super(engineContext);
    }

    @Override
    public void onRun()
    {
        Logger.info(this, "Get moods");

        startTimer();
        // The array is final so the anonymous task can read it in work().
        final String[] moods = this.mCBEngineContext.jsonRestApi.getMoods();
        stopTimerREST();

        new DBWriteTask(mAppDB)
        {
            // Set in work() and read in done(), so done() depends on work() having assigned it.
            private List<CBMood> mCBMoods;

            @Override
            public void work()
            {
                mCBMoods = CBMood.replaceMoods(mAppDB.getDaoSession(), moods);
            }

            @Override
            public void done()
            {
                // mCBMoods.size() is only read when didSucceed() is true. On success the
                // ErrorEvent comes before the MoodsEvent.
                if (didSucceed())
                {
                    Logger.info(GetMoodsJob.class, "Saved " + mCBMoods.size() + " moods");
                    mEventBus.post(new ErrorEvent(mJobId));
                    mEventBus.post(new MoodsEvent(mJobId, mCBMoods));
                }
                else
                {
                    mEventBus.post(new ErrorEvent(mJobId, R.string.unexpected_error_title, R.string.unexpected_error_msg));
                }
            }
        };

        // Events for this job come only from done(), not from onRun itself.
        super.onRun();
    }
}
