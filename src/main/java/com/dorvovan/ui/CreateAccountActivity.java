/*
 * Shows a CreateAccountFragment in the empty_activity layout and hands the launching intent's
 * extras, which may be null, straight to the fragment's factory.
 */
package com.dorvovan.ui;

import android.os.Bundle;

import com.dorvovan.android.R;

/**
 * Simple activity to host {@link com.dorvovan.ui.CreateAccountFragment}
 */
public class CreateAccountActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.empty_activity);

        CreateAccountFragment f = CreateAccountFragment.newInstance(getIntent().getExtras());
        changeToFragment(f, false);
    }
}
