/*
 * Requests the server version from the JSON REST API, logs only the ip field of the reply, then
 * posts an ErrorEvent with the job id.
 */
package com.dorvovan.jobs;

import com.dorvovan.EngineContext;
import com.dorvovan.event.ErrorEvent;
import com.dorvovan.util.Logger;

public class GetVersionJob extends CBBaseJob
{
    public GetVersionJob(EngineContext engineContext)
    {
        super(engineContext);
    }

    @Override
    public void onRun()
    {
        Logger.info(this, mCBEngineContext.jsonRestApi.getVersion().ip);

        mEventBus.post(new ErrorEvent(mJobId));

        super.onRun();
    }
}
