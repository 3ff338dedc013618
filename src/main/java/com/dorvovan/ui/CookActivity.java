/*
 * Shows a CookingMapFragment, built without arguments, as the only content of the empty_activity
 * layout, placed there by changeToFragment once the content view is set.
 */
package com.dorvovan.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dorvovan.android.R;

/**
 * Simple activity to host {@link com.dorvovan.ui.CookingMapFragment}
 */
public class CookActivity extends BaseActivity {
    /**
     * Builds an explicit intent with no extras, because the hosted fragment needs no input.
     */
    public static Intent createCookIntent(Context context) {
        return new Intent(context, CookActivity.class);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.empty_activity);

        CookingMapFragment f = CookingMapFragment.newInstance();
        changeToFragment(f, false);
    }
}
