/*
 * Stand-in for Rollbar (no registry serves it): h = the runnable behind one configuration call
 * made right after init, whose constant argument was folded away; here Rollbar.setIncludeLogcat(true).
 */
package com.d.a;

public class h implements Runnable {
    public h() {
    }

    @Override
    public void run() {
        d_2.a.includeLogcat = true;
    }
}
