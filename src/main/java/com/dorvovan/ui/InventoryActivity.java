/*
 * Activity that shows HomeListFragment inside the empty_activity layout; createIntent builds the
 * explicit intent that opens it.
 */
package com.dorvovan.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dorvovan.android.R;

public class InventoryActivity extends BaseActivity {

    public static Intent createIntent(final Context context) {
        return new Intent(context, InventoryActivity.class);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.empty_activity);
        showFragment(HomeListFragment.newInstance(), false);
    }

}
