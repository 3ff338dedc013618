/*
 * Starts a login when the keyboard's Done action fires on the password field. It follows the same
 * steps as LoginFragment.signIn: it disables the login button, shows progress and queues a
 * LoginJob with the field texts in currentJob. LoginFragment then handles that job's ErrorEvent.
 */
package com.dorvovan.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.dorvovan.CBApplication;
import com.dorvovan.android.R;
import com.dorvovan.analytics.UiElement;
import com.dorvovan.jobs.LoginJob;
import com.dorvovan.util.Analytics;
import com.dorvovan.util.Logger;

final class LoginEditorActionListener implements TextView.OnEditorActionListener {
  final LoginFragment fragment;

  LoginEditorActionListener(LoginFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

    // Any other editor action, such as Next, starts nothing.
    if (actionId == EditorInfo.IME_ACTION_DONE) {
      // Done
      Logger.info("LoginFragment", "Pressed Done button");

      Analytics.trackClick(fragment, UiElement.BTN_LOGIN);

      // Disable the login button
      fragment.setControlsEnabled(false);

      //  Indicate progress
      fragment.progressDialog = fragment.showProgress(fragment.getString(R.string.progress_logging_in));

      fragment.currentJob = new LoginJob(CBApplication.getInstance().engine, String.valueOf(fragment.emailField.getText()),
          String.valueOf(fragment.passwordField.getText()));
      CBApplication.getJobManager().addJobInBackground(fragment.currentJob);
    }

    // Returning false leaves the action unconsumed, so the framework's default handling for Done
    // still runs.
    return false;
  }
}
