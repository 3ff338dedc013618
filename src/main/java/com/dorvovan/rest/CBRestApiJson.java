/*
 * Retrofit interface that declares three GET endpoints: app version thresholds, a list of mood
 * strings, and a version reply carrying an ip field.
 */
package com.dorvovan.rest;

import retrofit.http.GET;

public interface CBRestApiJson {
    public static final String GATEKEEPER_API = "/gatekeeper/android";

    @GET("/gatekeeper/android")
    GatekeeperResponse gatekeeper();

    @GET("/mood/")
    String[] getMoods();

    @GET("/version/")
    VersionResponse getVersion();

    public class GatekeeperResponse {
        public int desired_app_version;
        public int mandatory_minimal_app_version;
    }

    public class VersionResponse {
        public String ip;
    }
}
