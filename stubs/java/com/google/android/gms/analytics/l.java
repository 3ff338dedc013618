/*
 * Stand-in for Google Play services analytics (which no registry serves):
 * l = GoogleAnalytics' activity lifecycle callbacks, which tell each registered activity tracker
 * that an activity started.
 */
package com.google.android.gms.analytics;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class l implements Application.ActivityLifecycleCallbacks {
    private final j analytics;

    public l(j analytics) {
        this.analytics = analytics;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        for (w tracker : analytics.c) {
            tracker.onActivityStarted(activity);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
