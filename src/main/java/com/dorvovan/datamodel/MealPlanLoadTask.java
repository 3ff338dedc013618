package com.dorvovan.datamodel;

import com.dorvovan.db.AppDatabase;
import com.dorvovan.db.DBReadTask;
import com.dorvovan.orm.CBMealPlan;
import com.dorvovan.util.Logger;

import java.util.List;

/**
 * This class is responsible for loading stored MealPlans from disk (if any exist).
 *
 */
final class MealPlanLoadTask extends DBReadTask {

    /** The model we are loading MealPlans into */
    final MealPlanListModel model;
    /** Our MealPlan data that we read from the DB */
    List<CBMealPlan> mealPlans;


    /**
     * This is a read-only DB task, which updates the Model data from
     * a database fetch. We first trigger it, then we get updated.
     *
     * @param model   We have a reference to our model on the UI thread
     * @param database The database to read from
     */
    MealPlanLoadTask(MealPlanListModel model, AppDatabase database) {

        super(database);
        this.model = model;
    }

    /** Load MealPlans from DB. */
    @Override
    public final void work() {

        // Takes no householdId; it reads every meal plan the DB call returns.
        mealPlans = CBMealPlan.loadAllMealPlans(model.app.database.getDaoSession());
        Logger.info("AllMealPlanModel", "Loaded " + mealPlans.size() + " CBMealPlan objects from DB");
    }

    @Override
    public final void done() {

        // Clear the loading flag
        model.loading.set(false);

        // Update model container with loaded MealPlans data
        model.items = mealPlans;
        // Order matters: items must be set before categorizing, and the lists rebuilt before the
        // adapter is told to redraw.
        model.categorizeMealPlans();
        // refresh the adapter now that we have new data
        model.notifyAdapterUpdated();
    }
}
