/*
 * Stand-in for Google Play services analytics (which no registry serves):
 * i = com.google.android.gms.analytics.ExceptionReporter. It sends an uncaught exception to the
 * tracker as an exception hit, then hands it to the handler that was there before.
 */
package com.google.android.gms.analytics;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class i implements Thread.UncaughtExceptionHandler {
    private final u tracker;
    private final Thread.UncaughtExceptionHandler previous;

    public i(u tracker, Thread.UncaughtExceptionHandler previous, Context context) {
        this.tracker = tracker;
        this.previous = previous;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        Map<String, String> hit = new HashMap<String, String>();
        hit.put("&t", "exception");
        hit.put("&exd", throwable.getClass().getSimpleName() + " (@" + thread.getName() + ") " + throwable.getMessage());
        hit.put("&exf", "1");
        tracker.a(hit);
        tracker.i.c().b();
        if (previous != null) {
            previous.uncaughtException(thread, throwable);
        }
    }
}
