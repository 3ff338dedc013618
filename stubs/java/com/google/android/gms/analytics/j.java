/*
 * Stand-in for Google Play services analytics (which no registry serves):
 * j = com.google.android.gms.analytics.GoogleAnalytics, under the shrunk names its callers write.
 * Nothing goes to a server: every hit a tracker sends is logged and kept in memory (hits).
 */
package com.google.android.gms.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class j {
    private static j instance;

    /** the activity trackers that follow activity starts (auto activity tracking) */
    public final java.util.Collection<w> c = new java.util.concurrent.CopyOnWriteArraySet<w>();
    /** whether the activity lifecycle callbacks are registered */
    public boolean d = false;
    /** the analytics context: the application context and the dispatcher */
    public final AnalyticsContext g;
    /** every hit sent by a tracker of this instance, oldest first */
    public final List<Map<String, String>> hits = Collections.synchronizedList(new ArrayList<Map<String, String>>());

    private j(Context context) {
        g = new AnalyticsContext(context.getApplicationContext() != null ? context.getApplicationContext() : context, this);
    }

    /** getInstance */
    public static synchronized j a(Context context) {
        if (instance == null) {
            instance = new j(context);
        }
        return instance;
    }

    /** newTracker */
    public synchronized u a(String trackingId) {
        return new u(this, trackingId);
    }
}
