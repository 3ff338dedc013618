package com.dorvovan.util;

import android.util.Log;

/**
 * Every level goes through com.b.a.a_2 under the tag "DorvoVan". exception logs the message at
 * ERROR and then passes the Throwable on separately.
 */
final class CrashlyticsLogger implements LoggerBackend {
    
    private CrashlyticsLogger() { }

    /**
     * Package-visible constructor; the byte argument is never read.
     */
    CrashlyticsLogger(byte unused) { this(); }

    @Override public final void info(String msg)                { com.b.a.a_2.a(Log.INFO, "DorvoVan", msg); }
    @Override public final void error(String msg)               { com.b.a.a_2.a(Log.ERROR, "DorvoVan", msg); }
    @Override public final void exception(Throwable t, String msg) { 
        com.b.a.a_2.a(Log.ERROR, "DorvoVan", msg); 
        com.b.a.a_2.a(t);
    }
    @Override public final void warn(String msg)                { com.b.a.a_2.a(Log.WARN, "DorvoVan", msg); }
    @Override public final void debug(String msg)               { com.b.a.a_2.a(Log.DEBUG, "DorvoVan", msg); }

}
