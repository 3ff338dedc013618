/*
 * Serves app-wide settings through static methods: server URLs, flavor, and service IDs read from
 * Android string resources, plus a debug flag held in memory. setResources must run before any
 * resource getter, since those getters dereference the static field and would throw
 * NullPointerException while it is still null. Changing the debug flag also announces the change
 * on the default EventBus.
 */
package com.dorvovan;

import android.content.res.Resources;

import com.dorvovan.android.R;
import com.dorvovan.event.EventCodes;

import de.greenrobot.event.EventBus;

public final class Config {
    private static Resources resources;
    private static boolean debugMode = false;

    public static final String[] courseTypes = {"No Shop", "Main", "Side", "Appetizer", "Soup", "Salad", "Dessert"};

    public static void setResources(final Resources resources) {
        Config.resources = resources;
    }

    public static boolean isDebugMode() {
        return debugMode;
    }

    public static void setDebugMode(boolean debugMode) {
        Config.debugMode = debugMode;
        // Posted only after the field is assigned, so a subscriber that calls isDebugMode while
        // handling the event sees the new value.
        EventBus.getDefault().post(new EventCodes());
    }

    public static String getRestUrl() {
        return resources.getString(R.string.config_rest_url);
    }

    public static String getImageBaseUrl() {
        return resources.getString(R.string.config_base_image_url);
    }

    public static String getRecipeImageBaseUrl() {
        return resources.getString(R.string.config_base_recipe_image_url);
    }

    public static String getIngredientImageBaseUrl() {
        return resources.getString(R.string.config_base_ingredient_image_url);
    }

    public static String getFlavor() {
        return resources.getString(R.string.config_flavor);
    }

    /**
     * The flavor is compared exactly, so any other flavor string or a difference in case gives
     * false; isStaging works the same way.
     */
    public static boolean isDev() {
        return "dev".equals(Config.getFlavor());
    }

    public static boolean isStaging() {
        return "staging".equals(Config.getFlavor());
    }

    public static String getRollbarId() {
        return resources.getString(R.string.config_rollbar_id);
    }

    public static String getGcmSenderId() {
        return resources.getString(R.string.config_gcm_sender_id);
    }

    public static String getLogSearchBaseUrl() {
        return resources.getString(R.string.log_search_base_url);
    }
}
