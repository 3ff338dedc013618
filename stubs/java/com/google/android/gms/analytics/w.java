/*
 * Stand-in for Google Play services analytics (which no registry serves):
 * w = the Tracker's activity tracker. When auto activity tracking is on and it is registered in
 * GoogleAnalytics, each activity start sends a screen view named after the activity.
 */
package com.google.android.gms.analytics;

import android.app.Activity;

public class w {
    /** auto activity tracking enabled */
    public boolean a = false;
    /** session timeout in ms; negative: none set */
    public long b = -1L;
    /** the tracker it belongs to */
    public u c;
    /** the analytics context */
    public AnalyticsContext i;

    w(u tracker) {
        this.c = tracker;
        this.i = tracker.i;
    }

    void onActivityStarted(Activity activity) {
        if (a) {
            c.a("&cd", activity.getClass().getCanonicalName());
            c.a(new q().a());
        }
    }
}
