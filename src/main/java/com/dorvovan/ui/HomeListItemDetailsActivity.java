package com.dorvovan.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dorvovan.android.R;
import com.dorvovan.orm.CBHouseholdIngredient;

/**
 * Very simple class to host the InventoryItemDetailsFragment
 *
 */
public class HomeListItemDetailsActivity extends BaseActivity {

    /**
     * Hands the given {@link com.dorvovan.orm.CBHouseholdIngredient} to InventoryItemDetailsFragment,
     * and creates a new intent for the calling Activity to launch this.
     *
     * @param context          Controlling context
     * @param ingredient       {@link com.dorvovan.orm.CBHouseholdIngredient} to show in this activity.
     * @return                 Intent to launch this activity.
     */
    public static Intent createHomeListItemDetailsIntent(Context context, CBHouseholdIngredient ingredient) {
        // The ingredient is handed to the fragment through a static setter, not through the
        // intent. It therefore is not in the extras, and the fragment below is created without
        // arguments.
        InventoryItemDetailsFragment.setIngredient(ingredient);
        return new Intent(context, HomeListItemDetailsActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.empty_activity);

        InventoryItemDetailsFragment fragment = new InventoryItemDetailsFragment();
        changeToFragment(fragment, false);
    }
}
