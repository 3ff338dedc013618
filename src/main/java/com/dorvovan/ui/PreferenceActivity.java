/*
 * Shows a PreferenceFragment, built without arguments, as the only content of the empty_activity
 * layout, ignoring the launching intent.
 */
package com.dorvovan.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dorvovan.android.R;

public class PreferenceActivity extends BaseActivity {

    /**
     * Explicit intent with no extras, because the hosted fragment takes no input.
     */
    public static Intent createPreferenceIntent(Context context) {
        return new Intent(context, PreferenceActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.empty_activity);

        PreferenceFragment fragment = PreferenceFragment.newInstance();
        changeToFragment(fragment, false);
    }
}
