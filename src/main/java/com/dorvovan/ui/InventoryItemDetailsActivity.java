/*
 * Activity that shows the details fragment for one household ingredient. The ingredient does not
 * travel in the intent but through a static setter on InventoryItemDetailsFragment, so
 * createIntent must run before the activity is started.
 */
package com.dorvovan.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dorvovan.android.R;
import com.dorvovan.orm.CBHouseholdIngredient;

public class InventoryItemDetailsActivity extends BaseActivity {

    public static Intent createIntent(final Context context, final CBHouseholdIngredient ingredient)
    {
        InventoryItemDetailsFragment.setIngredient(ingredient);
        return new Intent(context, InventoryItemDetailsActivity.class);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.empty_activity);
        showFragment(new InventoryItemDetailsFragment(), false);
    }

}
