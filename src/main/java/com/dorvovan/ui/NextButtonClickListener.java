/*
 * Handles the right action bar button for every profile fragment. It records the click for
 * analytics, hides the soft keyboard and delegates to the subclass's submit, which checks gender
 * and starts the save job.
 */
package com.dorvovan.ui;

import android.view.View;

import com.dorvovan.analytics.UiElement;
import com.dorvovan.util.Analytics;
import com.dorvovan.util.AppUtil;
import com.dorvovan.util.Logger;

final class NextButtonClickListener implements View.OnClickListener {

    final UserProfileBaseFragment fragment;

    NextButtonClickListener(UserProfileBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        Analytics.trackClick(fragment, UiElement.BTN_RIGHT_NEXT);
        Logger.verbose("UserUpdateBaseFragment", "Pressed next button");

        AppUtil.hideKeyboard(fragment.getActivity());
        fragment.submit();
    }
}
