package com.dorvovan;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.dorvovan.ui.LaunchActivity;
import com.dorvovan.util.Logger;

/**
 * Notifier class. Displays local system notifications.
 */
public final class Notifier {
    /**
     * The shared instance. The class has no state, so one object serves every caller.
     */
    public static final Notifier INSTANCE = new Notifier();

    /**
     * Shows the notification with specified title and contents. NB: This method uses
     * a hard-coded activity as the default intent.
     */
    public final void showNotification(String title, String contents) {
        // Log notification
        Logger.verbose(this, "displayNotification", title, contents);

        // Build notification
        Context context = CBApplication.getInstance();
        // The application context is used, so this works without an Activity.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context).setSmallIcon(
                com.dorvovan.android.R.drawable.ic_launcher).setContentTitle(title);
        new NotificationCompat.BigTextStyle(builder).bigText(contents);
        // Request code 0 and no flags: every notification uses an equal PendingIntent that opens
        // LaunchActivity. The id is the time in milliseconds cut to int, so new notifications
        // stack instead of replacing older ones. Two in the same millisecond share an id.
        builder.setContentIntent(PendingIntent.getActivity(
                context,
                0,
                new Intent(context, LaunchActivity.class),
                0));
        ((NotificationManager) context.getSystemService(
                Context.NOTIFICATION_SERVICE)).notify(
                (int) System.currentTimeMillis(),
                builder.build());
    }
}
