/*
 * Stand-in for Google Play services analytics (which no registry serves):
 * d_2 = com.google.android.gms.analytics.CampaignTrackingReceiver. It logs the install referrer
 * and keeps the last one (lastReferrer).
 */
package com.google.android.gms.analytics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class d_2 extends BroadcastReceiver {
    /** the referrer of the last install broadcast received */
    public static volatile String lastReferrer;

    public d_2() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String referrer = intent.getStringExtra("referrer");
        if (!"com.android.vending.INSTALL_REFERRER".equals(intent.getAction()) || referrer == null) {
            return;
        }
        lastReferrer = referrer;
        Log.i("GAv4", "Received installation campaign: " + referrer);
    }
}
