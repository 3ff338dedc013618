/*
 * Stand-in for Crashlytics (com.crashlytics.android.Crashlytics, shrunk to com.b.a.a_2; no
 * registry serves it), a Fabric kit. Nothing goes to a server: log lines go to logcat and are kept
 * in memory (logs), with the logged exceptions; the user identity is logged.
 */
package com.b.a;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class a_2 {
    public static final List<String> logs = Collections.synchronizedList(new ArrayList<String>());
    public static final List<Throwable> exceptions = Collections.synchronizedList(new ArrayList<Throwable>());

    public a_2() {
    }

    /** log(priority, tag, msg) */
    public static void a(int priority, String tag, String msg) {
        logs.add(tag + ": " + msg);
        Log.println(priority, tag, msg == null ? "null" : msg);
    }

    /** logException */
    public static void a(Throwable t) {
        exceptions.add(t);
        Log.w("Crashlytics", "logException", t);
    }

    /** setUserIdentifier */
    public static void a(String userId) {
        Log.i("Crashlytics", "user id " + userId);
    }

    /** setUserName */
    public static void b(String name) {
        Log.i("Crashlytics", "user name " + name);
    }

    /** setUserEmail */
    public static void c(String email) {
        Log.i("Crashlytics", "user email " + email);
    }
}
