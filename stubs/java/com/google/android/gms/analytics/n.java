/*
 * Stand-in for Google Play services analytics (which no registry serves):
 * n = HitBuilders.EventBuilder, under the shrunk names its callers write.
 */
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class n {
    /** the hit's fields */
    public Map<String, String> a = new HashMap<String, String>();

    public n() {
        a.put("&t", "event");
    }

    /** setCategory */
    public n a(String category) {
        a.put("&ec", category);
        return this;
    }

    /** setAction */
    public n b(String action) {
        a.put("&ea", action);
        return this;
    }

    /** setLabel */
    public n c(String label) {
        a.put("&el", label);
        return this;
    }

    /** setCustomDimension(1, value): the local hour */
    public n d(String value) {
        a.put("&cd1", value);
        return this;
    }

    /** build */
    public Map<String, String> a() {
        return new HashMap<String, String>(a);
    }
}
