/*
 * Map keys for event parameters: callers store values under each constant's key string.
 * GoogleAnalyticsTracker copies the whole map into its builder and also reads ACTION, LABEL,
 * TARGET_NAME, SCREEN_NAME and LOCAL_TIME_HR by key to choose builder values.
 */
package com.dorvovan.analytics;

public enum EventParam {
    // used for all kinds of analytics
    ACTION("Action"),
    SCREEN_NAME("ScreenName"),
    TARGET_NAME("Target"),
    VIEW_TIME("ViewTime"),
    /**
     * GoogleAnalyticsTracker prefers this key over TARGET_NAME, and uses the event name when
     * neither key is present.
     */
    LABEL("Target Label"),
    STATE("Target State"),
    COURSE("course"),
    CURRENT_COUNT("current count"),
    CURRENT_MEAL_COUNT("current planned meal count"),
    NEXT_POS("next position"),
    CURRENT_POS("current position"),
    REST_TIME("REST call time"),
    IMAGE_COUNT("photo count"),
    SRC_SCREEN_NAME("Source Screen Name"),
    CHECKOUT_ID("checkout id"),
    RECEIPT_ID("receipt id"),
    RECEIPT_CAPTURE_SUCCESS("receipt capture success"),
    RECEIPT_SHUTTER_TIME("receipt camera hardware time"),
    RECEIPT_SAVE_TIME("receipt save time"),
    RECEIPT_RESIZE_TIME("receipt thumbnail resize time"),
    RECEIPT_CAMERA_AF_MODE("receipt camera auto-focus mode"),
    RECEIPT_FLASH_MODE("flash mode"),
    LOOP_COUNT("animation loop count"),
    SWIPE_DIR("swipe direction"),
    SCROLL_DIR("scroll direction"),
    VIEW_RECIPE("view recipe"),
    RECIPE_COUNT("total recipes"),
    ITEM_IN_CART("item in cart"),
    ITEM_IN_SHOPLIST("item in shop list"),
    TOTAL_INGREDIENT_COUNT("total ingredient count"),
    SELECTED_INGREDIENT_COUNT("selected ingredient count"),


    // sign up specific properties
    WAS_EMAIL_PREFILLED_FROM_GOOGLE_ACCOUNT("was email prefilled from google account"),
    WAS_PREFILLED_EMAIL_CHANGED("was prefilled email changed"),


    LAUNCHING_SOURCE("launching source"),
    LAUNCHING_VARIANT("message variant"),
    /**
     * GoogleAnalyticsTracker casts this value to String, so callers must store a String here or
     * the cast throws.
     */
    LOCAL_TIME_HR("hour in local time"),
    LOCAL_TIMEZONE("timezone"),


    SESSION_ID("session id"),
    FROM_VERSION("from version"),
    TO_VERSION("to version"),

    ;

    public final String key;

    EventParam(String key) {
        this.key = key;
    }
}
