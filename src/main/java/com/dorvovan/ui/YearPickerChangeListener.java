/*
 * Reacts to each user change of the year picker. It marks the year as picked, which stops submit's
 * default-year warning, resets the picker panel's background to transparent and copies the new
 * year into the age text.
 */
package com.dorvovan.ui;

import android.widget.NumberPicker;

import com.dorvovan.util.Logger;

final class YearPickerChangeListener implements NumberPicker.OnValueChangeListener {

    final UserProfileBaseFragment fragment;

    YearPickerChangeListener(UserProfileBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        Logger.verbose("UserUpdateBaseFragment", "Year picker onValueChange to " + newVal);
        fragment.yearPicked = true;
        fragment.agePickerPanel.setBackgroundColor(
                fragment.getResources().getColor(android.R.color.transparent));
        fragment.updateAgeText();
    }
}
