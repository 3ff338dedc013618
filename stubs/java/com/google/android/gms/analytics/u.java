/*
 * Stand-in for Google Play services analytics (which no registry serves):
 * u = com.google.android.gms.analytics.Tracker, under the shrunk names its callers write.
 * send() logs the hit and keeps it in the GoogleAnalytics instance's hits.
 */
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class u {
    /** exception reporting enabled */
    public boolean a = false;
    /** the activity tracker (auto activity tracking, session timeout) */
    public w d;
    /** the uncaught exception handler that reports to this tracker, once installed */
    public Thread.UncaughtExceptionHandler e = null;
    /** the analytics context */
    public AnalyticsContext i;

    private final j analytics;
    private final Map<String, String> params = new HashMap<String, String>();

    u(j analytics, String trackingId) {
        this.analytics = analytics;
        this.i = analytics.g;
        this.d = new w(this);
        params.put("&tid", trackingId);
    }

    /** info log */
    public void b(String message) {
        Log.i("GAv4", message);
    }

    /** set: a field sent with every later hit */
    public void a(String key, String value) {
        synchronized (params) {
            if (value == null) {
                params.remove(key);
            } else {
                params.put(key, value);
            }
        }
    }

    /** send */
    public void a(Map<String, String> hit) {
        Map<String, String> merged = new HashMap<String, String>();
        synchronized (params) {
            merged.putAll(params);
        }
        if (hit != null) {
            merged.putAll(hit);
        }
        Log.i("GAv4", "hit: " + merged);
        analytics.hits.add(merged);
    }
}
