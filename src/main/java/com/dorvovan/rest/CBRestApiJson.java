package com.dorvovan.rest;

import retrofit.http.GET;

/**
 * Retrofit interface for endpoints answered as JSON. Each call returns its result directly and so
 * blocks the calling thread.
 */
public interface CBRestApiJson {
    public static final String GATEKEEPER_API = "/gatekeeper/android";

    @GET("/gatekeeper/android")
    CBRestApiJson$GatekeeperResponse gatekeeper();

    @GET("/mood/")
    String[] getMoods();

    @GET("/version/")
    CBRestApiJson$VersionResponse getVersion();
}
