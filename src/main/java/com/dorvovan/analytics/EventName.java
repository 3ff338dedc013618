/*
 * A fixed set of event names, each carrying an eventLabel string that callers pass around as the
 * event name. FacebookTracker builds its allow-list from these labels. GoogleAnalyticsTracker
 * compares an incoming name with EVENT_ACTION_SHOW's label to decide whether to send an extra
 * screen hit.
 */
package com.dorvovan.analytics;

public enum EventName {
    // Global
    EVENT_APP_LAUNCH("App Launch"),
    EVENT_APP_SESSION_START("Session Start"),
    EVENT_APP_SESSION_STOP("Session Stop"),
    EVENT_ACTION_SHOW("view"),
    EVENT_ACTION_EXIT("exit"),
    EVENT_ACTION_CLICK("click"),
    EVENT_ACTION_SWIPE("swipe"),
    EVENT_ACTION_SCROLL("scroll"),

    // user action
    EVENT_ADD_ITEM("Add Item"),
    EVENT_ADD_RECEIPT("Add Receipt"),
    EVENT_ADD_RECEIPT_LEVEL_PHONE("Add Receipt_LevelPhone"),
    EVENT_ADD_RECEIPT_CAPTURE("Add Receipt_TakePic"),
    EVENT_CHECKOUT("Checkout"),
    EVENT_CREATE_MEALPLAN("Create MealPlan"),
    EVENT_REQUEST_MORE_RECIPES("request more recipes"),

    // user action
    EVENT_SIGN_UP("Sign Up"),
    EVENT_ADD_DISH("Add Dish"),
    EVENT_REMOVE_DISH("Remove Dish"),
    EVENT_PLAN_DISH("Planned Dish"),
    EVENT_COOKED_DISH("Cooked Dish"),
    EVENT_REPLACED_DISH("Replaced Dish"),

    EVENT_CONFIRM_COOKED("Confirm Cooked"),
    EVENT_CONFIRM_REPLACED("Confirm Replaced"),
    EVENT_403("403 Forbidden"),
    EVENT_UPGRADE("Upgrade Required"),
    EVENT_DOWNGRADE("Downgrade Required"),

    // preference change
    EVENT_PREFERENCE_CHK_ENGAGE("Set Pref: Reminders"),
    EVENT_PREFERENCE_CHK_RECEIPT("Set Pref: Receipt"),

    // push notifications
    EVENT_PUSH_SHOWN("Push Notification Shown"),
    EVENT_PUSH_NOT_SHOWN("Push Notification Not Shown"),
    EVENT_LAUNCH_FROM_PUSH("Launched From Push Notification"),
    ;

    /**
     * Trackers match labels by exact, case-sensitive equality. FacebookTracker's allow-list is
     * built from this field, so a renamed label stays consistent there, but a caller passing a
     * literal string would stop matching.
     */
    public final String eventLabel;

    EventName(String label) {
        this.eventLabel = label;
    }
}
