/*
 * Finds four tab buttons in a view and writes counts from a meal plan into their small bubbles.
 * The diner count goes first, then the subclass hook onBaseBubblesUpdated, then the mood and
 * requested-ingredient counts. Nothing here writes the time tab.
 */
package com.dorvovan.ui.control;

import android.view.View;

import com.dorvovan.android.R;
import com.dorvovan.orm.CBMealPlan;
import com.dorvovan.util.StringUtils;

public abstract class JourneyTabsPresenter {

    public JourneyTabButton whoTab;
    public JourneyTabButton timeTab;
    public JourneyTabButton moodTab;
    public JourneyTabButton useTab;
    public CBMealPlan mealPlan;

    public JourneyTabsPresenter(View v, CBMealPlan mealPlan) {
        whoTab = (JourneyTabButton) v.findViewById(R.id.journey_who);
        timeTab = (JourneyTabButton) v.findViewById(R.id.journey_time);
        moodTab = (JourneyTabButton) v.findViewById(R.id.journey_mood);
        useTab = (JourneyTabButton) v.findViewById(R.id.journey_use);
        this.mealPlan = mealPlan;
    }

    public final void refreshBubbles() {
        // The method does nothing if any of the four ids is missing from the view or no meal plan
        // was given.
        if(whoTab != null && timeTab != null && moodTab != null && useTab != null && mealPlan != null) {
            whoTab.setTextSmallBubble(String.valueOf(mealPlan.getDinerCount()));
            onBaseBubblesUpdated();
            // Emptiness is tested on getMoods, but the count comes from getMoodList. An empty
            // string blanks the bubble.
            if(!StringUtils.isEmpty(mealPlan.getMoods())) {
                moodTab.setTextSmallBubble(String.valueOf(mealPlan.getMoodList().size()));
            } else {
                moodTab.setTextSmallBubble("");
            }
            // A null or empty ingredient list blanks the bubble instead of showing 0.
            if(mealPlan.getRequestedIngredientsList() != null && mealPlan.getRequestedIngredientsList().size() > 0) {
                useTab.setTextSmallBubble(String.valueOf(mealPlan.getRequestedIngredientsList().size()));
            } else {
                useTab.setTextSmallBubble("");
            }
        }
    }

    public abstract void onBaseBubblesUpdated();
}
