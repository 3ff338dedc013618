/*
 * Handles the "already have an account" tap on the create-account screen. After logging and
 * recording the click, it returns to the previous screen when the activity's fragment back stack
 * has entries. Otherwise it opens a new sign-in screen through the fragment's host.
 */
package com.dorvovan.ui;

import android.support.v4.app.FragmentManager;
import android.view.View;

import com.dorvovan.analytics.UiElement;
import com.dorvovan.util.Analytics;
import com.dorvovan.util.Logger;

final class AlreadyHaveAccountClickListener implements View.OnClickListener {

    final CreateAccountFragment fragment;

    AlreadyHaveAccountClickListener(CreateAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        Logger.info("CreateAccountFragment", "Already have account pressed");
        Analytics.trackClick(fragment, UiElement.BTN_ALREADY_USER);
        FragmentManager fm = fragment.getActivity().getSupportFragmentManager();
        // A non-empty back stack means an earlier screen can be restored, so popping avoids
        // stacking a second sign-in screen; with zero entries there is nothing to return to.
        if (fm.getBackStackEntryCount() > 0) {
            Logger.verbose("CreateAccountFragment", "Pop back stack");
            fm.popBackStack();
        } else {
            Logger.verbose("CreateAccountFragment", "Open sign in screen");
            fragment.host.showFragment(LoginFragment.newInstance(false, false, null), true);
        }
    }
}
