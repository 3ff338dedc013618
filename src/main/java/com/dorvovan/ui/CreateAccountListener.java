/*
 * Handles the login screen's create-account link. After logging and tracking the click, it goes
 * back to the previous screen when the back stack has entries, and otherwise opens a new
 * create-account screen.
 */
package com.dorvovan.ui;

import android.support.v4.app.FragmentManager;
import android.view.View;

import com.dorvovan.util.Analytics;
import com.dorvovan.util.Logger;
import com.dorvovan.analytics.UiElement;

final class CreateAccountListener implements View.OnClickListener {
  final LoginFragment fragment;

  CreateAccountListener(LoginFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    Logger.info("LoginFragment", "Need to create account pressed");

    Analytics.trackClick(fragment, UiElement.BTN_NEED_SIGNUP);

    FragmentManager fragmentManager = fragment.getActivity().getSupportFragmentManager();

    // Popping returns to whatever screen sits below login, rather than pushing another screen on
    // top.
    if (fragmentManager.getBackStackEntryCount() > 0) {
      Logger.debug("LoginFragment", "Pop back stack");
      fragmentManager.popBackStack();
    } else {
      Logger.info("LoginFragment", "Open create account screen");
      fragment.host.changeFragment(CreateAccountFragment.create(), true);
    }
  }
}
