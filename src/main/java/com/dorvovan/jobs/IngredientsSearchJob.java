/*
 * Searches curated ingredients by text over the protobuf REST API. It converts each returned node
 * into a CBIngredient in reply order and posts the list with the search text after an ErrorEvent
 * with the job id. A flag chosen at construction asks the server for a generic search.
 */
package com.dorvovan.jobs;

import com.dorvovan.EngineContext;
import com.dorvovan.event.ErrorEvent;
import com.dorvovan.bus.results.IngredientNameEvent;
import com.dorvovan.orm.CBIngredient;
import com.dorvovan.protobufs.CPBCuratedIngredientNode;
import com.dorvovan.protobufs.CPBCuratedIngredientsResponse;
import com.dorvovan.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class IngredientsSearchJob extends CBBaseJob
{
    public static final String TAG = "IngredientsSearchJob";

    private String mSearchText = null;
    /**
     * Stays null for a normal search. It becomes "1" when generic is requested and is passed as
     * the second search argument.
     */
    private String mGenericSearch = null;

    public IngredientsSearchJob(EngineContext engineContext, String searchText)
    {
        // The two-argument form always makes a non-generic search.
        this(engineContext, searchText, false);
    }

    public IngredientsSearchJob(EngineContext engineContext, String searchText, boolean generic)
    {
        super(engineContext);

        this.mSearchText = searchText;

        if (generic)
        {
            mGenericSearch = "1";
        }
    }

    @Override
    public void onRun()
    {
        Logger.info(this, "Search ingredients", mSearchText);

        startTimer();
        final CPBCuratedIngredientsResponse ingredients = mCBEngineContext.protobufRestApi.searchIngredients(mSearchText, mGenericSearch);
        stopTimerREST();

        handleResponse(ingredients.nodes);
        super.onRun();
    }

    public void handleResponse(final List<CPBCuratedIngredientNode> items)
    {
        // items is dereferenced here, so the reply must carry a node list, even an empty one.
        Logger.info(TAG, items.size() + " items found for search", mSearchText);
        final List<CBIngredient> cbItems = new ArrayList<CBIngredient>();
        // The conversion keeps the server's order; an empty list posts an empty result.
        for (CPBCuratedIngredientNode i : items)
        {
            cbItems.add(CBIngredient.create(i));
        }

        mEventBus.post(new ErrorEvent(mJobId));
        // The search text travels with the results so listeners can match them to their query.
        mEventBus.post(new IngredientNameEvent(mJobId, mSearchText, cbItems));
    }
}
