/*
 * Fetches one curated ingredient by label and posts it as a CBIngredient after an ErrorEvent with
 * the job id. Nothing is written to the database.
 */
package com.dorvovan.jobs;

import com.dorvovan.EngineContext;
import com.dorvovan.event.ErrorEvent;
import com.dorvovan.bus.results.IngredientEvent;
import com.dorvovan.orm.CBIngredient;
import com.dorvovan.protobufs.CPBCuratedIngredient;
import com.dorvovan.protobufs.CPBCuratedIngredientResponse;
import com.dorvovan.util.Logger;

public class IngredientGetJob extends CBBaseJob
{
    public static final String TAG = "IngredientGetJob";
    private String mLabel;

    public IngredientGetJob(EngineContext engineContext, String label)
    {
        super(engineContext);

        this.mLabel = label;
    }

    @Override
    public void onRun()
    {
        Logger.info(this, "Get ingredient", mLabel);

        startTimer();
        CPBCuratedIngredientResponse response = mCBEngineContext.protobufRestApi.getIngredient(mLabel);
        stopTimerREST();

        // Only the state field of the reply is passed on; its node must be present for the
        // conversion.
        handleResponse(response.state);

        super.onRun();
    }

    public void handleResponse(CPBCuratedIngredient state)
    {
        Logger.info(TAG, "Loaded ingredient", this.mLabel);
        mEventBus.post(new ErrorEvent(mJobId));
        // Listeners receive the ErrorEvent first, then the ingredient built from state.node.
        mEventBus.post(new IngredientEvent(mJobId, CBIngredient.create(state.node)));
    }
}
