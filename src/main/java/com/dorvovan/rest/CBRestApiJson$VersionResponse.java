package com.dorvovan.rest;

/**
 * Carries only ip, which stays null when the response does not include it.
 */
public class CBRestApiJson$VersionResponse {
    public String ip;
}
