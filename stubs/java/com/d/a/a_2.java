/*
 * Stand-in for the Rollbar Android notifier (com.rollbar.android.Notifier, shrunk to com.d.a.a_2;
 * no registry serves it). Nothing goes to a server: each report is logged and kept in memory
 * (reports); the person data is logged.
 */
package com.d.a;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class a_2 {
    /** One report: its level, its message or throwable, and a description. */
    public static final class Report {
        public final String level;
        public final String message;
        public final Throwable throwable;
        public final String description;

        Report(String level, String message, Throwable throwable, String description) {
            this.level = level;
            this.message = message;
            this.throwable = throwable;
            this.description = description;
        }

        @Override
        public String toString() {
            return level + ": " + (throwable != null ? throwable : message)
                    + (description == null ? "" : " (" + description + ")");
        }
    }

    public final List<Report> reports = Collections.synchronizedList(new ArrayList<Report>());

    public a_2(Context context, String accessToken, String environment) {
        Log.i("Rollbar", "init, environment " + environment);
    }

    void reportMessage(String message, String level) {
        Report report = new Report(level, message, null, null);
        reports.add(report);
        Log.i("Rollbar", "report " + report);
    }

    void reportException(Throwable throwable, String level, String description) {
        Report report = new Report(level, throwable == null ? null : throwable.getMessage(), throwable, description);
        reports.add(report);
        Log.i("Rollbar", "report " + report, throwable);
    }

    void setPersonData(String id, String username, String email) {
        Log.i("Rollbar", "person " + id + " " + username + " " + email);
    }
}
