/*
 * Hands each install-referrer broadcast to three SDK receivers in a fixed order, Mixpanel, then
 * the Google Analytics class, then Localytics. A new receiver object is built for every broadcast.
 */
package com.dorvovan.analytics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.localytics.android.ReferralReceiver;
import com.mixpanel.android.mpmetrics.InstallReferrerReceiver;

public class CBInstallTrackerReceiver extends BroadcastReceiver {

    /*
     * Forwards the received broadcast to the receivers of
     * each analytics SDK.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // Mixpanel
        InstallReferrerReceiver mixPaneService = new InstallReferrerReceiver();
        mixPaneService.onReceive(context, intent);

        // Google Analytics
        com.google.android.gms.analytics.d_2 googleService = new com.google.android.gms.analytics.d_2();
        // Each call runs synchronously on the same thread, so an exception thrown here keeps the
        // Localytics receiver from seeing the broadcast.
        googleService.onReceive(context, intent);

        // Localytics
        ReferralReceiver localyticsService = new ReferralReceiver();
        localyticsService.onReceive(context, intent);
    }
}
