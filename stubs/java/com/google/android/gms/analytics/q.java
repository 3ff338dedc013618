/*
 * Stand-in for Google Play services analytics (which no registry serves):
 * q = HitBuilders.ScreenViewBuilder.
 */
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class q {
    private final Map<String, String> fields = new HashMap<String, String>();

    public q() {
        fields.put("&t", "screenview");
    }

    /** build */
    public Map<String, String> a() {
        return new HashMap<String, String>(fields);
    }
}
