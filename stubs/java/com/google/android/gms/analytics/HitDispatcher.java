/*
 * Stand-in for Google Play services analytics (which no registry serves): the hit dispatcher;
 * b() = dispatchLocalHits. With no server to send to, it only logs how many hits are kept.
 */
package com.google.android.gms.analytics;

import android.util.Log;

public class HitDispatcher {
    private final j analytics;

    HitDispatcher(j analytics) {
        this.analytics = analytics;
    }

    /** dispatchLocalHits */
    public void b() {
        Log.i("GAv4", "dispatch: " + analytics.hits.size() + " hits kept locally");
    }
}
