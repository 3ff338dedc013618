package com.dorvovan;

import com.dorvovan.util.Logger;

/**
 * Custom logger for job manager.
 */
final class JobLogger implements com.path.android.jobqueue.e.a_2 {
    /**
     * {@inheritDoc}
     */
    @Override
    public final void a(String message, Object... args) {
        // The message is a format string, and its placeholders must match args or String.format
        // throws. Output is tagged with the e_2 class.
        Logger.verbose(com.path.android.jobqueue.e_2.class, String.format(message, args));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void a(Throwable t, String s, Object... args) {
        // Same formatting rule; the throwable is passed on to the error log.
        Logger.error(com.path.android.jobqueue.e_2.class, t, String.format(s, args));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void b(String s, Object... args) {
        Logger.warn(com.path.android.jobqueue.e_2.class, String.format(s, args));
    }
}
