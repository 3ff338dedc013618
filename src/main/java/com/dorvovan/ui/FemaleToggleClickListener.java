/*
 * Flips the female selection on each tap and sets male to the opposite. Starting from neither, one
 * tap selects female and a second tap selects male, never neither. It then closes the age picker
 * and rechecks form validity.
 */
package com.dorvovan.ui;

import android.view.View;

import com.dorvovan.util.Logger;

final class FemaleToggleClickListener implements View.OnClickListener {

    final UserProfileBaseFragment fragment;

    FemaleToggleClickListener(UserProfileBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        Logger.verbose("UserUpdateBaseFragment", "Toggled gender as female");
        final boolean selectedIsFemale = !fragment.femaleView.isSelected();
        fragment.maleView.setSelected(!selectedIsFemale);
        fragment.femaleView.setSelected(selectedIsFemale);
        fragment.hideAgePicker();
        fragment.updateNextButton();
    }
}
