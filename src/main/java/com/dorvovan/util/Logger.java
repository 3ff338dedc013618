package com.dorvovan.util;

import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.Date;
import java.util.Locale;

/**
 * Static logging facade. Every call takes the caller (a tag String, a Class, or the calling object)
 * followed by any number of message parts, which are joined into one line. Lines go to the Android
 * log (AndroidLogger); once the error reporter has registered and called flush(), they also go to
 * Crashlytics (CrashlyticsLogger). The most recent lines are kept in memory so that "send logs" can
 * mail them (getLogText()).
 */
public final class Logger {
    private static final int MAX_LINES = 500;

    private static final LoggerBackend androidLogger = new AndroidLogger((byte) 0);
    private static LoggerBackend crashlyticsLogger = null;

    /** The recent log lines, oldest first, bounded to MAX_LINES. */
    private static final ArrayDeque<String> recentLines = new ArrayDeque<String>();
    /** Lines logged before flush() that Crashlytics has not received yet. */
    private static final ArrayDeque<Line> pendingLines = new ArrayDeque<Line>();

    private static final SimpleDateFormat timeFormat =
            new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.US);

    private static final int DEBUG = 0;
    private static final int INFO = 1;
    private static final int WARN = 2;
    private static final int ERROR = 3;

    private Logger() { }

    private static final class Line {
        final int level;
        final String message;
        final Throwable throwable;

        Line(int level, String message, Throwable throwable) {
            this.level = level;
            this.message = message;
            this.throwable = throwable;
        }
    }

    // Debug level
    public static void verbose(Object caller, Object... parts)  { write(DEBUG, "V", caller, parts); }
    public static void trace(Object caller, Object... parts)    { write(DEBUG, "V", caller, parts); }
    public static void debug(Object caller, Object... parts)    { write(DEBUG, "D", caller, parts); }
    public static void logDebug(Object caller, Object... parts) { write(DEBUG, "D", caller, parts); }
    public static void d(Object caller, Object... parts)        { write(DEBUG, "D", caller, parts); }
    public static void e(Object caller, Object... parts)        { write(DEBUG, "D", caller, parts); }

    // Info level
    public static void info(Object caller, Object... parts)     { write(INFO, "I", caller, parts); }
    public static void logInfo(Object caller, Object... parts)  { write(INFO, "I", caller, parts); }
    public static void log(Object caller, Object... parts)      { write(INFO, "I", caller, parts); }
    public static void notice(Object caller, Object... parts)   { write(INFO, "I", caller, parts); }

    // User actions (info level, marked as actions)
    public static void action(Object caller, Object... parts)     { write(INFO, "A", caller, parts); }
    public static void userAction(Object caller, Object... parts) { write(INFO, "A", caller, parts); }
    public static void a(Object caller, Object... parts)          { write(INFO, "A", caller, parts); }

    // Warning level
    public static void warn(Object caller, Object... parts)       { write(WARN, "W", caller, parts); }
    public static void warning(Object caller, Object... parts)    { write(WARN, "W", caller, parts); }
    public static void logWarning(Object caller, Object... parts) { write(WARN, "W", caller, parts); }
    public static void w(Object caller, Object... parts)          { write(WARN, "W", caller, parts); }
    public static void c(Object caller, Object... parts)          { write(WARN, "W", caller, parts); }

    // Error level
    public static void error(Object caller, Object... parts)    { write(ERROR, "E", caller, parts); }
    public static void logError(Object caller, Object... parts) { write(ERROR, "E", caller, parts); }
    public static void b(Object caller, Object... parts)        { write(ERROR, "E", caller, parts); }

    /**
     * Logs the throwable with its stack trace at error level.
     */
    public static void exception(Object caller, Throwable t, Object... parts) {
        write(ERROR, "E", caller, t, parts);
    }

    public static void logException(Object caller, Throwable t, Object... parts) {
        write(ERROR, "E", caller, t, parts);
    }

    /**
     * The recent log lines, oldest first, one per line.
     */
    public static synchronized String getLogText() {
        StringBuilder text = new StringBuilder();
        for (String line : recentLines) {
            text.append(line).append('\n');
        }
        return text.toString();
    }

    /**
     * Called once the error reporter is registered: from now on lines also go to Crashlytics, and
     * the lines logged before are handed to it first.
     */
    public static synchronized void flush() {
        if (crashlyticsLogger == null) {
            crashlyticsLogger = new CrashlyticsLogger((byte) 0);
        }
        while (!pendingLines.isEmpty()) {
            send(crashlyticsLogger, pendingLines.poll());
        }
    }

    private static void write(int level, String mark, Object caller, Object[] parts) {
        Throwable t = null;
        if (level == ERROR && parts != null) {
            for (Object part : parts) {
                if (part instanceof Throwable) {
                    t = (Throwable) part;
                    break;
                }
            }
        }
        write(level, mark, caller, t, parts);
    }

    private static synchronized void write(int level, String mark, Object caller, Throwable t,
            Object[] parts) {
        String message = format(caller, t, parts);
        Line line = new Line(level, message, t);
        try {
            send(androidLogger, line);
            if (crashlyticsLogger != null) {
                send(crashlyticsLogger, line);
            } else {
                pendingLines.add(line);
                if (pendingLines.size() > MAX_LINES) {
                    pendingLines.poll();
                }
            }
        } catch (RuntimeException ignored) {
            // Logging never throws to its caller.
        }
        recentLines.add(timeFormat.format(new Date()) + " " + mark + " " + message);
        if (recentLines.size() > MAX_LINES) {
            recentLines.poll();
        }
    }

    private static void send(LoggerBackend logger, Line line) {
        if (line.throwable != null) {
            logger.exception(line.throwable, line.message);
            return;
        }
        switch (line.level) {
            case DEBUG: logger.debug(line.message); break;
            case INFO:  logger.info(line.message);  break;
            case WARN:  logger.warn(line.message);  break;
            default:    logger.error(line.message); break;
        }
    }

    private static String format(Object caller, Throwable t, Object[] parts) {
        StringBuilder text = new StringBuilder(tagOf(caller)).append(':');
        String separator = " ";
        if (t != null && (parts == null || !containsSame(parts, t))) {
            text.append(separator).append(t);
            separator = ", ";
        }
        if (parts != null) {
            for (Object part : parts) {
                text.append(separator).append(part);
                separator = ", ";
            }
        }
        return text.toString();
    }

    private static boolean containsSame(Object[] parts, Object o) {
        for (Object part : parts) {
            if (part == o) {
                return true;
            }
        }
        return false;
    }

    private static String tagOf(Object caller) {
        if (caller == null) {
            return "null";
        }
        if (caller instanceof CharSequence) {
            return caller.toString();
        }
        if (caller instanceof Class) {
            return ((Class<?>) caller).getSimpleName();
        }
        return caller.getClass().getSimpleName();
    }
}
