/*
 * Shows or hides the profile form's age picker panel on each tap of the age field; hiding goes
 * through the fragment, which also writes the picked year into the age text.
 */
package com.dorvovan.ui;

import android.view.View;

import com.dorvovan.util.Logger;

final class AgePickerToggleListener implements View.OnClickListener {

    final UserProfileBaseFragment fragment;

    AgePickerToggleListener(UserProfileBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // isShown also checks every ancestor, so a panel inside a hidden parent counts as hidden
        // and the tap shows it.
        if (fragment.agePickerPanel.isShown()) {
            Logger.verbose("UserUpdateBaseFragment", "Hide date picker");
            fragment.hideAgePicker();
        } else {
            Logger.verbose("UserUpdateBaseFragment", "Show date picker");
            fragment.showAgePicker();
        }
    }
}
