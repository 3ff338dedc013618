/*
 * Stand-in for the Localytics SDK's install referrer receiver
 * (com.localytics.android.ReferralReceiver, which no registry serves). It logs the referrer and
 * keeps the last one (lastReferrer).
 */
package com.localytics.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class ReferralReceiver extends BroadcastReceiver {
    /** the referrer of the last install broadcast received */
    public static volatile String lastReferrer;

    public ReferralReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String referrer = intent.getStringExtra("referrer");
        if (!"com.android.vending.INSTALL_REFERRER".equals(intent.getAction()) || referrer == null) {
            return;
        }
        lastReferrer = referrer;
        Log.i("Localytics", "Install referrer: " + referrer);
    }
}
