/*
 * Flips the male selection on each tap and sets female to the opposite, so a second tap switches
 * to female rather than clearing both. It then closes the age picker and rechecks whether the form
 * is valid.
 */
package com.dorvovan.ui;

import android.view.View;

import com.dorvovan.util.Logger;

final class MaleToggleClickListener implements View.OnClickListener {

    final UserProfileBaseFragment fragment;

    MaleToggleClickListener(UserProfileBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        Logger.verbose("UserUpdateBaseFragment", "Toggled gender as male");
        final boolean selectedIsMale = !fragment.maleView.isSelected();
        fragment.maleView.setSelected(selectedIsMale);
        fragment.femaleView.setSelected(!selectedIsMale);
        fragment.hideAgePicker();
        fragment.updateNextButton();
    }
}
