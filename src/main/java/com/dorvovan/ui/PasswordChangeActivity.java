/*
 * Shows a PasswordChangeFragment, built without arguments, as the only content of the
 * empty_activity layout, placed by changeToFragment after the content view is set.
 */
package com.dorvovan.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dorvovan.android.R;

/**
 * An Activity to host the PasswordChangeFragment.
 *
 */
public class PasswordChangeActivity extends BaseActivity {

    /**
     * Explicit intent with no extras, because onCreate reads nothing from it.
     */
    public static Intent createPasswordChangeIntent(Context context) {
        return new Intent(context, PasswordChangeActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.empty_activity);

        PasswordChangeFragment fragment = PasswordChangeFragment.newInstance();
        changeToFragment(fragment, false);
    }
}
