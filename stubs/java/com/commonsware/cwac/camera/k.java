/*
 * Stand-in for the CommonsWare camera library (cwac-camera, which no registry serves):
 * k = DeviceProfile, per-device camera quirks.
 */
package com.commonsware.cwac.camera;

public abstract class k {

    /** useTextureView: false shows the preview in a SurfaceView (t), true in a TextureView (u). */
    public boolean a() {
        return false;
    }

    /** getMinPictureHeight */
    public int c() {
        return 0;
    }

    /** getMaxPictureHeight: the cap on preview and picture height. */
    public int e() {
        return Integer.MAX_VALUE;
    }

    /** getPictureDelay: milliseconds between setting the picture parameters and taking it. */
    public int g() {
        return 0;
    }
}
