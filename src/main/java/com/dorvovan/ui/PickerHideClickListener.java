/*
 * Closes the age picker when another profile field is tapped, which writes the picked year into
 * the age text.
 */
package com.dorvovan.ui;

import android.view.View;

final class PickerHideClickListener implements View.OnClickListener {

    final UserProfileBaseFragment fragment;

    PickerHideClickListener(UserProfileBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.hideAgePicker();
    }
}
