/*
 * Database write task that persists the fragment's meal plan through update() and logs the
 * caller's message.
 */
package com.dorvovan.ui;

import com.dorvovan.db.AppDatabase;
import com.dorvovan.db.DBWriteTask;
import com.dorvovan.util.Logger;

final class MealPlanSaveTask extends DBWriteTask {
    final CookingMapFragment fragment;

    final String message;

    MealPlanSaveTask(CookingMapFragment fragment, AppDatabase appDatabase,
            String message) {
        super(appDatabase);
        this.fragment = fragment;
        this.message = message;
    }

    @Override
    public void work() {
        // The plan is read from the fragment when work runs, not when the task is built.
        fragment.mealPlan.update();
        Logger.debug("CookingMapFragment",
                "updateMealPlan() DB update, " + message);
    }
}
