/*
 * Stand-in for the Localytics SDK (com.localytics.android.Localytics, which no registry serves).
 * Nothing goes to a server: each call is logged, and the events, screens and customer id and
 * email it was given are kept in memory.
 */
package com.localytics.android;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Localytics {
    private static final String TAG = "Localytics";

    /** One tagged event. */
    public static final class Event {
        public final String name;
        public final Map<String, String> attributes;
        public final long customerValueIncrease;

        Event(String name, Map<String, String> attributes, long customerValueIncrease) {
            this.name = name;
            this.attributes = attributes;
            this.customerValueIncrease = customerValueIncrease;
        }

        @Override
        public String toString() {
            return name + (attributes == null ? "" : " " + attributes)
                    + (customerValueIncrease == 0 ? "" : " +" + customerValueIncrease);
        }
    }

    public static volatile String customerId;
    public static volatile String customerEmail;
    public static final List<Event> events = Collections.synchronizedList(new ArrayList<Event>());
    public static final List<String> screens = Collections.synchronizedList(new ArrayList<String>());

    private Localytics() {
    }

    public static void integrate(Context ctx) {
        Log.i(TAG, "integrate");
    }

    public static void openSession() {
        Log.i(TAG, "openSession");
    }

    public static void closeSession() {
        Log.i(TAG, "closeSession");
    }

    public static void upload() {
        Log.i(TAG, "upload: " + events.size() + " events kept locally");
    }

    /**
     * The Localytics SDK reads this intent to enter its test mode; this stub only logs the
     * intent's data and changes nothing.
     */
    public static void handleTestMode(Intent intent) {
        Log.i(TAG, "handleTestMode: " + (intent == null ? null : intent.getData()));
    }

    public static void tagScreen(String screen) {
        screens.add(screen);
        Log.i(TAG, "tagScreen: " + screen);
    }

    public static void tagEvent(String event) {
        tagEvent(event, null, 0L);
    }

    public static void tagEvent(String event, Map<String, String> attributes) {
        tagEvent(event, attributes, 0L);
    }

    public static void tagEvent(String event, Map<String, String> attributes, long customerValueIncrease) {
        Event tagged = new Event(event, attributes == null ? null : new HashMap<String, String>(attributes),
                customerValueIncrease);
        events.add(tagged);
        Log.i(TAG, "tagEvent: " + tagged);
    }

    /**
     * Unlike the Localytics SDK, which adds the value to the stored profile attribute, this stub
     * keeps no profile and only logs the call.
     */
    public static void incrementProfileAttribute(String attribute, long value) {
        Log.i(TAG, "incrementProfileAttribute: " + attribute + " +" + value);
    }

    public static void setCustomerId(String id) {
        customerId = id;
        Log.i(TAG, "setCustomerId: " + id);
    }

    /**
     * The full name is only logged, not kept as the id and e-mail are, so the Localytics SDK's
     * customer profile update does not happen here.
     */
    public static void setCustomerFullName(String fullName) {
        Log.i(TAG, "setCustomerFullName: " + fullName);
    }

    public static void setCustomerEmail(String email) {
        customerEmail = email;
        Log.i(TAG, "setCustomerEmail: " + email);
    }

    public static void setPushRegistrationId(String id) {
        Log.i(TAG, "setPushRegistrationId: " + id);
    }
}
