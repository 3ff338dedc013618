/*
 * Stand-in for Google Play services GCM (com.google.android.gms.gcm.GoogleCloudMessaging, which
 * no registry serves). register() talks to no server: it generates a registration id, keeps it for
 * the process (the same id for each later call, like a real registration) and logs it.
 * getMessageType() reads the message type of a received GCM intent as the real client does.
 */
package com.google.android.gms.gcm;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.io.IOException;
import java.util.Arrays;
import java.util.UUID;

public class GoogleCloudMessaging {
    public static final String MESSAGE_TYPE_SEND_ERROR = "send_error";
    public static final String MESSAGE_TYPE_DELETED = "deleted_messages";
    public static final String MESSAGE_TYPE_MESSAGE = "gcm";

    private static GoogleCloudMessaging instance;

    /** the registration id handed out, or null before the first register */
    public static volatile String registrationId;

    private final Context context;

    private GoogleCloudMessaging(Context context) {
        this.context = context;
    }

    public static synchronized GoogleCloudMessaging getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleCloudMessaging(context.getApplicationContext() != null
                    ? context.getApplicationContext() : context);
        }
        return instance;
    }

    /** Registers for the given senders and returns the registration id. */
    public String register(String... senders) throws IOException {
        if (senders == null || senders.length == 0) {
            throw new IllegalArgumentException("No senderIds");
        }
        synchronized (GoogleCloudMessaging.class) {
            if (registrationId == null) {
                registrationId = "APA91b" + UUID.randomUUID().toString().replace("-", "");
            }
            Log.i("GCM", "register " + Arrays.toString(senders) + " for " + context.getPackageName()
                    + ": " + registrationId);
            return registrationId;
        }
    }

    /** The type of a received GCM message: its message_type extra, "gcm" when absent. */
    public String getMessageType(Intent intent) {
        if (!"com.google.android.c2dm.intent.RECEIVE".equals(intent.getAction())) {
            return null;
        }
        String type = intent.getStringExtra("message_type");
        return type != null ? type : MESSAGE_TYPE_MESSAGE;
    }
}
