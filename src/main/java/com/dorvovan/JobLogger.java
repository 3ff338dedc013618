package com.dorvovan;

import com.dorvovan.util.Logger;

/**
 * Custom logger for job manager.
 */
final class JobLogger implements com.path.android.jobqueue.log.CustomLogger {
    /**
     * {@inheritDoc}
     */
    @Override
    public final boolean isDebugEnabled() {
        return true;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void d(String message, Object... args) {
        // The message is a format string, and its placeholders must match args or String.format
        // throws. Output is tagged with the JobManager class.
        Logger.verbose(com.path.android.jobqueue.JobManager.class, String.format(message, args));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void e(Throwable t, String s, Object... args) {
        // Same formatting rule; the throwable is passed on to the error log.
        Logger.error(com.path.android.jobqueue.JobManager.class, t, String.format(s, args));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void e(String s, Object... args) {
        Logger.warn(com.path.android.jobqueue.JobManager.class, String.format(s, args));
    }
}
