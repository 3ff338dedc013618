/*
 * Carries a recipe's ids, a meal plan id, a course and an add/remove flag as intent extras, then
 * passes those extras into a DishDetailsFragment shown in the empty_activity layout.
 */
package com.dorvovan.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dorvovan.android.R;

/**
 * Very simple class to host the DishDetailsFragment
 *
 */
public class DishDetailsActivity extends BaseActivity {

    /**
     * Every extra is always written, so the fragment receives the same keys on each launch; course
     * may be null and is stored as given.
     */
    public static Intent createDishDetailsIntent(Context context, long recipeLocalDbId, long mealPlanId, String course, long recipeId,
                                                 boolean allowAddRemove) {
        Intent intent = new Intent(context, DishDetailsActivity.class);
        intent.putExtra("extra_recipe_local_db_id", recipeLocalDbId);
        intent.putExtra("extra_input_allow_add_remove", allowAddRemove);
        // The colour travels as a resource id, not as a resolved colour value.
        intent.putExtra("extra_input_recipe_color", R.color.dorvovan_green);
        intent.putExtra("extra_mealplan_id", mealPlanId);
        intent.putExtra("extra_course", course);
        intent.putExtra("extra_recipe_id", recipeId);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.empty_activity);

        DishDetailsFragment fragment = DishDetailsFragment.newInstance(getIntent().getExtras());
        changeToFragment(fragment, false);
    }
}
