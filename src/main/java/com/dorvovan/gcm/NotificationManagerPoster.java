/*
 * Posts notifications to the Android system tray. It looks up the platform NotificationManager
 * once, when constructed, and passes each notify call straight to it.
 */
package com.dorvovan.gcm;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

/**
 * Default {@link NotificationPoster} implementation that displays notifications to the
 * Android system tray.
 *
 */
final class NotificationManagerPoster implements NotificationPoster {
    
    NotificationManager notificationManager;
    
    NotificationManagerPoster(Context ctx) {
        notificationManager =
                (NotificationManager) ctx.getSystemService(
                        Context.NOTIFICATION_SERVICE);
    }

    @Override
    public final void notify(int id, Notification notification) {
        // Posting with an id that is already showing replaces that notification rather than adding
        // a second one.
        notificationManager.notify(id, notification);
    }

}
