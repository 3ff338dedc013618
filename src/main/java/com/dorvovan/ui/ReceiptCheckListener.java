package com.dorvovan.ui;

import android.widget.CompoundButton;

import com.dorvovan.AppData;
import com.dorvovan.analytics.EventName;
import com.dorvovan.analytics.EventParam;
import com.dorvovan.analytics.UiElement;
import com.dorvovan.util.Analytics;
import com.dorvovan.util.EventBuilder;

/**
 * Listens to changes to the receipt check box and
 * update the receipt preference accordingly.
 */
final class ReceiptCheckListener implements CompoundButton.OnCheckedChangeListener
{
    /** The preference fragment which has the check box in interest. */
    final private PreferenceFragment fragment;
    /** The app data object which is used to store the receipt preference. */
    final private AppData settings;

    /**
     * Constructor to assign the fragment this listener is for.
     *
     * @param fragment is the PreferenceFragment that needs to listen to the receipt
     *                 switch change.
     * @param settings is the app data object storing the receipt preference.
     */
    ReceiptCheckListener(final PreferenceFragment fragment, final AppData settings)
    {
        // The fragment is used only as the context for the click and event tracking.
        this.fragment = fragment;
        this.settings = settings;
    }

    /**
     * Override of CompoundButton.OnCheckedChangeListener interface
     * Get & Save the receipt preference according to the selection of the check box in
     * interest.
     *
     * @param compoundButton the receipt check box
     * @param isChecked      if the receipt check box is checked
     */
    @Override
    public void onCheckedChanged(final CompoundButton compoundButton, final boolean isChecked)
    {
        // The preference is saved before any tracking call, so it is stored even if analytics
        // fails.
        settings.setPushReceiptEnabled(isChecked);

        // Analytics
        Analytics.trackClick(fragment, UiElement.PREF_CHK_RECEIPT, String.valueOf(isChecked));
        EventBuilder builder = new EventBuilder(fragment);
        // The checked state is sent as the text of the boolean, e.g. checking the box gives the
        // label "true".
        builder.put(EventParam.LABEL, String.valueOf(isChecked));
        Analytics.trackEvent(EventName.EVENT_PREFERENCE_CHK_RECEIPT, builder);
    }
}
