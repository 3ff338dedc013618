/*
 * Stand-in for the CommonsWare camera library (cwac-camera, which no registry serves):
 * n = PreviewStrategy, the preview surface the in-tree t (SurfaceView) and u (TextureView) give.
 */
package com.commonsware.cwac.camera;

import android.hardware.Camera;
import android.view.View;

import java.io.IOException;

interface n {
    /** attach: points the camera's preview at this surface. */
    void a(Camera camera) throws IOException;

    /** getWidget: the view that shows the preview. */
    View a();
}
