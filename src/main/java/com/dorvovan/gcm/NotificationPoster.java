package com.dorvovan.gcm;

import android.app.Notification;

/**
 * Interface defining the behavior required to display notifications, usually to the user's
 * Android system tray.
 *
 */
public interface NotificationPoster {

    /**
     * Posting with an id already shown replaces that notification.
     */
    void notify(int id, Notification notification);
}
