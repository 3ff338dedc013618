/*
 * Resolves app strings and ints, letting Mixpanel tweaks replace values unless
 * DeviceUtils.isProduction() is true, in which case the packaged resource or the given default is
 * used. One shared instance holds the application context's Resources. getString keys each tweak
 * by the resource's entry name. getInt is static, so it needs no instance.
 */
package com.dorvovan.adapter;

import android.content.Context;
import android.content.res.Resources;

import com.dorvovan.util.DeviceUtils;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

/**
 * custom android resources that wraps android system resources, adds
 * ability to override android strings via mixpanel.
 */
public final class AppResources {

    private static AppResources instance;
    private Resources resources;

    private AppResources(final Context context) {
        if (null == context) {
            throw new IllegalArgumentException("Must pass in context");
        }
        resources = context.getApplicationContext().getResources();
    }

    /**
     * Lazily creates the shared instance; only the first call's context is used and later context
     * arguments are ignored.
     */
    public static AppResources getInstance(final Context context) {
        if (instance == null) {
            instance = new AppResources(context);
        }
        return instance;
    }

    public final String getString(final int resId) {
        String value;
        // A resource with no entry name has no tweak key, so it falls back to the plain string.
        if (DeviceUtils.isProduction() || getResourceName(resId) == null) {
            value = resources.getString(resId);
        }
        else {
            value = MixpanelAPI.stringTweak(getResourceName(resId), resources.getString(resId)).get();
        }
        return value;
    }

    private String getResourceName(final int resId) {
        String resourceName = null;
        try {
            resourceName = resources.getResourceEntryName(resId);
        }
        catch (Resources.NotFoundException e) {
        }
        return resourceName;
    }

    public static int getInt(String stringName, int defaultValue) {
        if (DeviceUtils.isProduction()) {
            return defaultValue;
        } else {
            return MixpanelAPI.intTweak(stringName, defaultValue).get().intValue();
        }
    }
}
