/*
 * Stand-in for Rollbar (no registry serves it): e_2 = the runnable behind
 * Rollbar.reportException(throwable, level, description).
 */
package com.d.a;

public class e_2 implements Runnable {
    private final Throwable throwable;
    private final String level;
    private final String description;

    public e_2(Throwable throwable, String level, String description) {
        this.throwable = throwable;
        this.level = level;
        this.description = description;
    }

    @Override
    public void run() {
        d_2.a.reportException(throwable, level, description);
    }
}
