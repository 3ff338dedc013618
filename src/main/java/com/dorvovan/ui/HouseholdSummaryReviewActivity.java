package com.dorvovan.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dorvovan.android.R;

/**
 * An Activity to host to show the user what the system thinks the new Household's Summary is.
 *
 */
public class HouseholdSummaryReviewActivity extends BaseActivity {

    public static Intent createHouseholdSummaryReviewIntent(Context context) {
        // Returns a plain intent with no extras, since the review fragment is built without
        // arguments.
        return new Intent(context, HouseholdSummaryReviewActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.empty_activity);

        HouseholdSummaryReviewFragment fragment = HouseholdSummaryReviewFragment.newInstance();
        changeToFragment(fragment, false);
    }
}
