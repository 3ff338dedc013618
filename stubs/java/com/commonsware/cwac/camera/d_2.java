/*
 * Stand-in for the CommonsWare camera library (cwac-camera, which no registry serves):
 * d_2 = CameraHost.RecordingHint, its values kept as ints (as the shrunk build had them).
 * The host's f() returns one of them.
 */
package com.commonsware.cwac.camera;

public final class d_2 {
    /** STILL_ONLY: the camera only takes pictures. */
    public static int a = 0;
    /** VIDEO_ONLY */
    public static int b = 1;
    /** ANY */
    public static int c = 2;
    /** NONE */
    public static int d = 3;

    private d_2() {
    }
}
