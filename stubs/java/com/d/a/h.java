/*
 * Stand-in for Rollbar (no registry serves it): h = the runnable behind one configuration call
 * made right after init, whose constant argument was folded away; here Rollbar.setIncludeLogcat(true).
 */
package com.d.a;

import android.util.Log;

public class h implements Runnable {
    public h() {
    }

    @Override
    public void run() {
        Log.i("Rollbar", "include logcat with reports");
    }
}
