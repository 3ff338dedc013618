/*
 * Stand-in for the CommonsWare camera library (cwac-camera, which no registry serves):
 * q = SimpleDeviceProfile, the profile of a device with no known quirks (the in-tree s extends it).
 */
package com.commonsware.cwac.camera;

public class q extends k {
    public q() {
    }
}
