/*
 * Sends info messages, warnings and handled exceptions to two reporting back ends, called through
 * com.d.a.d_2 and com.b.a.a_2, but only after register has run; before that each call is only
 * written to Logger. The static enabled flag, set as the last step of register before the Logger
 * flush, chooses between these paths, so anything logged earlier never reaches the back ends. Each
 * log method catches OutOfMemoryError and any Exception thrown while reporting and turns it into a
 * local Logger entry instead of rethrowing.
 */
package com.dorvovan.util;

import android.content.Context;
import android.util.Log;

import com.dorvovan.AppData;
import com.dorvovan.Config;

/**
 * Reports info, warnings and handled exceptions to Rollbar and Crashlytics
 * once registered; before that they are only logged locally.
 */
public final class ErrorReporter {
    /**
     * False until register completes; nothing in this class sets it back to false.
     */
    private static boolean enabled = false;

    public static void logInfo(String info) {
        try {
            if (enabled) {
                Logger.debug("CBErrorReporter", "Logging info level", info);
                com.d.a.d_2.a(info, "info");
                // The numbers 4 here and 5 in logWarning equal android.util.Log's INFO and WARN
                // priority levels.
                com.b.a.a_2.a(4, "DorvoVan", info);
            } else {
                Logger.debug("CBErrorReporter", "Handled info", info);
            }
        } catch (OutOfMemoryError e) {
            Logger.warning(
                    "CBErrorReporter",
                    "Hit OutOfMemoryError when logging to error reporter");
        } catch (Exception e) {
            Logger.error(
                    "CBErrorReporter",
                    e,
                    "Unexpected error logging to error reporter");
        }
    }

    public static void logException(Throwable e, String extra) {
        try {
            if (enabled) {
                Logger.warning("CBErrorReporter", "Logging handled exception", e, e.getMessage());
                // The extra text goes only to the first back end, wrapped with the exception at
                // warning level; the second receives the exception alone.
                com.d.a.d_2.a(new com.d.a.e_2(e, "warning", extra));
                com.b.a.a_2.a(e);
            } else {
                Logger.warning("CBErrorReporter", "Handled exception", e, e.getMessage());
            }
        } catch (OutOfMemoryError e1) {
            Logger.warning(
                    "CBErrorReporter",
                    "Hit OutOfMemoryError when logging to error reporter");
        } catch (Exception e1) {
            Logger.error(
                    "CBErrorReporter",
                    e1,
                    "Unexpected error logging to error reporter");
        }
    }

    public static void logWarning(String warning) {
        try {
            if (enabled) {
                Logger.warning("CBErrorReporter", "Logging warning", warning);
                com.d.a.d_2.a(warning, "warning");
                com.b.a.a_2.a(5, "DorvoVan", warning);
            } else {
                Logger.warning("CBErrorReporter", "Handled warning", warning);
            }
        } catch (OutOfMemoryError e) {
            Logger.warning(
                    "CBErrorReporter",
                    "Hit OutOfMemoryError when logging to error reporter");
        } catch (Exception e) {
            Logger.error(
                    "CBErrorReporter",
                    e,
                    "Unexpected error logging to error reporter");
        }
    }

    /**
     * Same as the two-argument form with no extra text.
     */
    public static void logException(Throwable e) {
        logException(e, null);
    }

    public static void register(Context applicationContext) {
        AppData appData = AppData.getInstance(applicationContext);

        Logger.debug("CBErrorReporter", "Register with Rollbar");
        String rollbarId = Config.getRollbarId();
        String environment = Config.getFlavor();
        // When this call returns true the existing instance is kept and only a warning is logged,
        // so a second register does not replace it.
        if (com.d.a.d_2.a()) {
            Log.w("Rollbar", "Rollbar.init() called when it was already initialized.");
        } else {
            com.d.a.d_2.a = new com.d.a.a_2(applicationContext, rollbarId, environment);
        }
        com.d.a.d_2.a(new com.d.a.h());

        com.d.a.d_2.a(String.valueOf(appData.userId.longValue()),
                appData.userFullName,
                appData.email);

        Logger.debug("CBErrorReporter", "Register with Crashlytics");
        b.a.a.a.f.a(applicationContext, new com.b.a.a_2());
        com.b.a.a_2.a(String.valueOf(appData.userId.longValue()));
        com.b.a.a_2.c(appData.email);
        com.b.a.a_2.b(appData.userFullName);

        // Reached only after both back ends have been given the user's id, full name and email; if
        // any earlier call throws, enabled stays false.
        enabled = true;
        Logger.flush();
    }

    public static void updateUser() {
        // Returns without sending anything on dev builds or emulators.
        if (Config.isDev() || DeviceUtils.isEmulator()) {
            return;
        }

        Logger.debug("CBErrorReporter", "Update user info with Rollbar");
        AppData appData = AppData.getInstance();
        com.d.a.d_2.a(String.valueOf(appData.userId.longValue()),
                appData.userFullName,
                appData.email);

        Logger.debug("CBErrorReporter", "Update user info with Crashlytics");
        com.b.a.a_2.a(String.valueOf(appData.userId.longValue()));
        com.b.a.a_2.c(appData.email);
        com.b.a.a_2.b(appData.userFullName);
    }
}
