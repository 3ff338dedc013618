package com.dorvovan.util;

import android.util.Log;

/**
 * Writes to android.util.Log under the tag "DorvoVan". exception uses the Log.e overload that
 * also prints the throwable's stack trace.
 */
final class AndroidLogger implements LoggerBackend {
    
    private AndroidLogger() { }

    /**
     * Package-visible constructor; the byte argument is never read.
     */
    AndroidLogger(byte unused) { this(); }

    @Override public final void info(String msg)                { Log.i("DorvoVan", msg); }    
    @Override public final void error(String msg)               { Log.e("DorvoVan", msg); }
    @Override public final void exception(Throwable t, String msg) {
        Log.e("DorvoVan", msg, t);
    }

    @Override public final void warn(String msg)               { Log.w("DorvoVan", msg); }
    @Override public final void debug(String msg)              { Log.d("DorvoVan", msg); }
}
