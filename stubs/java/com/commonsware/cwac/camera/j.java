/*
 * Stand-in for the CommonsWare camera library (cwac-camera, which no registry serves):
 * j = CameraView.OnOrientationChange, which follows the device's rotation while the activity's
 * orientation is locked, so pictures get the right rotation. Field a: whether it runs.
 */
package com.commonsware.cwac.camera;

import android.content.Context;
import android.view.OrientationEventListener;

public class j extends OrientationEventListener {
    /** enabled */
    public boolean a = false;
    /** last orientation seen, in degrees, or -1 */
    int b = -1;

    j(Context context) {
        super(context);
        disable();
    }

    @Override
    public void onOrientationChanged(int orientation) {
        if (orientation != ORIENTATION_UNKNOWN) {
            b = ((orientation + 45) / 90 * 90) % 360;
        }
    }

    @Override
    public void enable() {
        a = true;
        super.enable();
    }

    @Override
    public void disable() {
        a = false;
        super.disable();
    }
}
