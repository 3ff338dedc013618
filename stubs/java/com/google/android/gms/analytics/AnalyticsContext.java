/*
 * Stand-in for Google Play services analytics (which no registry serves): the analytics context
 * the GoogleAnalytics instance and its trackers share (application context a, dispatcher c(),
 * GoogleAnalytics d()).
 */
package com.google.android.gms.analytics;

import android.content.Context;

public class AnalyticsContext {
    /** the application context */
    public final Context a;
    private final j analytics;
    private final HitDispatcher dispatcher;

    AnalyticsContext(Context context, j analytics) {
        this.a = context;
        this.analytics = analytics;
        this.dispatcher = new HitDispatcher(analytics);
    }

    /** the hit dispatcher */
    public HitDispatcher c() {
        return dispatcher;
    }

    /** the GoogleAnalytics instance */
    public j d() {
        return analytics;
    }
}
