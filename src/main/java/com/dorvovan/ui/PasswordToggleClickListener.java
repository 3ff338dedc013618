/*
 * Handles the show-password button: it records the click and flips whether the password field
 * shows its text. The new state returned by AppUtil.togglePasswordVisibility is stored back on the
 * fragment, so the next tap toggles from it.
 */
package com.dorvovan.ui;

import android.view.View;

import com.dorvovan.analytics.UiElement;
import com.dorvovan.util.Analytics;
import com.dorvovan.util.AppUtil;
import com.dorvovan.util.Logger;

final class PasswordToggleClickListener implements View.OnClickListener {

    final CreateAccountFragment fragment;

    PasswordToggleClickListener(CreateAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        Logger.info(this, "Toggling password show");
        Analytics.trackClick(fragment, UiElement.BTN_PWD_TOGGLE);
        fragment.passwordVisible = AppUtil.togglePasswordVisibility(fragment.passwordVisible, fragment.passwordField, fragment.passwordShowButton);
    }
}
