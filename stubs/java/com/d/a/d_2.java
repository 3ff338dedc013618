/*
 * Stand-in for Rollbar (com.rollbar.android.Rollbar, shrunk to com.d.a.d_2; no registry serves
 * it): the static facade over the notifier (a_2) that keeps the reports.
 */
package com.d.a;

import android.util.Log;

public class d_2 {
    /** the notifier, once initialised */
    public static a_2 a;

    /** isInit */
    public static boolean a() {
        return a != null;
    }

    /** ensureInit: runs r when initialised, else logs an error */
    public static void a(Runnable r) {
        if (a()) {
            r.run();
        } else {
            Log.e("Rollbar", "Rollbar not initialized with an access token!");
        }
    }

    /** reportMessage */
    public static void a(final String message, final String level) {
        a(new Runnable() {
            @Override
            public void run() {
                a.reportMessage(message, level);
            }
        });
    }

    /** setPersonData */
    public static void a(final String id, final String username, final String email) {
        a(new Runnable() {
            @Override
            public void run() {
                a.setPersonData(id, username, email);
            }
        });
    }
}
