/*
 * Starts sign-in on the login screen. It logs the press, records a click against the login
 * fragment and passes that fragment to LoginFragment's static signIn.
 */
package com.dorvovan.ui;

import android.view.View;

import com.dorvovan.analytics.UiElement;
import com.dorvovan.util.Analytics;
import com.dorvovan.util.Logger;

/**
 * Listener for when the "log in" button is clicked.
 */
final class SignInClickListener implements View.OnClickListener {

  final LoginFragment fragment;

  SignInClickListener(LoginFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(final View v) {
    Logger.log("LoginFragment", "Pressed sign in");
    Analytics.trackClick(fragment, UiElement.BTN_LOGIN);
    LoginFragment.signIn(this.fragment);
  }
}
