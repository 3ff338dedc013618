package com.dorvovan.rest;

/**
 * Version thresholds from the gatekeeper endpoint. A field the JSON leaves out stays at Java's
 * default of 0.
 */
public class CBRestApiJson$GatekeeperResponse {
    public int desired_app_version;
    public int mandatory_minimal_app_version;
}
