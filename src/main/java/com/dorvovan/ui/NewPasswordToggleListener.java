/*
 * Shows or hides the new password in PasswordChangeFragment when its toggle icon is tapped. It
 * records the click, then stores the visibility returned by AppUtil.togglePasswordVisibility back
 * into the fragment, so the next tap flips it again.
 */
package com.dorvovan.ui;

import android.view.View;

import com.dorvovan.analytics.UiElement;
import com.dorvovan.util.AppUtil;
import com.dorvovan.util.Analytics;

final class NewPasswordToggleListener implements View.OnClickListener {
    private final PasswordChangeFragment passwordFragment;

    NewPasswordToggleListener(final PasswordChangeFragment passwordFragment) {
        this.passwordFragment = passwordFragment;
    }

    @Override
    public void onClick(final View v) {
        Analytics.trackClick(passwordFragment, UiElement.BTN_PWD_TOGGLE);
        passwordFragment.newPasswordVisible = AppUtil.togglePasswordVisibility(passwordFragment.newPasswordVisible,
                passwordFragment.newPasswordEdit, passwordFragment.newPasswordToggle);
    }
}
