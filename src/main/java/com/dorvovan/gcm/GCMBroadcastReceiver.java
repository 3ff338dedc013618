package com.dorvovan.gcm;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

/**
 * Receives the GCM messages ({@code com.google.android.c2dm.intent.RECEIVE}) and hands each one
 * to {@link GCMIntentService} while holding a wake lock, which the service releases with
 * {@link #completeWakefulIntent(Intent)} when it is done.
 *
 */
public class GCMBroadcastReceiver extends WakefulBroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!"com.google.android.c2dm.intent.RECEIVE".equals(intent.getAction())) {
            return;
        }
        // Explicitly name the service, keeping the action and the message extras.
        ComponentName comp = new ComponentName(context, GCMIntentService.class);
        startWakefulService(context, intent.setComponent(comp));
    }
}
