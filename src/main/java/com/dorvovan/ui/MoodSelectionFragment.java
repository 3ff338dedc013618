package com.dorvovan.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.dorvovan.CBApplication;
import com.dorvovan.analytics.ScreenName;
import com.dorvovan.android.R;
import com.dorvovan.c.ready.MoodListReadyEvent;
import com.dorvovan.datamodel.ListModel;
import com.dorvovan.orm.CBMood;
import com.dorvovan.util.Logger;

import de.greenrobot.event.EventBus;

import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.Set;

/**
 * Meal plan step for choosing moods from the app-wide mood list. A tap or swipe on a row selects
 * or deselects a mood; MoodListAdapter keeps selectedMoods and the plan's mood list in step.
 */
public final class MoodSelectionFragment extends MealPlanStepFragment {

    /**
     * Display names of the selected moods, in the order they were chosen.
     */
    final Set<String> selectedMoods = new LinkedHashSet<String>();
    private ListView moodList;
    private MoodListAdapter moodAdapter;

    public static MoodSelectionFragment newInstance() {
        return new MoodSelectionFragment();
    }

    @Override
    public final String getScreenName() {
        return "ThinkMoodFragment";
    }

    @Override
    public final ScreenName getScreen() {
        return ScreenName.SCREEN_THINK_MOOD;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // register for event bus
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.think_mood_selection, container, false);

        moodList = (ListView) rootView.findViewById(R.id.moods_list);

        if (mealPlan == null) {
            Logger.logDebug(this, "Meal plan is not ready yet");
            return rootView;
        }

        // start from the moods already in the meal plan
        selectedMoods.clear();
        selectedMoods.addAll(mealPlan.getMoodList());

        ListModel<CBMood> moods = CBApplication.getInstance().moodCache;
        if (moods == null) {
            Logger.logDebug(this, "Mood model is not available yet");
        } else {
            moodAdapter = new MoodListAdapter(this, getActivity(), moodList, moods);
            moodList.setAdapter(moodAdapter);
        }

        return rootView;
    }

    @Override
    public void onDestroy() {
        // unregister event registrations
        EventBus.getDefault().unregister(this);

        super.onDestroy();
    }

    @Override
    public final boolean canNavigateBack() {
        Logger.log("ThinkMoodFragment", "physical back button pressed");
        // treat the back button click the same as the next button click
        onNextPressed();
        return true;
    }

    /**
     * Stores the selected moods in the meal plan.
     */
    @Override
    protected final void onNextPressed() {
        if (mealPlan != null) {
            mealPlan.setMoodList(new LinkedList<String>(selectedMoods));
            Logger.logDebug("ThinkMoodFragment", selectedMoods.size() + " moods in meal");
        }
    }

    public void onEventMainThread(MoodListReadyEvent event) {
        Logger.logDebug(this, "MoodListModelEvent received");
        // rebind the adapter
        if (moodAdapter != null) {
            moodAdapter.notifyDataSetChanged();
        }
    }
}
