/*
 * Shows a HomeListFragment, built without arguments, as the only content of the empty_activity
 * layout, placed by changeToFragment after the content view is set.
 */
package com.dorvovan.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dorvovan.android.R;

/**
 * Simple activity to host {@link com.dorvovan.ui.HomeListFragment}
 */
public class HomeListActivity extends BaseActivity {
    /**
     * Explicit intent with no extras, because onCreate reads nothing from the intent.
     */
    public static Intent createHomeListIntent(Context context) {
        return new Intent(context, HomeListActivity.class);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.empty_activity);

        HomeListFragment f = HomeListFragment.newInstance();
        changeToFragment(f, false);
    }

}
