/*
 * Handles time picker changes by switching the fragment to row 2 and saving the picked time. It
 * then redraws the rows so that row 2's label shows the new time.
 */
package com.dorvovan.ui;

import android.widget.TimePicker;

import com.dorvovan.analytics.UiElement;
import com.dorvovan.util.Analytics;
import com.dorvovan.util.Logger;

final class TimePickerListener implements TimePicker.OnTimeChangedListener {
    final TimeSelectionFragment fragment;

    TimePickerListener(TimeSelectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTimeChanged(TimePicker timePicker, int hour, int minute) {
        Logger.log("ThinkTimeFragment", "Time picker adjusted");

        // select the picker time row
        if (fragment.timeMode != 2) {
            fragment.timeMode = 2;
        }

        // Unlike selectTimeOption, this saves the time even when row 2 is already selected,
        // because the picked time itself has changed.
        fragment.applyPickedTime();
        fragment.timeAdapter.notifyDataSetChanged();

        // track event
        Analytics.trackClick(fragment, UiElement.PICKER_TIME);
    }
}
