package com.dorvovan.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dorvovan.CBApplication;
import com.dorvovan.EngineContext;
import com.dorvovan.android.R;
import com.dorvovan.c.ready.MealPlanAdapterUpdatedEvent;
import com.dorvovan.datamodel.MealPlanListModel;
import com.dorvovan.orm.CBMealPlan;
import com.dorvovan.util.Logger;
import com.dorvovan.util.StringUtils;

/**
 * Subclass of MealPlanStepHostActivity that hosts the meal calendar and keeps the shared meal plan model
 * of {@link com.dorvovan.CBApplication} up to date.
 */
public class MealCalendarActivity extends MealPlanStepHostActivity implements MealPlanHost{
    private MealPlanListModel mealPlanModel;

    /**
     * Use this when you intend to launch the meal calendar
     *
     * @param screenToShow  Optional screen to show initially. Can be null.
     */
    public static Intent createMealCalendarIntent(Context context, String screenToShow) {
        Intent intent = new Intent(context, MealCalendarActivity.class);
        // An empty screen name is not stored, so the fragment then sees no target screen key.
        if (!StringUtils.isEmpty(screenToShow)) {
            intent.putExtra("extra_input_target_screen", screenToShow);
        }

        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.empty_activity);

        // change to calendar fragment
        CBFragment f = MealCalendarFragment.newInstance();

        // newInstance may leave the arguments null, so an empty Bundle is set here to give putAll
        // below a target.
        if (f.getArguments() == null) {
            f.setArguments(new Bundle());
        }

        // pass the intent's extras on to the fragment
        if (getIntent() != null && getIntent().getExtras() != null) {
            // The extras are merged over any arguments newInstance set, so an extra with the same
            // key replaces that argument.
            f.getArguments().putAll(getIntent().getExtras());
        }

        changeToFragment(f, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The model is shared application-wide and is re-read on every resume. If one exists, it
        // is refreshed. Otherwise one is built for the current household and registered, so other
        // activities reuse it.
        mealPlanModel = CBApplication.getInstance().dataListener;

        if (mealPlanModel != null) {
            // CBApplication.dataListener could have been created by another activity
            // so, let's update it
            mealPlanModel.refresh();
        } else {
            EngineContext engine = CBApplication.getInstance().engine;
            mealPlanModel = new MealPlanListModel(engine, engine.appData.getHouseholdId());
            CBApplication.getInstance().setDataListener(mealPlanModel);
        }
    }

    @Override
    public final CBMealPlan getMealPlan() {
        // This is null until the first onResume has run.
        if (mealPlanModel != null) {
            return mealPlanModel.getLastThinkMealPlan();
        } else {
            return null;
        }
    }

    @Override
    public final MealPlanListModel getStats() {
        return mealPlanModel;
    }

    @Override
    public final boolean isMealPlanRequired() {
        return false;
    }

    /**
     * The shared model is re-read when the adapter updates, because the instance held here may no
     * longer be the registered one.
     */
    public void onEventMainThread(MealPlanAdapterUpdatedEvent event) {
        Logger.e(MealCalendarActivity.class.getSimpleName(), "AllMealPlanModelEvent received");
        this.mealPlanModel = CBApplication.getInstance().dataListener;
    }
}
