/*
 * Stand-in for the CommonsWare camera library (cwac-camera, which no registry serves):
 * c_2 = CameraHost.FailureReason, the reason handed to the host's onCameraFail.
 */
package com.commonsware.cwac.camera;

public enum c_2 {
    NO_CAMERAS_REPORTED,
    UNKNOWN
}
