/*
 * Click handler for the check-access button. It logs and tracks the press, then calls
 * WaitForAccessFragment.checkAccess, which disables the controls, shows progress and queues an
 * AccessRequestJob for the stored email.
 */
package com.dorvovan.ui.invite;

import android.view.View;

import com.dorvovan.analytics.UiElement;
import com.dorvovan.util.Analytics;
import com.dorvovan.util.Logger;

/**
 * Listener that sends off the invite check task through a job manager
 */
final class AccessCheckClickListener implements View.OnClickListener {
    final WaitForAccessFragment fragment;

    AccessCheckClickListener(WaitForAccessFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View v) {
        Logger.userAction(this, "Pressed next button - wait for access");
        Analytics.trackClick(fragment, UiElement.BTN_CHECK_ACCESS);
        WaitForAccessFragment.checkAccess(fragment);
    }
}
