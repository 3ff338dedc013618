/*
 * Handles the landing screen's get-started button. After logging and tracking the click, it
 * replaces the landing screen with the create-account screen, prefilled with the app's stored
 * email when one exists.
 */
package com.dorvovan.ui;

import android.view.View;

import com.dorvovan.CBApplication;
import com.dorvovan.analytics.UiElement;
import com.dorvovan.util.Analytics;
import com.dorvovan.util.Logger;
import com.dorvovan.util.StringUtils;

final class GetStartedListener implements View.OnClickListener {
  final LandingFragment fragment;

  GetStartedListener(LandingFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    Logger.info(this, "Pressed get started");
    Analytics.trackClick(fragment, UiElement.BTN_LANDING_GETSTARTED);

    // Read at click time, so an email stored after the landing screen appeared is still used.
    String inviteId = CBApplication.getInstance().engine.appData.email;

    if (StringUtils.isEmpty(inviteId)) {
      // No stored email, so it is asked for in the next screen
      fragment.host.changeFragment(CreateAccountFragment.create(), false);
    } else {
      // There is a stored email, use that
      Logger.debug(this, "Show email that invite was requested for");
      fragment.host.changeFragment(CreateAccountFragment.newInstanceWithEmail(-1, inviteId), false);
    }
  }
}
