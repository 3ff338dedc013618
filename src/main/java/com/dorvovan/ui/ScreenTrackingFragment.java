package com.dorvovan.ui;

import android.app.Activity;
import android.support.v4.app.DialogFragment;

import com.dorvovan.analytics.ScreenProvider;
import com.dorvovan.util.Analytics;

/**
 * Adds analytics tracking to fragments. The time a screen is viewed is measured from
 * {@link #onResume()} to {@link #onPause()}.
 */
public abstract class ScreenTrackingFragment extends DialogFragment implements ScreenProvider {

    private long lastResumeMillis = 0;

    @Override
    public void onPause() {
        super.onPause();
        // The duration is measured from the most recent onResume.
        Analytics.trackScreenExit(this, System.currentTimeMillis() - lastResumeMillis);
    }

    @Override
    public void onResume() {
        super.onResume();
        lastResumeMillis = System.currentTimeMillis();

        Analytics.resumeSession();
    }

    /**
     * Call before manipulating views.
     *
     * @return true if this UI component can still accept lifecycle callbacks
     */
    protected final boolean isActive() {
        final Activity activity = getActivity();
        // isAdded alone is not enough, because the activity can be null or already finishing.
        return isAdded() && activity != null && !activity.isFinishing();
    }

}
