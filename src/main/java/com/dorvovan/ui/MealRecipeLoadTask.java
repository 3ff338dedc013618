/*
 * Loads one CBMealRecipe by local database id for DishDetailsFragment. work() stores the DAO
 * result directly into fragment.mealRecipe. done() finishes the activity when the meal recipe or
 * its recipe is missing. Otherwise it queues a full recipe fetch if there are no ingredients, then
 * populates the views.
 */
package com.dorvovan.ui;

import android.app.Activity;

import com.dorvovan.EngineContext;
import com.dorvovan.db.AppDatabase;
import com.dorvovan.db.DBReadTask;
import com.dorvovan.util.Logger;

/**
 * Immutable load task
 */
final class MealRecipeLoadTask extends DBReadTask {
   final DishDetailsFragment fragment;
   final long recipeLocalId;
   final EngineContext appComponent;

   MealRecipeLoadTask(final DishDetailsFragment fragment, final AppDatabase appDatabase, final long recipeLocalId, final EngineContext appComponent) {
      super(appDatabase);
      this.fragment = fragment;
      this.recipeLocalId = recipeLocalId;
      this.appComponent = appComponent;
   }

   @Override
   public final void work() {
      Logger.debug(DishDetailsFragment.TAG, "Loading mCBMealRecipe local DB ID=" + recipeLocalId);
      // Overwrites the fragment's mealRecipe; null is stored when no row has that id.
      fragment.mealRecipe = appComponent.database.getDaoSession().getCBMealRecipeDao().load(recipeLocalId);
   }

   @Override
   public final void done() {
      if (fragment.mealRecipe == null || fragment.mealRecipe.getRecipe() == null) {
         Logger.error(DishDetailsFragment.TAG, "mCBMealRecipe is null, finishing");

         Activity activity = fragment.getActivity();
         // Finishes the activity only while it is attached and not already closing.
         if (activity != null && !activity.isFinishing()) {
            activity.finish();
         }
      } else {
         Logger.debug(DishDetailsFragment.TAG, "Loaded mCBMealRecipe", fragment.mealRecipe);

         // A recipe with null or empty ingredients triggers the network job, and the views are
         // still filled with what is stored meanwhile.
         if (fragment.mealRecipe.getRecipe().getIngredients() == null || fragment.mealRecipe.getRecipe().getIngredients().isEmpty
               ()) {
            fragment.loadRecipe();
         }
         fragment.populateViews();
      }
   }
}
