package com.dorvovan.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.dorvovan.AppData;
import com.dorvovan.CBApplication;
import com.dorvovan.analytics.ScreenName;
import com.dorvovan.android.R;

/**
 * This fragment is for user's push preference settings including push engagement settings and
 * push receipt settings.
 */
public final class PreferenceFragment extends BaseFragment
{

    /**
     * Static creator of a PreferenceFragment for fragment and navigation management
     */
    public static PreferenceFragment newInstance()
    {
        return new PreferenceFragment();
    }

    @Override
    public String getScreenName()
    {
        // This fixed string is returned for the screen name, independent of the ScreenName value
        // below.
        return "PreferenceFragment";
    }

    @Override
    public ScreenName getScreen()
    {
        return ScreenName.SCREEN_PREFERENCES;
    }

    /** Engagement check box. */
    private CheckBox engagementCheckBox;
    /** Receipt check box. */
    private CheckBox receiptCheckBox;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState)
    {
        // Inflate the fragment view
        View view = inflater.inflate(R.layout.preference_frag, container, false);

        // Set the title for the fragment in the action bar
        setupActionBar(view,
                "",
                R.drawable.ic_navigation_arrow_left_green_normal,
                backClickListener,
                getString(R.string.pref_frag_title),
                "",
                null);

        // Get the application data object holding the current notification settings
        AppData appData = CBApplication.getInstance().engine.appData;

        // Set up the check box for engagement.
        engagementCheckBox = (CheckBox) view.findViewById(R.id.pref_chk_engagement);
        // sets the check box according to the app data
        engagementCheckBox.setChecked(appData.pushEngageEnabled);
        // setChecked runs before the listener is attached. Otherwise loading the stored value
        // would fire EngagementCheckListener, saving it again and sending a click and an event to
        // analytics.
        engagementCheckBox.setOnCheckedChangeListener(new EngagementCheckListener(this, appData));

        // Set up the check box for receipt.
        receiptCheckBox = (CheckBox) view.findViewById(R.id.pref_chk_receipt);
        // sets the check box according to the app data
        receiptCheckBox.setChecked(appData.pushReceiptEnabled);
        // Same order as above: set the initial state first, then attach ReceiptCheckListener, so
        // loading the stored value records nothing.
        receiptCheckBox.setOnCheckedChangeListener(new ReceiptCheckListener(this, appData));

        return view;
    }
}
