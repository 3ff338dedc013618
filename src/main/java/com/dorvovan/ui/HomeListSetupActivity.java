/*
 * Shows a HomeListSetupFragment, built without arguments, as the only content of the
 * empty_activity layout, ignoring the launching intent.
 */
package com.dorvovan.ui;

import android.os.Bundle;

import com.dorvovan.android.R;

/**
 * Intent-hosting Activity for HomeListSetupFragment
 *
 */
public class HomeListSetupActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.empty_activity);

        // change to new fragment
        HomeListSetupFragment f = HomeListSetupFragment.newInstance();

        changeToFragment(f, false);
    }

}
