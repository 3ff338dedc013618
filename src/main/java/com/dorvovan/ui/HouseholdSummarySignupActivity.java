package com.dorvovan.ui;

import android.os.Bundle;

import com.dorvovan.android.R;

/**
 * An Activity to host to show the user what they've entered for the Household summary.
 *
 */
public class HouseholdSummarySignupActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.empty_activity);

        // The fragment is built without arguments, so launch extras are not used.
        HouseholdSummarySignupFragment fragment = HouseholdSummarySignupFragment.newInstance();
        changeToFragment(fragment, false);
    }
}
