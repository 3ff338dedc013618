/*
 * Flips the login password field between hidden and shown text. AppUtil returns the new state,
 * which is stored back in passwordVisible so the next tap flips from it.
 */
package com.dorvovan.ui;

import android.view.View;

import com.dorvovan.analytics.UiElement;
import com.dorvovan.util.Analytics;
import com.dorvovan.util.AppUtil;
import com.dorvovan.util.Logger;

final class PasswordToggleListener implements View.OnClickListener {
  final LoginFragment fragment;

  PasswordToggleListener(LoginFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    Logger.info(this, "Toggling password show");

    Analytics.trackClick(fragment, UiElement.BTN_PWD_TOGGLE);

    fragment.passwordVisible = AppUtil.togglePasswordVisibility(fragment.passwordVisible, fragment.passwordField,
        fragment.passwordToggle);
  }
}
